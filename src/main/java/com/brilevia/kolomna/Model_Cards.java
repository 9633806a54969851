package com.brilevia.kolomna;

/**
 * One list card. card_id is the id of the entity the card opens (object, route or action), not the
 * id of its row in the cards table.
 */
public class Model_Cards {
    private final int card_id;
    private final String title;
    private final String photo_link;
    private final int is_regional;

    public Model_Cards(int card_id, String title, String photo_link, int is_regional) {
        this.card_id = card_id;
        this.title = title;
        this.photo_link = photo_link;
        this.is_regional = is_regional;
    }

    public int getCard_id() { return card_id; }

    public String getTitle() { return title; }

    public String getPhoto_link() { return photo_link; }

    public int getIs_regional() { return is_regional; }
}
