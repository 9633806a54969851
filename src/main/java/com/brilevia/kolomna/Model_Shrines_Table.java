/*
 * Holds one shrine entry as an id, a name and a sorting value, all final and set by the
 * constructor. The getters return them unchanged, and nothing here orders by sorting.
 */
package com.brilevia.kolomna;

public class Model_Shrines_Table {
    private final int shrine_id;
    private final String name;
    private final int sorting;

    public Model_Shrines_Table(int shrine_id, String name, int sorting) {
        this.shrine_id = shrine_id;
        this.name = name;
        this.sorting = sorting;
    }

    public int getShrine_id() {
        return shrine_id;
    }

    public String getName() {
        return name;
    }

    public int getSorting() {
        return sorting;
    }
}
