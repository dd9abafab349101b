package com.selvono.android.social.model.provider;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.selvono.android.social.model.entity.LocationEntity;

/**
 * Runs at most one LocationClient at a time. getResult returns the location entity, which
 * starts out empty.
 */
final class LocationLoader extends BaseLoader {
    private BDLocationListener locationListener = new LocationReceiver(this);
    private LocationClient client;
    LocationCallback callback;
    LocationEntity location = new LocationEntity();
    final LocationResolver owner;

    public LocationLoader(LocationResolver locationResolver, Context context) {
        super(context);
        owner = locationResolver;
    }

    @Override
    public void load(LocationCallback locationCallback) {
        LocationClientOption.LocationMode mode;
        LocationClientOption option;
        // The callback is replaced on every call, so a repeat call swaps the callback without
        // restarting a running client.
        callback = locationCallback;
        // Only one location client is started at a time
        if (client == null) {
            client = new LocationClient(owner.context);
            client.registerLocationListener(locationListener);
            option = new LocationClientOption();
            // GPS is on, with high accuracy and GCJ-02 coordinates. Fixes repeat on a 1000 ms scan
            // span, and address lookup is requested.
            mode = LocationClientOption.LocationMode.Hight_Accuracy;
            option.setOpenGps(true);
            option.setLocationMode(mode);
            option.setCoorType("gcj02");
            option.setScanSpan(1000);
            option.setIsNeedAddress(true);
            option.setProdName("DemoApp");
            client.setLocOption(option);
            client.start();
        }
    }

    @Override
    public Object getResult() {
        // Stopping unregisters the listener and clears client, so the next load builds a
        // fresh one. A repeated stop only returns location.
        if (client != null) {
            client.stop();
            client.unRegisterLocationListener(locationListener);
            client = null;
        }
        return location;
    }
}
