/*
 * Holds one stored photo row: a photo_id, the mini and original link strings and a sorting int.
 * Model_Photos is the same without photo_id.
 */
package com.brilevia.kolomna;

public class Model_Photos_Table {
    private final int photo_id;
    private final String mini_link;
    private final String orig_link;
    /**
     * sorting is kept as given, with duplicates, gaps and negative values all accepted.
     */
    private final int sorting;

    public Model_Photos_Table(int photo_id, String mini_link, String orig_link, int sorting) {
        this.photo_id = photo_id;
        this.mini_link = mini_link;
        this.orig_link = orig_link;
        this.sorting = sorting;
    }

    public int getPhoto_id() {
        return photo_id;
    }

    public String getMini_link() {
        return mini_link;
    }

    public String getOrig_link() {
        return orig_link;
    }

    public int getSorting() {
        return sorting;
    }

}
