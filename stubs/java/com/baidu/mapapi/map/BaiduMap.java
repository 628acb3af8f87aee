/*
 * Stand-in for the Baidu Map SDK's BaiduMap: keeps the map status (centre, zoom), the markers, the
 * my-location data and configuration and the info window, and shows them as child views of the
 * MapView with a linear projection around the centre (256 * 2^zoom dp for 360 degrees).
 */
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    // The SDK opens on Beijing at zoom 12.
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private final List<Marker> markers = new ArrayList<>();
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;
    private ImageView myLocationView;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** Only the plain map exists here: there are no tiles to switch. */
    public void setMapType(int mapType) {
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
        mapView.requestLayout();
    }

    /** Moves at once: there is no animation to run. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        // Markers are the only overlays the stand-in has.
        Marker marker = (Marker) options.createOverlay();
        marker.view = new ImageView(mapView.getContext());
        marker.view.setTag(marker);
        marker.icon.applyTo(marker.view);
        marker.view.setOnClickListener(v -> {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            }
        });
        markers.add(marker);
        mapView.addView(marker.view, wrap());
        if (infoWindow != null) {
            infoWindow.view.bringToFront();
        }
        return marker;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        mapView.addView(window.view, wrap());
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    /** Removes every marker and the info window (the location layer stays). */
    public void clear() {
        for (Marker marker : markers) {
            mapView.removeView(marker.view);
        }
        markers.clear();
        hideInfoWindow();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateMyLocation();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        updateMyLocation();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        if (locationConfiguration != null && locationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            status = new MapStatus(new LatLng(data.latitude, data.longitude), status.zoom);
        }
        updateMyLocation();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The location icon is the configuration's own marker; without one nothing is drawn. */
    private void updateMyLocation() {
        boolean show = myLocationEnabled && locationData != null
                && locationConfiguration != null && locationConfiguration.customMarker != null;
        if (!show) {
            if (myLocationView != null) {
                mapView.removeView(myLocationView);
                myLocationView = null;
            }
            return;
        }
        if (myLocationView == null) {
            myLocationView = new ImageView(mapView.getContext());
            mapView.addView(myLocationView, 0, wrap());
        }
        locationConfiguration.customMarker.applyTo(myLocationView);
        myLocationView.setRotation(locationConfiguration.enableDirection ? locationData.direction : 0);
        mapView.requestLayout();
    }

    void onMapTap(float x, float y) {
        if (mapClickListener != null) {
            double scale = pixelsPerDegree();
            mapClickListener.onMapClick(new LatLng(status.target.latitude - (y - mapView.getHeight() / 2f) / scale,
                    status.target.longitude + (x - mapView.getWidth() / 2f) / scale));
        }
    }

    /** Markers stand on their point (bottom centre), the location icon is centred on it, the info window sits above its point. */
    void layoutOverlays(int width, int height) {
        for (Marker marker : markers) {
            place(marker.view, marker.position, 1f, 0, width, height);
        }
        if (myLocationView != null) {
            place(myLocationView, new LatLng(locationData.latitude, locationData.longitude), 0.5f, 0, width, height);
        }
        if (infoWindow != null) {
            place(infoWindow.view, infoWindow.position, 1f, infoWindow.yOffset, width, height);
        }
    }

    private void place(View view, LatLng point, float anchorY, int yOffset, int width, int height) {
        double scale = pixelsPerDegree();
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int left = (int) Math.round(width / 2.0 + (point.longitude - status.target.longitude) * scale - w / 2.0);
        int top = (int) Math.round(height / 2.0 - (point.latitude - status.target.latitude) * scale + yOffset - anchorY * h);
        view.layout(left, top, left + w, top + h);
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, status.zoom) / 360 * mapView.getResources().getDisplayMetrics().density;
    }

    private static ViewGroup.LayoutParams wrap() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
