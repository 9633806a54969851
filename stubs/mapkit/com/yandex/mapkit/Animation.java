// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit;

public class Animation {

    public enum Type { SMOOTH }

    /** Nothing is drawn, so the camera moves at once and neither value is kept. */
    public Animation(Type type, float duration) {
    }
}
