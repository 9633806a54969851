/*
 * Gives the rest of the app the downloaded tables as twenty-two typed lists, one private field and
 * one getter per table, with no other behaviour. The fields are final and no method here writes
 * them, so within this class each list reference is fixed once the object exists. The rows inside
 * are the per-table models, such as Model_Cards_Table and Model_Churches_Table.
 */
package com.brilevia.kolomna;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of GET api_databases.php: one list per local table, under the JSON key that names the
 * table. A list whose key is absent stays empty, so no getter returns null.
 */
public class Model_Api {
    private final List<Model_Objects_Table> table_objects = new ArrayList<>();
    private final List<Model_Categories_Table> table_categories = new ArrayList<>();
    private final List<Model_Addresses_Table> table_addresses = new ArrayList<>();
    private final List<Model_Museums_Table> table_museums = new ArrayList<>();
    private final List<Model_Sites_Table> table_sites = new ArrayList<>();
    private final List<Model_Photos_Table> table_photos = new ArrayList<>();
    private final List<Model_Props_Table> table_props = new ArrayList<>();
    private final List<Model_Phones_Table> table_phones = new ArrayList<>();
    private final List<Model_Desc_Full_Table> table_desc_full = new ArrayList<>();
    private final List<Model_Cards_Table> table_cards = new ArrayList<>();
    private final List<Model_Rel_Object_Action_Table> table_rel_object_action = new ArrayList<>();
    private final List<Model_Actions_Table> table_actions = new ArrayList<>();
    private final List<Model_Routes_Table> table_routes = new ArrayList<>();
    private final List<Model_Route_Kinds_Table> table_route_kinds = new ArrayList<>();
    private final List<Model_Visiting_Table> table_visiting = new ArrayList<>();
    private final List<Model_Shrines_Table> table_shrines = new ArrayList<>();
    private final List<Model_Skills_Table> table_skills = new ArrayList<>();
    private final List<Model_Audiences_Table> table_audiences = new ArrayList<>();
    private final List<Model_Durations_Table> table_durations = new ArrayList<>();
    private final List<Model_Route_Steps_Table> table_route_steps = new ArrayList<>();
    private final List<Model_Churches_Table> table_churches = new ArrayList<>();
    /**
     * Each list keeps the order of its JSON array, since Gson adds elements in the order it reads
     * them.
     */
    private final List<Model_Mclasses_Table> table_mclasses = new ArrayList<>();

    /**
     * Each getter returns the stored list itself, not a copy, so adding to or clearing it from
     * outside changes what every later caller sees.
     */
    public List<Model_Objects_Table> get_Table_Object() { return table_objects; }

    /**
     * Only field names take part in JSON matching, so a getter name such as get_Table_Object can
     * differ from its field without effect.
     */
    public List<Model_Categories_Table> get_Table_Categories() { return table_categories; }

    public List<Model_Addresses_Table> get_Table_Addresses() { return table_addresses; }

    public List<Model_Museums_Table> get_Table_Museums() { return table_museums; }

    public List<Model_Sites_Table> get_Table_Sites() { return table_sites; }

    public List<Model_Photos_Table> get_Table_Photos() { return table_photos; }

    public List<Model_Props_Table> get_Table_Props() { return table_props; }

    public List<Model_Phones_Table> get_Table_Phones() { return table_phones; }

    public List<Model_Desc_Full_Table> get_Table_Desc_Full() { return table_desc_full; }

    public List<Model_Cards_Table> get_Table_Cards() { return table_cards; }

    public List<Model_Rel_Object_Action_Table> get_Table_Rel_Object_Action() { return table_rel_object_action; }

    public List<Model_Actions_Table> get_Table_Actions() { return table_actions; }

    public List<Model_Routes_Table> get_Table_Routes() { return table_routes; }

    public List<Model_Route_Kinds_Table> get_Table_Route_Kinds() { return table_route_kinds; }

    public List<Model_Visiting_Table> get_Table_Visiting() { return table_visiting; }

    public List<Model_Shrines_Table> get_Table_Shrines() { return table_shrines; }

    public List<Model_Skills_Table> get_Table_Skills() { return table_skills; }

    public List<Model_Audiences_Table> get_Table_Audiences() { return table_audiences; }

    public List<Model_Durations_Table> get_Table_Durations() { return table_durations; }

    public List<Model_Route_Steps_Table> get_Table_Route_Steps() { return table_route_steps; }

    public List<Model_Churches_Table> get_Table_Churches() { return table_churches; }

    public List<Model_Mclasses_Table> get_Table_Mclasses() { return table_mclasses; }
}
