package com.brilevia.kolomna;

/**
 * Display form of a site: shown text and a link. It drops the site_id and type that
 * Model_Sites_Table keeps.
 */
public class Model_Sites {
    private final String text;
    private final String link;

    public Model_Sites(String text, String link) {
        this.text = text;
        this.link = link;
    }

    public String getText() { return text; }

    public String getLink() { return link; }
}
