// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {

    private final List<PlacemarkMapObject> placemarks = new ArrayList<>();

    MapObjectCollection(MapObjectCollection parent) {
        super(parent);
    }

    public MapObjectCollection addCollection() {
        return new MapObjectCollection(this);
    }

    public PlacemarkMapObject addPlacemark() {
        PlacemarkMapObject placemark = new PlacemarkMapObject(this);
        placemarks.add(placemark);
        return placemark;
    }

    /** Stand-in only: the placemarks added to this collection, in order. */
    public List<PlacemarkMapObject> getPlacemarks() { return placemarks; }
}
