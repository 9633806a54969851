/*
 * Assembles what is held for one object: ids, texts, props split into features, facts and shops
 * lists, an address, two phones, four site links and three Model_Entity_Card lists named
 * master_classes, excursions and routes. Fields are protected final, so subclasses such as
 * Model_Museum_Global can read them directly while only this constructor sets them. Lists and
 * objects are stored by reference without copying, and no getter guards against null.
 */
package com.brilevia.kolomna;

import java.util.List;

public class Model_Object_Global {
    protected final int object_id;
    protected final int category_id;
    protected final String title_main;
    protected final String title_second;
    protected final String thesis;
    protected final String desc_short;
    protected final int desc_full_id;
    /**
     * Photos keep the order of the list passed in. Model_Photos carries a sorting int, but nothing
     * here sorts by it.
     */
    protected final List<Model_Photos> photos;
    /**
     * The three prop lists share one type and are told apart only by constructor position and
     * getter name.
     */
    protected final List<Model_Props> props_features;
    protected final List<Model_Props> props_facts;
    protected final List<Model_Props> props_shops;
    protected final Model_Addresses address;
    /**
     * Nothing here rejects null, so phone2 or site2 can be null when the caller has nothing for
     * that slot, and the getters return it as is.
     */
    protected final Model_Phones phone1;
    protected final Model_Phones phone2;
    protected final Model_Sites site1;
    protected final Model_Sites site2;
    /**
     * telegram and vk share the Model_Sites type with site1 and site2, so only the slot a link was
     * passed into decides which getter returns it.
     */
    protected final Model_Sites telegram;
    protected final Model_Sites vk;
    protected final String email;
    protected final String schedule;
    protected final String info;
    protected final String video;
    protected final String share_link;
    /**
     * The three card lists share Model_Entity_Card, so as with the props only their position keeps
     * them apart.
     */
    protected final List<Model_Entity_Card> master_classes;
    protected final List<Model_Entity_Card> excursions;
    protected final List<Model_Entity_Card> routes;

    /**
     * This constructor takes twenty-six positional parameters, and Model_Museum_Global forwards
     * them in the same order. Adding or reordering a parameter here needs the same change in that
     * subclass call.
     */
    public Model_Object_Global(int object_id, int category_id, String title_main, String title_second,
                               String thesis, String desc_short, int desc_full_id, List<Model_Photos> photos,
                               List<Model_Props> props_features, List<Model_Props> props_facts, List<Model_Props> props_shops,
                               Model_Addresses address, Model_Phones phone1, Model_Phones phone2,
                               Model_Sites site1, Model_Sites site2, Model_Sites telegram, Model_Sites vk,
                               String email, String schedule, String info, String video, String share_link,
                               List<Model_Entity_Card> master_classes, List<Model_Entity_Card> excursions,
                               List<Model_Entity_Card> routes) {
        this.object_id = object_id;
        this.category_id = category_id;
        this.title_main = title_main;
        this.title_second = title_second;
        this.thesis = thesis;
        this.desc_short = desc_short;
        this.desc_full_id = desc_full_id;
        this.photos = photos;
        this.props_features = props_features;
        this.props_facts = props_facts;
        this.props_shops = props_shops;
        this.address = address;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.site1 = site1;
        this.site2 = site2;
        this.telegram = telegram;
        this.vk = vk;
        this.email = email;
        this.schedule = schedule;
        this.info = info;
        this.video = video;
        this.share_link = share_link;
        this.master_classes = master_classes;
        this.excursions = excursions;
        this.routes = routes;
    }

    public int getObject_id() { return object_id; }

    public int getCategory_id() { return category_id; }

    public String getTitle_main() { return title_main; }

    public String getTitle_second() { return title_second; }

    public String getThesis() { return thesis; }

    public String getDesc_short() { return desc_short; }

    public int getDesc_full_id() { return desc_full_id; }

    public List<Model_Photos> getPhotos() { return photos; }

    public List<Model_Props> getProps_features() { return props_features; }

    public List<Model_Props> getProps_facts() { return props_facts; }

    public List<Model_Props> getProps_shops() { return props_shops; }

    public Model_Addresses getAddress() { return address; }

    public Model_Phones getPhone1() { return phone1; }

    public Model_Phones getPhone2() { return phone2; }

    public Model_Sites getSite1() { return site1; }

    public Model_Sites getSite2() { return site2; }

    public Model_Sites getTelegram() { return telegram; }

    public Model_Sites getVk() { return vk; }

    public String getEmail() { return email; }

    public String getSchedule() { return schedule; }

    public String getInfo() { return info; }

    public String getVideo() { return video; }

    public String getShare_link() { return share_link; }

    public List<Model_Entity_Card> getMaster_classes() { return master_classes; }

    public List<Model_Entity_Card> getExcursions() { return excursions; }

    public List<Model_Entity_Card> getRoutes() { return routes; }
}
