// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit.map;

/** Something on the map, in a collection (none for the map's own collection). */
public abstract class MapObject {

    private final MapObjectCollection parent;
    private boolean visible = true;
    private Object userData;

    MapObject(MapObjectCollection parent) {
        this.parent = parent;
    }

    public void setVisible(boolean visible) { this.visible = visible; }

    /** This object's own setting; a hidden collection also hides what is in it. */
    public boolean isVisible() { return visible; }

    public void setUserData(Object userData) { this.userData = userData; }

    public Object getUserData() { return userData; }

    boolean isShown() {
        return visible && (parent == null || parent.isShown());
    }
}
