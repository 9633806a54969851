/*
 * Holds one photo's two link strings and a sorting int, dropping the photo_id that
 * Model_Photos_Table carries.
 */
package com.brilevia.kolomna;

public class Model_Photos {
    private final String mini_link;
    private final String orig_link;
    /**
     * sorting is only stored; nothing here orders photos by it or checks for duplicate values.
     */
    private final int sorting;

    public Model_Photos(String mini_link, String orig_link, int sorting) {
        this.mini_link = mini_link;
        this.orig_link = orig_link;
        this.sorting = sorting;
    }

    public String getMini_link() { return mini_link; }

    public String getOrig_link() { return orig_link; }

    public int getSorting() { return sorting; }
}
