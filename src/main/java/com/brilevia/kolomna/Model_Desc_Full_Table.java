package com.brilevia.kolomna;

/**
 * One full description. desc_full_id is the id of the entity the text belongs to.
 */
public class Model_Desc_Full_Table {
    private final int desc_full_id;
    private final String text;

    public Model_Desc_Full_Table(int desc_full_id, String text) {
        this.desc_full_id = desc_full_id;
        this.text = text;
    }

    public int getDesc_full_id() { return desc_full_id; }

    public String getText() { return text; }
}
