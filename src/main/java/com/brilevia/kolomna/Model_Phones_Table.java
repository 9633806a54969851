/*
 * Holds one stored phone row: a phone_id, an int type and three strings. Model_Phones keeps only
 * the strings, so phone_id and type stay in this form.
 */
package com.brilevia.kolomna;

public class Model_Phones_Table {
    private final int phone_id;
    /**
     * type is a bare int whose values this class neither lists nor checks.
     */
    private final int type;
    private final String text;
    private final String link;
    private final String comment;

    public Model_Phones_Table(int phone_id, int type, String text, String link, String comment) {
        this.phone_id = phone_id;
        this.type = type;
        this.text = text;
        this.link = link;
        this.comment = comment;
    }

    public int getPhone_id() {
        return phone_id;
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

    public String getComment() {
        return comment;
    }
}
