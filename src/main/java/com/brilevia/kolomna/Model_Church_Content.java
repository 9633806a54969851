package com.brilevia.kolomna;

/**
 * The church-only fields of an object: prayer text, prayer schedule link and the shrine group id.
 */
public class Model_Church_Content {
    private final String prayer_text;
    private final String prayer_schedule;
    private final int shrine_id;

    public Model_Church_Content(String prayer_text, String prayer_schedule, int shrine_id) {
        this.prayer_text = prayer_text;
        this.prayer_schedule = prayer_schedule;
        this.shrine_id = shrine_id;
    }

    public String getPrayer_text() { return prayer_text; }

    public String getPrayer_schedule() { return prayer_schedule; }

    public int getShrine_id() { return shrine_id; }
}
