/*
 * Holds one table_actions row as immutable values set once by the constructor and read through
 * getters. Its fields follow the table_actions column order and the argument order of
 * add_new_record_table_actions, so a row can be passed on field by field. The id fields are keys
 * into other tables rather than values to show.
 */
package com.brilevia.kolomna;

/**
 * Full action row: an excursion (category 7) or a master class (category 8). Laid out like
 * Model_Routes_Table, with visiting_id and is_external instead of the route's kinds and map.
 */
public class Model_Actions_Table {
    private final int action_id;
    private final int category_id;
    private final String title_main;
    private final String title_second;
    private final String thesis;
    private final String desc_short;
    /**
     * Key into table_desc_full, resolved by read_desc_full.
     */
    private final int desc_full_id;
    private final int card_id;
    private final String video;
    private final int duration_id;
    /**
     * Key into table_visiting; ACTION_CONTENT joins it so readers get the visiting name.
     */
    private final int visiting_id;
    /**
     * The five audience slots are separate keys into table_audiences, each resolved by
     * read_audience.
     */
    private final int audience1_id;
    private final int audience2_id;
    private final int audience3_id;
    private final int audience4_id;
    private final int audience5_id;
    /**
     * Three free-text direction slots kept as separate columns rather than a list.
     */
    private final String direction1;
    private final String direction2;
    private final String direction3;
    /**
     * Groups any number of rows in table_photos, which read_photos returns ordered by their
     * sorting.
     */
    private final int photo_id;
    /**
     * Key passed with a type to read_props, so one id can hold several prop lists.
     */
    private final int prop_id;
    private final String share_link;
    private final int is_regional;
    /**
     * Stored as an int column; ACTION_CONTENT returns it as the last value of the content row.
     */
    private final int is_external;
    /**
     * ACTION_CARDS orders the card lists by this value.
     */
    private final int sorting;

    /**
     * Parameters follow the table_actions column order, so reordering them also requires changing
     * the schema and the insert call.
     */
    public Model_Actions_Table(int action_id, int category_id, String title_main, String title_second, String thesis, String desc_short, int desc_full_id, int card_id, String video, int duration_id, int visiting_id, int audience1_id, int audience2_id, int audience3_id, int audience4_id, int audience5_id, String direction1, String direction2, String direction3, int photo_id, int prop_id, String share_link, int is_regional, int is_external, int sorting) {
        this.action_id = action_id;
        this.category_id = category_id;
        this.title_main = title_main;
        this.title_second = title_second;
        this.thesis = thesis;
        this.desc_short = desc_short;
        this.desc_full_id = desc_full_id;
        this.card_id = card_id;
        this.video = video;
        this.duration_id = duration_id;
        this.visiting_id = visiting_id;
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
        this.is_regional = is_regional;
        this.is_external = is_external;
        this.sorting = sorting;
    }

    public int getAction_id() { return action_id; }

    public int getCategory_id() { return category_id; }

    public String getTitle_main() { return title_main; }

    public String getTitle_second() { return title_second; }

    public String getThesis() { return thesis; }

    public String getDesc_short() { return desc_short; }

    public int getDesc_full_id() { return desc_full_id; }

    public int getCard_id() { return card_id; }

    public String getVideo() { return video; }

    public int getDuration_id() { return duration_id; }

    public int getVisiting_id() { return visiting_id; }

    public int getAudience1_id() { return audience1_id; }

    public int getAudience2_id() { return audience2_id; }

    public int getAudience3_id() { return audience3_id; }

    public int getAudience4_id() { return audience4_id; }

    public int getAudience5_id() { return audience5_id; }

    public String getDirection1() { return direction1; }

    public String getDirection2() { return direction2; }

    public String getDirection3() { return direction3; }

    public int getPhoto_id() { return photo_id; }

    public int getProp_id() { return prop_id; }

    public String getShare_link() { return share_link; }

    public int getIs_regional() { return is_regional; }

    public int getIs_external() { return is_external; }

    public int getSorting() { return sorting; }
}
