/*
 * Mirrors one stored object row in twenty-two final fields. These are titles and texts, int fields
 * for description, photo, card, prop, address, phone and site, float coordinates, a share link, an
 * is_regional int and a sorting int. Getters mix two styles: camelCase ones return boxed Integer,
 * and underscore ones return primitives. Nothing is validated in the constructor.
 */
package com.brilevia.kolomna;

public class Model_Objects_Table {
    private final int object_id;
    private final int category_id;
    private final String title_main;
    private final String title_second;
    private final String thesis;
    private final String desc_short;
    private final int desc_full_id;
    private final int photo_id;
    private final int card_id;
    private final int prop_id;
    private final int address_id;
    private final int phone_id;
    private final int site_id;
    private final String email;
    private final String schedule;
    private final String info;
    private final String video;
    /**
     * The coordinates are float, which keeps about seven significant digits. Near 55 degrees the
     * gap between adjacent float values is about 0.0000038 degrees, roughly 0.4 metres of
     * latitude.
     */
    private final float geo_lat;
    private final float geo_lng;
    private final String share_link;
    /**
     * is_regional is an int rather than a boolean, and any value is stored as given.
     */
    private final int is_regional;
    private final int sorting;

    /**
     * The twenty-two parameters are positional, and geo_lat and geo_lng are both float. Swapping
     * the two compiles and places the object at mirrored coordinates.
     */
    public Model_Objects_Table(int object_id, int category_id, String title_main, String title_second,
                               String thesis, String desc_short, int desc_full_id, int photo_id, int card_id,
                               int prop_id, int address_id, int phone_id, int site_id, String email, String schedule,
                               String info, String video, float geo_lat, float geo_lng, String share_link,
                               int is_regional, int sorting) {
        this.object_id = object_id;
        this.category_id = category_id;
        this.title_main = title_main;
        this.title_second = title_second;
        this.thesis = thesis;
        this.desc_short = desc_short;
        this.desc_full_id = desc_full_id;
        this.photo_id = photo_id;
        this.card_id = card_id;
        this.prop_id = prop_id;
        this.address_id = address_id;
        this.phone_id = phone_id;
        this.site_id = site_id;
        this.email = email;
        this.schedule = schedule;
        this.info = info;
        this.video = video;
        this.geo_lat = geo_lat;
        this.geo_lng = geo_lng;
        this.share_link = share_link;
        this.is_regional = is_regional;
        this.sorting = sorting;
    }


    /**
     * Boxed Integer getters never return null here, since they wrap int fields; use equals rather
     * than == when comparing their results.
     */
    public Integer getObjectId() {
        return object_id;
    }

    public Integer getCategoryId() {
        return category_id;
    }

    public String getTitleMain() {
        return title_main;
    }

    public String getTitleSecond() {
        return title_second;
    }

    public String getThesis() {
        return thesis;
    }

    public String getDescShort() {
        return desc_short;
    }

    public Integer getDescFullId() {
        return desc_full_id;
    }

    public Integer getPhotoId() {
        return photo_id;
    }

    public Integer getCardId() {
        return card_id;
    }

    public Integer getPropId() {
        return prop_id;
    }

    public Integer getAddressId() {
        return address_id;
    }

    public int getPhone_id() { return phone_id; }

    public int getSite_id() { return site_id; }

    public String getEmail() { return email; }

    public String getSchedule() { return schedule; }

    public String getInfo() { return info; }

    public String getVideo() { return video; }

    public float getGeo_lat() { return geo_lat; }

    public float getGeo_lng() { return geo_lng; }

    public String getShare_link() { return share_link; }

    public int getIs_regional() { return is_regional; }

    /**
     * sorting comes back boxed, unlike the primitive getters above it.
     */
    public Integer getSorting() {
        return sorting;
    }
}
