/*
 * Builds a Model_Excursion_Global for one excursion id. The excursion row supplies the photo,
 * property, audience and duration ids, which are resolved through the shared sqlHelper. Routes and
 * the location are looked up by the excursion id itself. Results pass through static fields that
 * each call overwrites, so they reflect the latest excursion built.
 */
package com.brilevia.kolomna;

import java.util.ArrayList;
import java.util.List;

public class Class_Populate_Excursion {

    static int prop_id;
    public static int photo_id;
    public static String audience1, audience2, audience3, audience4, audience5, duration;
    public static int audience1_id, audience2_id, audience3_id, audience4_id, audience5_id, duration_id;
    public static Model_Excursion_Content excursion_content;
    public static Model_Location location;
    /**
     * These initial empty lists only matter before the first call, since Populate_Excursion
     * replaces them with whatever the lookups return.
     */
    public static List<Model_Photos> photos = new ArrayList<>();
    public static List<Model_Props> props_facts = new ArrayList<>();
    public static List<Model_Entity_Card> routes = new ArrayList<>();
    public static Model_Excursion_Global excursion_global;

    public static Model_Excursion_Global Populate_Excursion(int id) {

        // read_excursion must return a row, because its getters are used without a null check.
        excursion_content = Activity_Main.sqlHelper.read_excursion(id);

        photo_id = excursion_content.getPhoto_id();
        photos = Activity_Main.sqlHelper.read_photos(photo_id);

        routes = Activity_Main.sqlHelper.read_routes_of_action(id);

        prop_id = excursion_content.getProp_id();
        // Only a single property list is read for an excursion, with the second argument 2.
        props_facts = Activity_Main.sqlHelper.read_props(prop_id, 2);

        location = Activity_Main.sqlHelper.read_location(id);

        audience1_id = excursion_content.getAudience1_id();
        audience2_id = excursion_content.getAudience2_id();
        audience3_id = excursion_content.getAudience3_id();
        audience4_id = excursion_content.getAudience4_id();
        audience5_id = excursion_content.getAudience5_id();

        // An id of 0 means the slot is empty, so no lookup is made and null goes into the model.
        // For example, ids 4, 0, 7, 0, 0 give audience strings in slots one and three and nulls in
        // the other three.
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

        duration_id = excursion_content.getDuration_id();
        // Duration follows the same rule: 0 gives null instead of a database read.
        if (duration_id != 0) {
            duration = Activity_Main.sqlHelper.read_durations(duration_id);
        } else {
            duration = null;
        }


        excursion_global = new Model_Excursion_Global(
                id,
                excursion_content,
                location,
                photos,
                props_facts,
                routes,
                audience1,
                audience2,
                audience3,
                audience4,
                audience5,
                duration
        );

        return excursion_global;
    }

}
