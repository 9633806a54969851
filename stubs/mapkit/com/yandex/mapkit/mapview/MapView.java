// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mapkit.map.MapWindow;

/** An empty view that holds the map's state. */
public class MapView extends View {

    private final MapWindow mapWindow = new MapWindow();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No tiles are loaded, so there is nothing to start. */
    public void onStart() {
    }

    /** No tiles are loaded, so there is nothing to stop. */
    public void onStop() {
    }

    public MapWindow getMapWindow() { return mapWindow; }
}
