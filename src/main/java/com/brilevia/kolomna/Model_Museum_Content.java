/*
 * Wraps a single cost string, kept as text rather than a number.
 */
package com.brilevia.kolomna;

public class Model_Museum_Content {
    private final String cost;

    public Model_Museum_Content(String cost) {
        this.cost = cost;
    }

    public String getCost() { return cost; }
}
