package com.brilevia.kolomna;

/**
 * One category row (1-5 object kinds, 6-8 lists). The getter of category_id is camel-case, as in
 * Model_Objects_Table.
 */
public class Model_Categories_Table {
    private final int category_id;
    private final int type;
    private final String name;
    private final int card_id;

    public Model_Categories_Table(int category_id, int type, String name, int card_id) {
        this.category_id = category_id;
        this.type = type;
        this.name = name;
        this.card_id = card_id;
    }

    public int getCategoryId() { return category_id; }

    public int getType() { return type; }

    public String getName() { return name; }

    public int getCard_id() { return card_id; }
}
