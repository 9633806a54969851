package com.brilevia.kolomna;

/**
 * A plain id and name pair for the audience slots of routes and actions.
 */
public class Model_Audiences_Table {
    private final int audience_name_id;
    private final String name;

    public Model_Audiences_Table(int audience_name_id, String name) {
        this.audience_name_id = audience_name_id;
        this.name = name;
    }

    public int getAudience_name_id() { return audience_name_id; }

    public String getName() { return name; }
}
