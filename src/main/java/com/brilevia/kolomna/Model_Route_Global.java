/*
 * Bundles one route's content with its photo, prop and step lists and with the route_kinds and
 * audience strings. The constructor stores each reference as given, and the getters hand back
 * those same references. SingleTon.getRoute caches the instance built by
 * Class_Populate_Route.Populate_Route under its route id.
 */
package com.brilevia.kolomna;

import java.util.List;

public class Model_Route_Global {
    private final int route_id;
    private final Model_Route_Content route_content;
    /**
     * The three lists are not copied, so final fixes only the reference. Adding to or removing
     * from a list returned by a getter changes the instance that SingleTon.getRoute returns to
     * every later caller for that id.
     */
    private final List<Model_Photos> photos;
    private final List<Model_Props> props_features;
    private final List<Model_Route_Steps> route_steps;
    private final String route_kinds;
    private final String audience1;
    private final String audience2;
    private final String audience3;
    private final String audience4;
    private final String audience5;

    public Model_Route_Global(int route_id, Model_Route_Content route_content, List<Model_Photos> photos, List<Model_Props> props_features, List<Model_Route_Steps> route_steps, String route_kinds, String audience1, String audience2, String audience3, String audience4, String audience5) {
        this.route_id = route_id;
        this.route_content = route_content;
        this.photos = photos;
        this.props_features = props_features;
        this.route_steps = route_steps;
        this.route_kinds = route_kinds;
        this.audience1 = audience1;
        this.audience2 = audience2;
        this.audience3 = audience3;
        this.audience4 = audience4;
        this.audience5 = audience5;
    }

    public int getRoute_id() {
        return route_id;
    }

    public Model_Route_Content getRoute_content() {
        return route_content;
    }

    public List<Model_Photos> getPhotos() {
        return photos;
    }

    public List<Model_Props> getProps_features() {
        return props_features;
    }

    public List<Model_Route_Steps> getRoute_steps() {
        return route_steps;
    }

    public String getRoute_kinds() {
        return route_kinds;
    }

    public String getAudience1() {
        return audience1;
    }

    public String getAudience2() {
        return audience2;
    }

    public String getAudience3() {
        return audience3;
    }

    public String getAudience4() {
        return audience4;
    }

    public String getAudience5() {
        return audience5;
    }
}
