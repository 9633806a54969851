package com.brilevia.kolomna;

/**
 * An object's address in its full and short forms.
 */
public class Model_Addresses {
    private final String full;
    private final String small;

    public Model_Addresses(String full, String small) {
        this.full = full;
        this.small = small;
    }

    public String getFull() { return full; }

    public String getSmall() { return small; }
}
