/*
 * Holds one row pairing an object_id with a cost string, the same cost text that
 * Model_Museum_Global carries beside the shared object fields.
 */
package com.brilevia.kolomna;

public class Model_Museums_Table {
    private final int object_id;
    private final String cost;

    public Model_Museums_Table(int object_id, String cost) {
        this.object_id = object_id;
        this.cost = cost;
    }

    public int getObject_id() {
        return object_id;
    }

    public String getCost() {
        return cost;
    }

}
