// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit.map;

public class MapWindow {

    private final Map map = new Map();

    public Map getMap() { return map; }
}
