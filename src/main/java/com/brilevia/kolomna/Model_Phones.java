/*
 * Holds a phone entry's text, link and comment strings, the same three strings as
 * Model_Phones_Table without its phone_id and type.
 */
package com.brilevia.kolomna;

public class Model_Phones {
    private final String text;
    private final String link;
    private final String comment;

    public Model_Phones(String text, String link, String comment) {
        this.text = text;
        this.link = link;
        this.comment = comment;
    }

    public String getText() { return text; }

    public String getLink() { return link; }

    public String getComment() { return comment; }
}
