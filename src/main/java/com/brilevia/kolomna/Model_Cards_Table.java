package com.brilevia.kolomna;

/**
 * One list card. card_id is the id of the entity the card opens; photo_link is a URL or null.
 */
public class Model_Cards_Table {
    private final int card_id;
    private final String title;
    private final String text;
    private final String photo_link;

    public Model_Cards_Table(int card_id, String title, String text, String photo_link) {
        this.card_id = card_id;
        this.title = title;
        this.text = text;
        this.photo_link = photo_link;
    }

    public int getCard_id() { return card_id; }

    public String getTitle() { return title; }

    public String getText() { return text; }

    public String getPhoto_link() { return photo_link; }
}
