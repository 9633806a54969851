package com.brilevia.kolomna;

/**
 * A plain id and name pair for the kind slots of a route.
 */
public class Model_Route_Kinds_Table {
    private final int kind_id;
    private final String name;

    public Model_Route_Kinds_Table(int kind_id, String name) {
        this.kind_id = kind_id;
        this.name = name;
    }

    public int getKind_id() { return kind_id; }

    public String getName() { return name; }
}
