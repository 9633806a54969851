/*
 * Holds one step record together with the id of its route, as final fields filled by the
 * constructor and read back through getters with no checks.
 */
package com.brilevia.kolomna;

public class Model_Route_Steps_Table {
    private final int route_id;
    private final String title;
    private final String place_desc;
    private final String step_desc;
    private final int object_id;
    private final int excursion_id;
    private final int photo_id;
    /**
     * sorting is only stored here; nothing in this class orders steps by it. Because each instance
     * carries its own route_id, steps of several routes can sit in one list and still be told
     * apart.
     */
    private final int sorting;

    public Model_Route_Steps_Table(int route_id, String title, String place_desc, String step_desc, int object_id, int excursion_id, int photo_id, int sorting) {
        this.route_id = route_id;
        this.title = title;
        this.place_desc = place_desc;
        this.step_desc = step_desc;
        this.object_id = object_id;
        this.excursion_id = excursion_id;
        this.photo_id = photo_id;
        this.sorting = sorting;
    }

    public int getRoute_id() {
        return route_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPlace_desc() {
        return place_desc;
    }

    public String getStep_desc() {
        return step_desc;
    }

    public int getObject_id() {
        return object_id;
    }

    public int getExcursion_id() {
        return excursion_id;
    }

    public int getPhoto_id() {
        return photo_id;
    }

    public int getSorting() {
        return sorting;
    }
}
