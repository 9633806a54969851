/*
 * Loads the geographic list of objects from the shared sqlHelper and keeps it in a static field.
 */
package com.brilevia.kolomna;

import java.util.List;

public class Class_Populate_Objects_Geo {

    public static List<Model_Objects_Geo> objects_geo;

    public static List<Model_Objects_Geo> Populate_Object_Geo() {

        objects_geo = Activity_Main.sqlHelper.read_objects_geo();

        return objects_geo;
    }
}
