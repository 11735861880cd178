/*
 * Receives the steps of one Gps lookup: start, a latitude/longitude fix tagged with its provider
 * (WIFI for the network provider), or one of two errors.
 */
package com.pritator.gps;

public interface GpsCallBack {
    public enum GPS_PROVIDER {WIFI, GPS}

    public void onStartGPS();

    public void onFinishGPS(double lat, double lon, GPS_PROVIDER provider);

    public void onErrorGpsDisable();

    public void onErrorCanNotLocation();
}
