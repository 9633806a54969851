package com.brilevia.kolomna;

/**
 * One prop as shown. icon is the drawable resource id stored at download time, 0 for none.
 */
public class Model_Props {
    private final String title;
    private final String text;
    private final int icon;

    public Model_Props(String title, String text, int icon) {
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    public String getTitle() { return title; }

    public String getText() { return text; }

    public int getIcon() { return icon; }
}
