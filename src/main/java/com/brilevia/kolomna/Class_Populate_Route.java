/*
 * Builds a Model_Route_Global for one route id. The route row gives the photo, property, audience
 * and kind ids, and route steps are read by the route id. The kind names are joined into a single
 * display string. Like the other builders, it keeps every intermediate result in static fields
 * that the next call overwrites.
 */
package com.brilevia.kolomna;

import java.util.ArrayList;
import java.util.List;

public class Class_Populate_Route {

    public static int photo_id;
    public static String audience1, audience2, audience3, audience4, audience5;
    public static int prop_id, audience1_id, audience2_id, audience3_id, audience4_id, audience5_id;
    public static Model_Route_Content route_content;
    public static List<Model_Props> props_features;
    /**
     * This list is final and shared, so each call empties it before collecting kinds rather than
     * replacing it.
     */
    public static final List<String> route_kinds_list = new ArrayList<>();
    public static String route_kinds = "";
    public static List<Model_Photos> photos;
    public static List<Model_Route_Steps> route_steps;
    public static Model_Route_Global route_global;


    public static Model_Route_Global Populate_Route(int id) {

        route_content = Activity_Main.sqlHelper.read_route(id);

        photo_id = route_content.getPhoto_id();
        photos = Activity_Main.sqlHelper.read_photos(photo_id);

        // Steps are keyed by the route id itself, not by an id taken from the route row.
        route_steps = Activity_Main.sqlHelper.read_route_steps(id);

        prop_id = route_content.getProp_id();
        // Routes read only one property list, with the second argument 1.
        props_features = Activity_Main.sqlHelper.read_props(prop_id, 1);

        audience1_id = route_content.getAudience1_id();
        audience2_id = route_content.getAudience2_id();
        audience3_id = route_content.getAudience3_id();
        audience4_id = route_content.getAudience4_id();
        audience5_id = route_content.getAudience5_id();

        // Audience id 0 marks an unused slot and yields null without a lookup.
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

        //Добавляем в список непустые виды маршрута из БД и склеиваем их в строку через " | "

        route_kinds_list.clear();


        // Each kind id is looked up twice, once to test the name and once to add it.
        // read_route_kinds must return a non-null string, because isEmpty is called on its result
        // directly.
        if (!Activity_Main.sqlHelper.read_route_kinds(route_content.getKind1_id()).isEmpty()) {
            route_kinds_list.add(Activity_Main.sqlHelper.read_route_kinds(route_content.getKind1_id()));
        }

        if (!Activity_Main.sqlHelper.read_route_kinds(route_content.getKind2_id()).isEmpty()) {
            route_kinds_list.add(Activity_Main.sqlHelper.read_route_kinds(route_content.getKind2_id()));
        }

        if (!Activity_Main.sqlHelper.read_route_kinds(route_content.getKind3_id()).isEmpty()) {
            route_kinds_list.add(Activity_Main.sqlHelper.read_route_kinds(route_content.getKind3_id()));
        }

        // Empty names are skipped, so kinds "A", "", "B" give "A | B", and three empty names give
        // an empty string.
        route_kinds = String.join(" | ", route_kinds_list);



        route_global = new Model_Route_Global(
                id,
                route_content,
                photos,
                props_features,
                route_steps,
                route_kinds,
                audience1,
                audience2,
                audience3,
                audience4,
                audience5
        );

        return route_global;
    }


}
