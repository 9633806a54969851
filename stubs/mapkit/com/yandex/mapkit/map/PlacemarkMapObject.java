// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PlacemarkMapObject extends MapObject {

    // Tap listeners are held weakly, so the caller must keep them.
    private final List<WeakReference<MapObjectTapListener>> tapListeners = new ArrayList<>();
    private Point geometry;
    private ImageProvider icon;

    /** parent is null for a placemark outside any collection (the user-location arrow). */
    public PlacemarkMapObject(MapObjectCollection parent) {
        super(parent);
    }

    public void setGeometry(Point geometry) { this.geometry = geometry; }

    public Point getGeometry() { return geometry; }

    public void setIcon(ImageProvider icon) { this.icon = icon; }

    public ImageProvider getIcon() { return icon; }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(new WeakReference<>(listener));
    }

    /**
     * Stand-in only: a user's tap on this placemark at its point. A hidden placemark (or one in a
     * hidden collection) gets none. Listeners are called in the order they were added until one
     * returns true; the result tells whether one did.
     */
    public boolean tap() {
        if (!isShown()) {
            return false;
        }
        for (WeakReference<MapObjectTapListener> reference : tapListeners) {
            MapObjectTapListener listener = reference.get();
            if (listener != null && listener.onMapObjectTap(this, geometry)) {
                return true;
            }
        }
        return false;
    }
}
