/*
 * Holds one row linking an action_id to a single skill_id with an info string, so attaching
 * several skills to one action takes several instances.
 */
package com.brilevia.kolomna;

public class Model_Mclasses_Table {
    private final int action_id;
    private final int skill_id;
    private final String info;

    public Model_Mclasses_Table(int action_id, int skill_id, String info) {
        this.action_id = action_id;
        this.skill_id = skill_id;
        this.info = info;
    }

    public int getAction_id() { return action_id; }

    public int getSkill_id() { return skill_id; }

    public String getInfo() { return info; }

}
