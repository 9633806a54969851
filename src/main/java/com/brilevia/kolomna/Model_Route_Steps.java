/*
 * Holds one step of a route as final fields, set once by the constructor and returned unchanged by
 * the getters.
 */
package com.brilevia.kolomna;

/**
 * Unlike Model_Route_Steps_Table, it has no route_id and adds category_object. It keeps photo as a
 * String rather than an int photo_id, and step_number as a String in place of the int sorting. Its
 * getter for step_number is named getStepNumber, not in the underscore style of the others.
 */
public class Model_Route_Steps {
    private final String title;
    private final String place_desc;
    private final String step_desc;
    private final int object_id;
    private final int excursion_id;
    private final String photo;
    private final String step_number;
    private final int category_object;

    public Model_Route_Steps(String title, String place_desc, String step_desc, int object_id, int excursion_id, String photo, String step_number, int category_object) {
        this.title = title;
        this.place_desc = place_desc;
        this.step_desc = step_desc;
        this.object_id = object_id;
        this.excursion_id = excursion_id;
        this.photo = photo;
        this.step_number = step_number;
        this.category_object = category_object;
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

    public String getPhoto() {
        return photo;
    }

    public String getStepNumber() {
        return step_number;
    }

    public int getCategory_object() {
        return category_object;
    }
}
