/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (vendor SDK over the
 * device's GPS, cell and Wi-Fi, served by no registry). The device is a setting: the system
 * property "baidu.location" = "lat,lng" (optionally "lat,lng,district,street") is the position it
 * reports. Once started it hands a fix to its listeners on the main thread, again every scanSpan
 * ms while scanSpan is 1000 or more, until stopped. Without the property it reports nothing.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String LOCATION_PROPERTY = "baidu.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            if (location != null) {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** The fix the setting gives, or null without one. */
    private BDLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length < 2) {
            return null;
        }
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            String district = option.needAddress && parts.length > 2 ? parts[2].trim() : null;
            String street = option.needAddress && parts.length > 3 ? parts[3].trim() : null;
            return new BDLocation(latitude, longitude, 0f, district, street);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
