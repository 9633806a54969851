/*
 * Holds one link between an object_id and an action_id with two sorting ints, so the same pair can
 * have its own place in the object-side ordering and in the action-side ordering.
 */
package com.brilevia.kolomna;

public class Model_Rel_Object_Action_Table {
    private final int object_id;
    private final int action_id;
    private final int sorting_object;
    private final int sorting_action;

    /**
     * All four parameters are ints, so argument order is the only thing keeping object_id apart
     * from action_id, and sorting_object apart from sorting_action.
     */
    public Model_Rel_Object_Action_Table(int object_id, int action_id, int sorting_object, int sorting_action) {
        this.object_id = object_id;
        this.action_id = action_id;
        this.sorting_object = sorting_object;
        this.sorting_action = sorting_action;
    }
    
    public int getObject_id() { return object_id; }

    public int getAction_id() { return action_id; }

    public int getSorting_object() { return sorting_object; }

    public int getSorting_action() { return sorting_action; }

}
