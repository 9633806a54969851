/*
 * Pairs an object_id and category_id with a Yandex MapKit Point and an ImageProvider, giving one
 * object's map position and image in a single value.
 */
package com.brilevia.kolomna;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class Model_Objects_Geo {
    private final int object_id;
    private final int category_id;
    private final Point point;
    private final ImageProvider image;

    public Model_Objects_Geo(int object_id, int category_id, Point point, ImageProvider image){
        this.object_id = object_id;
        this.category_id = category_id;
        this.point = point;
        this.image = image;
    }

    /**
     * The ids are boxed from int into Integer, so they never return null; comparing two of them
     * with == can give false for equal values outside the cached range of -128 to 127, so use
     * equals.
     */
    public Integer getObjectId(){
        return object_id;
    }

    public Integer getCategoryId(){
        return category_id;
    }

    public Point getPoint(){ return point; }

    public ImageProvider getImage(){
        return image;
    }

}
