/*
 * Receives location updates for a LocationLookupTask and copies each fix into the task's shared
 * location before signalling the task's callback. Provider and status events are ignored.
 */
package com.selvono.android.social.model.provider;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class LocationUpdateListener implements LocationListener {
    final LocationLookupTask task;

    LocationUpdateListener(LocationLookupTask receiver) {
        this.task = receiver;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix still triggers onLocated and keeps the previously stored coordinates, which
        // are the entity's defaults before any fix arrives.
        if (location != null) {
            task.location.setLatitude(location.getLatitude());
            task.location.setLongitude(location.getLongitude());

        }
        // callback is set in load, which also registers this listener, so it is set before
        // any update arrives.
        this.task.callback.onLocated();
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
