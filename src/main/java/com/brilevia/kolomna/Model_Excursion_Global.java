/*
 * Bundles one excursion's own record with values resolved from other tables. All of them are
 * passed to the constructor and held in final fields that only getters expose. Title, thesis,
 * video and similar fields are not repeated here; callers read them through getExcursion_content.
 */
package com.brilevia.kolomna;

import java.util.List;

/**
 * Assembled view of one excursion, shaped like Model_Mclass_Global: the content record, its one
 * location (null when it has none), photos, facts, routes, and audience and duration as text.
 */
public class Model_Excursion_Global {
    private final int action_id;
    private final Model_Excursion_Content excursion_content;
    private final Model_Location location;
    private final List<Model_Photos> photos;
    private final List<Model_Props> props_facts;
    private final List<Model_Entity_Card> routes;
    /**
     * The content record carries audience ids only; these five strings are the readable form held
     * beside it.
     */
    private final String audience1;
    private final String audience2;
    private final String audience3;
    private final String audience4;
    private final String audience5;
    /**
     * Text form of the duration; the content record holds only duration_id.
     */
    private final String duration;

    /**
     * Every argument is stored unchanged, without null checks or copies, so the lists stay shared
     * with the code that built them.
     */
    public Model_Excursion_Global(int action_id, Model_Excursion_Content excursion_content, Model_Location location,
                                  List<Model_Photos> photos, List<Model_Props> props_facts, List<Model_Entity_Card> routes,
                                  String audience1, String audience2, String audience3, String audience4, String audience5,
                                  String duration) {
        this.action_id = action_id;
        this.excursion_content = excursion_content;
        this.location = location;
        this.photos = photos;
        this.props_facts = props_facts;
        this.routes = routes;
        this.audience1 = audience1;
        this.audience2 = audience2;
        this.audience3 = audience3;
        this.audience4 = audience4;
        this.audience5 = audience5;
        this.duration = duration;
    }

    public Model_Excursion_Content getExcursion_content() { return excursion_content; }

    public Model_Location getLocation() { return location; }

    public List<Model_Photos> getPhotos() { return photos; }

    public List<Model_Props> getProps_facts() { return props_facts; }

    /**
     * Related routes come as Model_Entity_Card entries, an id plus title and photo, enough to draw
     * a card without reading the route itself.
     */
    public List<Model_Entity_Card> getRoutes() { return routes; }

    public String getAudience1() { return audience1; }

    public String getAudience2() { return audience2; }

    public String getAudience3() { return audience3; }

    public String getAudience4() { return audience4; }

    public String getAudience5() { return audience5; }

    public String getDuration() { return duration; }
}
