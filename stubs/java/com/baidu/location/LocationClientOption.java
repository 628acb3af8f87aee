/*
 * Stand-in for the Baidu Location SDK's LocationClientOption: which providers to use, how often to
 * locate and whether to look the address up.
 */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        /** GPS (when setOpenGps(true)) and network. */
        Hight_Accuracy,
        /** Network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    int scanSpan;
    boolean isNeedAddress;
    boolean openGps;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /**
     * Ignored: the stand-in cannot shift coordinates into Baidu's frames, so every fix is in the
     * device's own (WGS84) frame, the one the stand-in map also uses.
     */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 the client locates once per start(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
