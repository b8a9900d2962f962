package com.example.mtw.myStore.account;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Asks Baidu location for the device's position and hands each fix to the listener set with
 * setLocatorListener, again every locate span while the span is 1000 ms or more.
 */
public class LocationHelper {
    private final LocationClient client;
    private BDLocationListener listener;
    private int locateSpan = 0;

    public LocationHelper(Context context) {
        client = new LocationClient(context.getApplicationContext());
    }

    public void setLocatorListener(BDLocationListener listener) {
        this.listener = listener;
    }

    /** Milliseconds between fixes. */
    public void setLocateSpan(int span) {
        this.locateSpan = span;
    }

    /** Starts locating with Baidu coordinates (bd09ll) and the address. */
    public void doLocate() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(locateSpan);
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        if (listener != null) {
            client.registerLocationListener(listener);
        }
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
