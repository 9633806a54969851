// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;

public class MapKit {

    private UserLocationLayer userLocationLayer;

    /** Nothing runs in the background, so there is nothing to start. */
    public void onStart() {
    }

    /** Nothing runs in the background, so there is nothing to stop. */
    public void onStop() {
    }

    /** The only location source here is setLocation, so it is the default already. */
    public void resetLocationManagerToDefault() {
    }

    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) {
        userLocationLayer = new UserLocationLayer(mapWindow);
        return userLocationLayer;
    }

    /**
     * Stand-in only: a location fix, as the device's location manager would report it (a test
     * gives it). It goes to the user-location layer created last, the one of the map on screen.
     */
    public void setLocation(Point location) {
        if (userLocationLayer != null) {
            userLocationLayer.onLocation(location);
        }
    }
}
