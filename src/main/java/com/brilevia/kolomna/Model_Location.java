package com.brilevia.kolomna;

/**
 * A place where an excursion or master class is held: the object's id and category, its card
 * title and photo, and its short address.
 */
public class Model_Location {
    private final int object_id;
    private final int category_id;
    private final String title;
    private final String address_small;
    private final String photo;

    public Model_Location(int object_id, int category_id, String title, String address_small, String photo) {
        this.object_id = object_id;
        this.category_id = category_id;
        this.title = title;
        this.address_small = address_small;
        this.photo = photo;
    }

    public int getObject_id() { return object_id; }

    public int getCategory_id() { return category_id; }

    public String getTitle() { return title; }

    public String getAddress_small() { return address_small; }

    public String getPhoto() { return photo; }
}
