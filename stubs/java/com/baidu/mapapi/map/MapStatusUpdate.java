/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdate: a change of centre and/or zoom (made by
 * MapStatusUpdateFactory, applied by BaiduMap).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;

    /** A null target or NaN zoom leaves that part of the status as it is. */
    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus apply(MapStatus current) {
        return new MapStatus(target != null ? target : current.target, Float.isNaN(zoom) ? current.zoom : zoom);
    }
}
