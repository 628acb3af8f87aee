/*
 * Stand-in for the Baidu Map SDK's MapPoi: the stand-in map draws no points of interest, so none is
 * ever handed to BaiduMap.OnMapClickListener.onMapPoiClick.
 */
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
