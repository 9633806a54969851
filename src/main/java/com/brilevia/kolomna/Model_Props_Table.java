/*
 * Holds one stored prop row: prop_id, an int type, title and text strings, an int icon and a
 * sorting int. Model_Object_Global splits props into features, facts and shops lists; how type
 * maps onto them is not set here.
 */
package com.brilevia.kolomna;

public class Model_Props_Table {
    private final int prop_id;
    /**
     * type and icon are bare ints whose values are neither listed nor checked in this class.
     */
    private final int type;
    private final String title;
    private final String text;
    private final int icon;
    private final int sorting;

    public Model_Props_Table(int prop_id, int type, String title, String text, int icon, int sorting) {
        this.prop_id = prop_id;
        this.type = type;
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.sorting = sorting;
    }

    public int getProp_id() { return prop_id; }

    public int getType() { return type; }

    public String getTitle() { return title; }

    public String getText() { return text; }

    public int getIcon() { return icon; }

    public int getSorting() { return sorting; }

}
