// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.mapkit.layers;

/** Tells a user-location listener that its object changed. */
public class ObjectEvent {
}
