package com.brilevia.kolomna;

/**
 * Row keyed by object_id that adds the prayer text, the prayer-schedule link and a shrine group
 * to a church or monastery object.
 */
public class Model_Churches_Table {
    private final int object_id;
    private final String prayer_text;
    private final String prayer_schedule;
    private final int shrine_id;

    public Model_Churches_Table(int object_id, String prayer_text, String prayer_schedule, int shrine_id) {
        this.object_id = object_id;
        this.prayer_text = prayer_text;
        this.prayer_schedule = prayer_schedule;
        this.shrine_id = shrine_id;
    }

    public int getObject_id() { return object_id; }

    public String getPrayer_text() { return prayer_text; }

    public String getPrayer_schedule() { return prayer_schedule; }

    public int getShrine_id() { return shrine_id; }
}
