/*
 * Looks up one full description text by its id and keeps it in a static field.
 */
package com.brilevia.kolomna;

public class Class_Populate_Desc_Full {

    public static String desc_full;

    public static String Populate_Desc_Full(int desc_full_id) {

        desc_full = Activity_Main.sqlHelper.read_desc_full(desc_full_id);

        return desc_full;

    }
}
