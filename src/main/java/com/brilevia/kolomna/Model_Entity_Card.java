package com.brilevia.kolomna;

/**
 * Card of a related route or action shown on a page: the entity's id, its card title and photo.
 */
public class Model_Entity_Card {
    private final int entity_id;
    private final String entity_title;
    private final String entity_photo;

    public Model_Entity_Card(int entity_id, String entity_title, String entity_photo) {
        this.entity_id = entity_id;
        this.entity_title = entity_title;
        this.entity_photo = entity_photo;
    }

    public int getEntity_id() { return entity_id; }

    public String getEntity_title() { return entity_title; }

    public String getEntity_photo() { return entity_photo; }
}
