// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit;

import android.content.Context;

public class MapKitFactory {

    private static MapKit instance;

    /** No server is reached, so the key is not kept. */
    public static void setApiKey(String apiKey) {
    }

    /** The first call makes the one MapKit; later calls keep it. */
    public static void initialize(Context context) {
        if (instance == null) {
            instance = new MapKit();
        }
    }

    public static MapKit getInstance() {
        return instance;
    }
}
