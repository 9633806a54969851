/*
 * Holds one entry as an action_id, a name and a sorting value, all final and set by the
 * constructor; sorting is only stored and read back.
 */
package com.brilevia.kolomna;

public class Model_Skills_Table {
    private final int action_id;
    private final String name;
    private final int sorting;

    public Model_Skills_Table(int action_id, String name, int sorting) {
        this.action_id = action_id;
        this.name = name;
        this.sorting = sorting;
    }

    public int getAction_id() {
        return action_id;
    }

    public String getName() {
        return name;
    }

    public int getSorting() {
        return sorting;
    }
}
