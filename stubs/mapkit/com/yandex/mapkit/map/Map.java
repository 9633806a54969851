// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

public class Map {

    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final MapObjectCollection mapObjects = new MapObjectCollection(null);
    // The whole world until the first move.
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 0, 0, 0);

    /** Nothing is animated: the camera is at the new position at once. */
    public void move(CameraPosition cameraPosition, Animation animation, CameraCallback callback) {
        this.cameraPosition = cameraPosition;
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public MapObjectCollection getMapObjects() { return mapObjects; }
}
