/*
 * Holds one site entry as an id, an int type, a text and a link, fixed by the constructor and read
 * through getters. The class neither checks nor interprets type.
 */
package com.brilevia.kolomna;

public class Model_Sites_Table {
    private final int site_id;
    private final int type;
    private final String text;
    private final String link;

    public Model_Sites_Table(int site_id, int type, String text, String link) {
        this.site_id = site_id;
        this.type = type;
        this.text = text;
        this.link = link;
    }

    public int getSite_id() {
        return site_id;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
