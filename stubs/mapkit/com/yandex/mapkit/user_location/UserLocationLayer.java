// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.ObjectEvent;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapWindow;

public class UserLocationLayer {

    private final MapWindow mapWindow;
    private boolean visible;
    private UserLocationObjectListener objectListener;
    private Point location;
    private UserLocationView userLocationView;

    public UserLocationLayer(MapWindow mapWindow) {
        this.mapWindow = mapWindow;
    }

    public void setVisible(boolean visible) { this.visible = visible; }

    /** No arrow is drawn, so there is nothing to turn. */
    public void setHeadingEnabled(boolean headingEnabled) {
    }

    public void setObjectListener(UserLocationObjectListener objectListener) { this.objectListener = objectListener; }

    /** The camera on the user's location at the map's zoom; null until the first fix. */
    public CameraPosition cameraPosition() {
        if (location == null) {
            return null;
        }
        CameraPosition camera = mapWindow.getMap().getCameraPosition();
        return new CameraPosition(location, camera.getZoom(), camera.getAzimuth(), camera.getTilt());
    }

    /**
     * A fix from MapKit.setLocation. While the layer is visible, the first fix adds the user's
     * object and later ones update it, each told to the object listener.
     */
    public void onLocation(Point location) {
        this.location = location;
        if (!visible) {
            return;
        }
        boolean added = userLocationView == null;
        if (added) {
            userLocationView = new UserLocationView();
        }
        userLocationView.getArrow().setGeometry(location);
        if (objectListener == null) {
            return;
        }
        if (added) {
            objectListener.onObjectAdded(userLocationView);
        } else {
            objectListener.onObjectUpdated(userLocationView, new ObjectEvent());
        }
    }
}
