/*
 * Gathers one action's data under action_id: its Model_Mclass_Content record, lists of locations,
 * photos, fact props and route cards, five audience strings, a duration string and a list of skill
 * strings. Fields are final, but the lists are stored by reference without copying. A caller that
 * later changes a list it passed in therefore changes what the getters return. No getter checks
 * for null.
 */
package com.brilevia.kolomna;

import java.util.List;

public class Model_Mclass_Global {
    private final int action_id;
    private final Model_Mclass_Content mclass_content;
    private final List<Model_Location> locations;
    private final List<Model_Photos> photos;
    private final List<Model_Props> props_facts;
    private final List<Model_Entity_Card> routes;
    /**
     * These audience strings and the duration string sit beside the int audience fields and
     * duration_id of the held Model_Mclass_Content; nothing here checks that the two agree.
     */
    private final String audience1;
    private final String audience2;
    private final String audience3;
    private final String audience4;
    private final String audience5;
    private final String duration;
    /**
     * skills is a list of plain strings, whereas Model_Mclasses_Table holds a single int skill_id
     * per instance.
     */
    private final List<String> skills;

    public Model_Mclass_Global(int action_id, Model_Mclass_Content mclass_content, List<Model_Location> locations,
                               List<Model_Photos> photos, List<Model_Props> props_facts, List<Model_Entity_Card> routes,
                               String audience1, String audience2, String audience3, String audience4, String audience5,
                               String duration, List<String> skills) {
        this.action_id = action_id;
        this.mclass_content = mclass_content;
        this.locations = locations;
        this.photos = photos;
        this.props_facts = props_facts;
        this.routes = routes;
        this.audience1 = audience1;
        this.audience2 = audience2;
        this.audience3 = audience3;
        this.audience4 = audience4;
        this.audience5 = audience5;
        this.duration = duration;
        this.skills = skills;
    }

    public int getAction_id() { return action_id; }

    public Model_Mclass_Content getMclass_content() { return mclass_content; }

    public List<Model_Location> getLocations() { return locations; }

    public List<Model_Photos> getPhotos() { return photos; }

    public List<Model_Props> getProps_facts() { return props_facts; }

    public List<Model_Entity_Card> getRoutes() { return routes; }

    public String getAudience1() { return audience1; }

    public String getAudience2() { return audience2; }

    public String getAudience3() { return audience3; }

    public String getAudience4() { return audience4; }

    public String getAudience5() { return audience5; }

    public String getDuration() { return duration; }

    public List<String> getSkills() { return skills; }
}
