/*
 * Stand-in for the Baidu Map SDK's Marker: an icon at a position; on the stand-in map it is an
 * ImageView child of the map view (tagged with this Marker), whose tap goes to
 * BaiduMap.OnMarkerClickListener.
 */
package com.baidu.mapapi.map;

import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;
    ImageView view;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }
}
