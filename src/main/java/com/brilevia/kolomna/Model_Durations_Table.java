package com.brilevia.kolomna;

/**
 * A plain id and name pair for the duration of routes and actions.
 */
public class Model_Durations_Table {
    private final int duration_id;
    private final String name;

    public Model_Durations_Table(int duration_id, String name) {
        this.duration_id = duration_id;
        this.name = name;
    }

    public int getDuration_id() { return duration_id; }

    public String getName() { return name; }
}
