/*
 * Holds one route's content as a fixed set of values. The constructor copies each of its 24
 * arguments into a final field, and every getter returns its field unchanged, with no checks,
 * defaults or derived values. Model_Route_Global keeps one of these in its route_content field,
 * next to the photos, props and steps lists.
 */
package com.brilevia.kolomna;

/**
 * Its field set differs from Model_Routes_Table: it has no category_id, card_id, is_regional or
 * sorting, and it holds duration as a String where that class holds an int duration_id.
 */
public class Model_Route_Content {
    private final int route_id;
    private final String title_main;
    private final String title_second;
    private final String thesis;
    private final String desc_short;
    private final int desc_full_id;
    private final String video;
    private final String info;
    /**
     * The three kind slots are separate fields rather than an array, as are the five audience
     * slots and three direction slots below, so the counts are fixed by the type. Any int, or a
     * null String, is accepted in each slot.
     */
    private final int kind1_id;
    private final int kind2_id;
    private final int kind3_id;
    private final String map;
    private final String duration;
    private final int audience1_id;
    private final int audience2_id;
    private final int audience3_id;
    private final int audience4_id;
    private final int audience5_id;
    private final String direction1;
    private final String direction2;
    private final String direction3;
    private final int photo_id;
    private final int prop_id;
    private final String share_link;

    /**
     * Arguments are matched by position only, and long runs share a type: title_main through
     * desc_short are four Strings, and audience1_id through audience5_id are five ints. Swapping
     * two of them still compiles and silently stores values in the wrong fields.
     */
    public Model_Route_Content(int route_id, String title_main, String title_second, String thesis, String desc_short, int desc_full_id, String video, String info, int kind1_id, int kind2_id, int kind3_id, String map, String duration, int audience1_id, int audience2_id, int audience3_id, int audience4_id, int audience5_id, String direction1, String direction2, String direction3, int photo_id, int prop_id, String share_link) {
        this.route_id = route_id;
        this.title_main = title_main;
        this.title_second = title_second;
        this.thesis = thesis;
        this.desc_short = desc_short;
        this.desc_full_id = desc_full_id;
        this.video = video;
        this.info = info;
        this.kind1_id = kind1_id;
        this.kind2_id = kind2_id;
        this.kind3_id = kind3_id;
        this.map = map;
        this.duration = duration;
        this.audience1_id = audience1_id;
        this.audience2_id = audience2_id;
        this.audience3_id = audience3_id;
        this.audience4_id = audience4_id;
        this.audience5_id = audience5_id;
        this.direction1 = direction1;
        this.direction2 = direction2;
        this.direction3 = direction3;
        this.photo_id = photo_id;
        this.prop_id = prop_id;
        this.share_link = share_link;
    }

    public int getRoute_id() {
        return route_id;
    }

    public String getTitle_main() {
        return title_main;
    }

    public String getTitle_second() {
        return title_second;
    }

    public String getThesis() {
        return thesis;
    }

    public String getDesc_short() {
        return desc_short;
    }

    public int getDesc_full_id() {
        return desc_full_id;
    }

    public String getVideo() {
        return video;
    }

    public String getInfo() {
        return info;
    }

    public int getKind1_id() {
        return kind1_id;
    }

    public int getKind2_id() {
        return kind2_id;
    }

    public int getKind3_id() {
        return kind3_id;
    }

    public String getMap() {
        return map;
    }

    public String getDuration() {
        return duration;
    }

    public int getAudience1_id() {
        return audience1_id;
    }

    public int getAudience2_id() {
        return audience2_id;
    }

    public int getAudience3_id() {
        return audience3_id;
    }

    public int getAudience4_id() {
        return audience4_id;
    }

    public int getAudience5_id() {
        return audience5_id;
    }

    public String getDirection1() {
        return direction1;
    }

    public String getDirection2() {
        return direction2;
    }

    public String getDirection3() {
        return direction3;
    }

    public int getPhoto_id() {
        return photo_id;
    }

    public int getProp_id() {
        return prop_id;
    }

    public String getShare_link() {
        return share_link;
    }
}
