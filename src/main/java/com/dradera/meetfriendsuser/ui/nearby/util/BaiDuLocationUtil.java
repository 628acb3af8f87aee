package com.dradera.meetfriendsuser.ui.nearby.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dradera.meetfriendsuser.MFUApplication;

/**
 * Locates the device with the Baidu location client: once per start() (scan span 0) or every
 * scanSpan ms, with the address, in the map's coordinates.
 */
public class BaiDuLocationUtil {

    public interface LocationListener {
        /**
         * @param location the fix, or null when none could be had
         */
        void onGetLocationSuccess(BDLocation location);
    }

    /**
     * Passes the client's results on to the util's LocationListener, a failed fix as null.
     */
    public static class MyLocationListener extends BDAbstractLocationListener {

        private LocationListener callback;

        @Override
        public void onReceiveLocation(BDLocation location) {
            int type = location.getLocType();
            boolean fixed = type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                    || type == BDLocation.TypeCacheLocation || type == BDLocation.TypeOffLineLocation;
            callback.onGetLocationSuccess(fixed ? location : null);
        }
    }

    private final LocationClient client;

    public BaiDuLocationUtil(MyLocationListener listener, LocationListener callback, int scanSpan) {
        listener.callback = callback;
        LocationClient.setAgreePrivacy(true);
        client = new LocationClient(MFUApplication.getInstance());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    public void unregisterListener(MyLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }
}
