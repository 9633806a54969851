/*
 * Extends the object page model for churches. The constructor takes the full object argument list
 * plus three church values. It hands the shared ones to the parent and keeps the rest in final
 * fields that plain getters read.
 */
package com.brilevia.kolomna;

import java.util.List;

/**
 * A Model_Object_Global with the church fields added: prayer text, prayer schedule and the shrine
 * names. All other fields and getters are inherited.
 */
public class Model_Church_Global extends Model_Object_Global {
    private final String prayer_text;
    private final String prayer_schedule;
    private final List<String> shrines;

    public Model_Church_Global(int object_id, int category_id, String title_main, String title_second,
                               String thesis, String desc_short, int desc_full_id, List<Model_Photos> photos,
                               List<Model_Props> props_features, List<Model_Props> props_facts, List<Model_Props> props_shops,
                               Model_Addresses address, Model_Phones phone1, Model_Phones phone2,
                               Model_Sites site1, Model_Sites site2, Model_Sites telegram, Model_Sites vk, String email,
                               String schedule, String info, String video, String share_link,
                               List<Model_Entity_Card> master_classes, List<Model_Entity_Card> excursions,
                               List<Model_Entity_Card> routes, String prayer_text, String prayer_schedule,
                               List<String> shrines) {
        // Java requires the super call first. Its 26 arguments keep this constructor's order, and
        // several share a type (four Model_Sites, three Model_Props lists), so a swap would still
        // compile and misplace data.
        super(object_id, category_id, title_main, title_second, thesis, desc_short, desc_full_id,
                photos, props_features, props_facts, props_shops, address, phone1, phone2,
                site1, site2, telegram, vk, email, schedule, info, video, share_link,
                master_classes, excursions, routes);
        this.prayer_text = prayer_text;
        this.prayer_schedule = prayer_schedule;
        // The shrines list is kept as passed, so changes its owner makes to it show through
        // getShrines.
        this.shrines = shrines;
    }

    public String getPrayer_text() { return prayer_text; }

    public String getPrayer_schedule() { return prayer_schedule; }

    public List<String> getShrines() { return shrines; }
}
