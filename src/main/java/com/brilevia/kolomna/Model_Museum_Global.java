/*
 * Extends Model_Object_Global with one extra cost string and passes all inherited data to the
 * parent constructor unchanged.
 */
package com.brilevia.kolomna;

import java.util.List;

public class Model_Museum_Global extends Model_Object_Global{
    private final String cost;

    public Model_Museum_Global(int object_id, int category_id, String title_main, String title_second,
                               String thesis, String desc_short, int desc_full_id, List<Model_Photos> photos,
                               List<Model_Props> props_features, List<Model_Props> props_facts, List<Model_Props> props_shops,
                               Model_Addresses address, Model_Phones phone1, Model_Phones phone2,
                               Model_Sites site1, Model_Sites site2, Model_Sites telegram, Model_Sites vk, String email,
                               String schedule, String info, String video, String share_link,
                               List<Model_Entity_Card> master_classes, List<Model_Entity_Card> excursions,
                               List<Model_Entity_Card> routes, String cost) {
        // The arguments must keep the parent's exact order. Three List<Model_Props> values and
        // four Model_Sites values sit side by side, so a swap compiles and puts, say, shop props
        // into the features slot.
        super(object_id, category_id, title_main, title_second, thesis, desc_short, desc_full_id,
                photos, props_features, props_facts, props_shops, address, phone1, phone2,
                site1, site2, telegram, vk, email, schedule, info, video, share_link,
                master_classes, excursions, routes);
        // cost is assigned only after super returns, because Java requires the parent constructor
        // call to come first; it is text, like the cost in Model_Museum_Content and
        // Model_Museums_Table.
        this.cost = cost;
    }

    public String getCost() { return cost; }

}
