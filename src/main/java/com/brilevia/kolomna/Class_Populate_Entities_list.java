/*
 * Chooses which card list to load from the shared sqlHelper by a numeric id and keeps the result
 * in a static field.
 */
package com.brilevia.kolomna;

import java.util.List;

public class Class_Populate_Entities_list {

    public static List<Model_Cards> entities_list;

    public static List<Model_Cards> Populate_Entities_list(int id) {

        // Ids 1 to 5 pass the same number to read_places, 6 reads routes, 7 excursions and 8
        // mclasses. For any other id nothing is read, and the previous list is returned unchanged,
        // or null before the first call.
        switch(id){
            case 1:
                entities_list = Activity_Main.sqlHelper.read_places(1);
                break;
            case 2:
                entities_list = Activity_Main.sqlHelper.read_places(2);
                break;
            case 3:
                entities_list = Activity_Main.sqlHelper.read_places(3);
                break;
            case 4:
                entities_list = Activity_Main.sqlHelper.read_places(4);
                break;
            case 5:
                entities_list = Activity_Main.sqlHelper.read_places(5);
                break;
            case 6:
                entities_list = Activity_Main.sqlHelper.read_routes();
                break;
            case 7:
                entities_list = Activity_Main.sqlHelper.read_excursions();
                break;
            case 8:
                entities_list = Activity_Main.sqlHelper.read_mclasses();
                break;
            default:
                break;
        }

        return entities_list;
    }

}
