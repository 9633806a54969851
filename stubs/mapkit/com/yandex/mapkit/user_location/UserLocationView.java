// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.PlacemarkMapObject;

/** The user's object on the map; its arrow stands at the last location fix. */
public class UserLocationView {

    private final PlacemarkMapObject arrow = new PlacemarkMapObject(null);

    public PlacemarkMapObject getArrow() { return arrow; }
}
