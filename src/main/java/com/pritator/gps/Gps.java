/*
 * Gets one location fix and reports it through a GpsCallBack. getLocation checks the providers,
 * listens on GPS (or on the network if GPS is off) and starts a fallback thread. A live fix
 * interrupts that thread; otherwise, after 100 ms, the thread reports the newest last-known fix.
 * Every outcome is a Message code sent to the handler (0 start, -1 GPS off, -2 no fix, 1 network
 * fix, 2 GPS fix), which calls the callback. The distance helpers measure from the stored fix.
 */
package com.pritator.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class Gps {

    Context context;
    LocationManager myManager;
    GpsCallBack cb;
    /**
     * The fallback thread of the latest request. Each getLocation call replaces it and interrupts
     * the previous one.
     */
    GetLastLocationThread lastLocationThread;
    /**
     * Set by a listener or the fallback thread before a code 1 or 2 message. It survives between
     * calls and is cleared only when the fallback finds no cached fix.
     */
    public Location location = null;

    /**
     * These flags persist between calls. If isProviderEnabled throws, the flag keeps its previous
     * value, which is false on the first call.
     */
    boolean gps_enabled = false;
    boolean network_enabled = false;

    /**
     * The callback is shared, so a second call made before the first finishes sends the first
     * lookup's result to the new callback. The context is used only to fetch the LocationManager
     * the first time, which is then cached.
     */
    public void getLocation(Context context, GpsCallBack callback) {
        cb = callback;
        // Code 0 is queued first, so onStartGPS reaches the callback before any error or fix sent
        // below.
        this.handler.sendEmptyMessage(0);

        if (myManager == null) {
            myManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        try {
            gps_enabled = myManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.d("GPS provider", "disable");
        }
        try {
            network_enabled = myManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Log.d("Network provider", "disable");
        }
        // don't start listeners if no provider is enabled


        if (!gps_enabled) {
            Message msg = new Message();
            msg.what = -1;
            msg.obj = "";

            handler.sendMessage(msg);
        }
        // With both providers off, -1 and then -2 are queued, and no listener or thread starts.
        if (!gps_enabled && !network_enabled) {
            Message msg = new Message();
            msg.what = -2;
            msg.obj = "";

            handler.sendMessage(msg);
        } else {

            // Only one provider is listened to, and GPS is preferred. The arguments are a 0 ms
            // minimum interval and a 500 m minimum distance.
            if (gps_enabled) {
                myManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 500, locationListenerGps);
            } else if (network_enabled) {
                myManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 500, locationListenerNetwork);
            }

            // Interrupting the old thread cancels its fallback, so only the newest lookup reports
            // from cached fixes.
            if (lastLocationThread != null)
                lastLocationThread.interrupt();
            lastLocationThread = new GetLastLocationThread();
            lastLocationThread.start();
        }

    }


    /**
     * Reports a live GPS fix as code 2. The interrupt wakes the fallback thread from its sleep,
     * and the thread then returns without reporting.
     */
    LocationListener locationListenerGps = new LocationListener() {
        public void onLocationChanged(Location location) {
            lastLocationThread.interrupt();
            Gps.this.location = location;

            Message msg = new Message();
            msg.what = 2;
            msg.obj = "";

            handler.sendMessage(msg);

        }

        public void onProviderDisabled(String provider) {

        }

        public void onProviderEnabled(String provider) {

        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * Same as the GPS listener, but reports code 1, which callers see as WIFI.
     */
    LocationListener locationListenerNetwork = new LocationListener() {
        public void onLocationChanged(Location location) {
            lastLocationThread.interrupt();

            Gps.this.location = location;

            Message msg = new Message();
            msg.what = 1;
            msg.obj = "";
            handler.sendMessage(msg);

        }

        public void onProviderDisabled(String provider) {

        }

        public void onProviderEnabled(String provider) {

        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * Waits 100 ms for a live fix. If none arrives, it stops both listeners and reports the most
     * recent last-known location instead.
     */
    class GetLastLocationThread extends Thread {
        public void run() {
            try {
                // An interrupt from a listener during this sleep ends the thread here.
                sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            // Catches an interrupt that lands after the sleep returned normally.
            if (!isInterrupted()) {
                myManager.removeUpdates(locationListenerGps);
                myManager.removeUpdates(locationListenerNetwork);


                // Only providers flagged as enabled by getLocation are queried.
                Location net_loc = null, gps_loc = null;
                if (gps_enabled)
                    gps_loc = myManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (network_enabled)
                    net_loc = myManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                // When both cached fixes exist, the later timestamp wins. For example, a GPS time
                // of 1000 against a network time of 900 sends the GPS fix as code 2. Equal times
                // pick the network fix.
                if (gps_loc != null && net_loc != null) {
                    if (gps_loc.getTime() > net_loc.getTime()) {
                        location = gps_loc;

                        try {
                            // Each report waits 200 ms. An interrupt during this wait is only
                            // logged, and the report is still sent.
                            sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = "";
                        handler.sendMessage(msg);

                    } else {
                        location = net_loc;

                        try {
                            sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }


                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = "";
                        handler.sendMessage(msg);

                    }
                    // Returning here keeps the single-fix branches below from sending a second
                    // message.
                    return;
                }


                if (gps_loc != null) {
                    location = gps_loc;

                    try {
                        sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = "";
                    handler.sendMessage(msg);

                    return;
                }
                if (net_loc != null) {

                    location = net_loc;

                    try {
                        sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = "";
                    handler.sendMessage(msg);

                    return;
                }

                // Neither provider had a cached fix, so location is cleared, getDistance returns
                // 0, and -2 is reported.
                location = null;

                Message msg = new Message();
                msg.what = -2;
                msg.obj = "";

                try {
                    sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendMessage(msg);
            }

        }
    }

    /**
     * Built with the Looper of the thread that constructs the Gps, so every callback runs on that
     * thread. A Handler created this way needs that thread to have a Looper.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            // The start (0) and gps-disabled (-1) messages are handled after the listeners are
            // registered, so only a result or a failure removes them.
            if (msg.what != 0 && msg.what != -1) {
                // Errors from removing listeners are swallowed, so the callback below still runs.
                try {
                    myManager.removeUpdates(locationListenerGps);
                } catch (Exception ex) {

                }
                try {
                    myManager.removeUpdates(locationListenerNetwork);
                } catch (Exception ex) {

                }
            }

            GpsCallBack.GPS_PROVIDER type;
            double lat = 0;
            double lon = 0;


            switch (msg.what) {
                case 0:
                    if (cb != null)
                        cb.onStartGPS();

                    break;
                // Code 1 is the network provider, reported as WIFI. Codes 1 and 2 read the
                // location field, which was set before the message was sent.
                case 1:
                    type = GpsCallBack.GPS_PROVIDER.WIFI;

                    lat = location.getLatitude();
                    lon = location.getLongitude();

                    if (cb != null)
                        cb.onFinishGPS(lat, lon, type);

                    break;
                case 2:
                    type = GpsCallBack.GPS_PROVIDER.GPS;

                    lat = location.getLatitude();
                    lon = location.getLongitude();


                    if (cb != null)
                        cb.onFinishGPS(lat, lon, type);
                    break;

                case -1:
                    if (cb != null)
                        cb.onErrorGpsDisable();
                    break;
                // Code -2 covers both providers being off and no cached fix. Codes without a case
                // are ignored.
                case -2:

                    if (cb != null)
                        cb.onErrorCanNotLocation();
                    break;
            }
        }
    };

    /**
     * Returns kilometres from the stored fix to the given point, with longitude as the first
     * argument. For example, a point 1500 m away gives 1.5. Without a fix it returns 0, which is
     * indistinguishable from a zero distance.
     */
    public double getDistance(double longitude, double latitude) {
        if (location == null) {
            return 0;
        }
        Location des = new Location("destination");
        des.setLatitude(latitude);
        des.setLongitude(longitude);
        double distance = location.distanceTo(des);
        distance = distance / 1000;
        return distance;
    }

    /**
     * Static form for two explicit points, with the same longitude-before-latitude order.
     * distanceTo returns metres as a float, so 2500 m yields 2.5.
     */
    public static double getDistanceBetweenLocation(double lon_source, double lat_source, double lon_destination, double lat_destination) {
        Location loc = new Location("end");
        loc.setLatitude(lat_destination);
        loc.setLongitude(lon_destination);

        Location loc2 = new Location("start");
        loc2.setLatitude(lat_source);
        loc2.setLongitude(lon_source);

        return (loc2.distanceTo(loc) / 1000);
    }
}
