/*
 * Builds a Model_Mclass_Global for one mclass id, following the same steps as the excursion
 * builder. Unlike that builder, it reads a list of locations and a list of skills, both keyed by
 * the mclass id. The photo, property, audience and duration ids come from the mclass row, while
 * routes, locations and skills come straight from id. Each step writes a static field, so a later
 * call replaces the previous result.
 */
package com.brilevia.kolomna;

import java.util.List;

public class Class_Populate_Mclass {

    static int prop_id;
    public static int photo_id;
    public static String audience1, audience2, audience3, audience4, audience5, duration;
    public static int audience1_id, audience2_id, audience3_id, audience4_id, audience5_id, duration_id;
    public static Model_Mclass_Content mclass_content;
    public static List<Model_Location> locations;
    /**
     * Unlike the excursion builder, these lists start as null, so reading them before the first
     * call yields null rather than an empty list.
     */
    public static List<Model_Photos> photos;
    public static List<Model_Props> props_facts;
    public static List<Model_Entity_Card> routes;
    public static List<String> skills;
    public static Model_Mclass_Global mclass_global;

    public static Model_Mclass_Global Populate_Mclass(int id) {

        // read_mclass must return a row for id, because every later step dereferences
        // mclass_content.
        mclass_content = Activity_Main.sqlHelper.read_mclass(id);

        photo_id = mclass_content.getPhoto_id();
        photos = Activity_Main.sqlHelper.read_photos(photo_id);

        routes = Activity_Main.sqlHelper.read_routes_of_action(id);

        prop_id = mclass_content.getProp_id();
        props_facts = Activity_Main.sqlHelper.read_props(prop_id, 2);

        locations = Activity_Main.sqlHelper.read_locations_list(id);

        skills = Activity_Main.sqlHelper.read_skills(id);

        audience1_id = mclass_content.getAudience1_id();
        audience2_id = mclass_content.getAudience2_id();
        audience3_id = mclass_content.getAudience3_id();
        audience4_id = mclass_content.getAudience4_id();
        audience5_id = mclass_content.getAudience5_id();

        // Audience id 0 marks an unused slot and produces null without a lookup. For example, ids
        // 2, 5, 0, 0, 0 give two strings followed by three nulls.
        if (audience1_id != 0) {
            audience1 =
                    Activity_Main.sqlHelper.read_audience(audience1_id);
        } else {
            audience1 = null;
        }
        if (audience2_id != 0) {
            audience2 =
                    Activity_Main.sqlHelper.read_audience(audience2_id);
        } else {
            audience2 = null;
        }
        if (audience3_id != 0) {
            audience3 =
                    Activity_Main.sqlHelper.read_audience(audience3_id);
        } else {
            audience3 = null;
        }
        if (audience4_id != 0) {
            audience4 =
                    Activity_Main.sqlHelper.read_audience(audience4_id);
        } else {
            audience4 = null;
        }
        if (audience5_id != 0) {
            audience5 =
                    Activity_Main.sqlHelper.read_audience(audience5_id);
        } else {
            audience5 = null;
        }

        duration_id = mclass_content.getDuration_id();
        // A duration id of 0 likewise gives null.
        if (duration_id != 0) {
            duration = Activity_Main.sqlHelper.read_durations(duration_id);
        } else {
            duration = null;
        }

        mclass_global = new Model_Mclass_Global(
                id,
                mclass_content,
                locations,
                photos,
                props_facts,
                routes,
                audience1,
                audience2,
                audience3,
                audience4,
                audience5,
                duration,
                skills
        );
        return mclass_global;
    }
}
