/*
 * Stand-in for the Baidu Location SDK's LocationClient, over Android's own LocationManager and
 * Geocoder: each scan takes the newest last known location of the enabled providers the option
 * allows, or else waits (up to 10 s) for the first update from one of them; the address comes from
 * the Geocoder (province = admin area, city = locality, district = sub-locality, address = first
 * address line). Listeners are called on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static final long TIMEOUT_MS = 10000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    /** Update requests still waiting for their first location. */
    private final List<LocationListener> waiting = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            locate();
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            cancelWaiting();
            // A fix that never arrives is reported as 167 here, while in the Baidu SDK that code
            // means the location server failed to locate.
            report(null, BDLocation.TypeServerError);
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    /** The SDK asks for the user's consent first; nothing is sent anywhere here. */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(scan);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
        cancelWaiting();
    }

    private void locate() {
        if (!waiting.isEmpty()) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.locationMode != LocationClientOption.LocationMode.Battery_Saving
                && (option.openGps || option.locationMode == LocationClientOption.LocationMode.Device_Sensors)
                && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != LocationClientOption.LocationMode.Device_Sensors
                && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (providers.isEmpty()) {
            report(null, BDLocation.TypeCriteriaException);
            return;
        }
        try {
            Location best = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                report(best, 0);
                return;
            }
            for (String provider : providers) {
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        cancelWaiting();
                        report(location, 0);
                    }
                };
                waiting.add(listener);
                manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
            }
            handler.postDelayed(timeout, TIMEOUT_MS);
        } catch (SecurityException e) {
            // No location permission.
            cancelWaiting();
            report(null, BDLocation.TypeCriteriaException);
        }
    }

    private void cancelWaiting() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (LocationListener listener : waiting) {
            manager.removeUpdates(listener);
        }
        waiting.clear();
        handler.removeCallbacks(timeout);
    }

    /** A null location reports the failure type given. */
    private void report(Location location, int failType) {
        BDLocation result = new BDLocation();
        if (location == null) {
            result.locType = failType;
            deliver(result);
            return;
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.radius = location.getAccuracy();
        if (!option.isNeedAddress) {
            deliver(result);
            return;
        }
        // The Geocoder may go to the network, so it runs off the main thread.
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(result.latitude, result.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.province = address.getAdminArea();
                    result.city = address.getLocality();
                    result.district = address.getSubLocality();
                    result.addrStr = address.getAddressLine(0);
                }
            } catch (IOException e) {
                // No geocoding service: the fix comes without an address.
            }
            handler.post(() -> deliver(result));
        }).start();
    }

    private void deliver(BDLocation location) {
        if (!started) {
            return;
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
