// Stand-in for Yandex MapKit, written from this app's calls: it keeps state and draws no map.
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;

/** Nothing draws, so it keeps only which image it stands for. */
public class ImageProvider {

    private final String id;

    private ImageProvider(String id) {
        this.id = id;
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        return new ImageProvider("resource:" + resourceId);
    }

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider("bitmap:" + System.identityHashCode(bitmap));
    }

    /** The same resource gives the same id. */
    public String getId() { return id; }
}
