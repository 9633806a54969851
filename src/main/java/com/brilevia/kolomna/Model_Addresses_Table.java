package com.brilevia.kolomna;

/**
 * One address row, referred to by the address_id of object rows. full is the whole address,
 * small the short form.
 */
public class Model_Addresses_Table {
    private final int address_id;
    private final String full;
    private final String small;
    private final String link;

    public Model_Addresses_Table(int address_id, String full, String small, String link) {
        this.address_id = address_id;
        this.full = full;
        this.small = small;
        this.link = link;
    }

    public int getAddress_id() { return address_id; }

    public String getFull() { return full; }

    public String getSmall() { return small; }

    public String getLink() { return link; }
}
