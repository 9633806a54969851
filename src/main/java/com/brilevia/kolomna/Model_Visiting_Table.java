/*
 * Holds one entry as a visiting_id and a name, both final, set by the constructor and returned
 * unchanged by the two getters.
 */
package com.brilevia.kolomna;

public class Model_Visiting_Table {
    private final int visiting_id;
    private final String name;

    public Model_Visiting_Table(int visiting_id, String name) {
        this.visiting_id = visiting_id;
        this.name = name;
    }

    public int getVisiting_id() {
        return visiting_id;
    }

    public String getName() {
        return name;
    }
}
