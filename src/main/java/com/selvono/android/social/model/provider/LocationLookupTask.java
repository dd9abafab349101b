/*
 * Gets a coarse device location through the map library's location manager. load registers a
 * LocationUpdateListener, which writes coordinates into the shared location field and then calls
 * callback.onLocated. getResult stops updates, releases the manager and returns whatever
 * coordinates were recorded, or an empty LocationEntity if none arrived.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;
import android.location.Criteria;
import android.location.LocationListener;

import com.amap.mapapi.location.LocationManagerProxy;
import com.selvono.android.social.model.entity.LocationEntity;

final class LocationLookupTask extends BaseLoader {
    final LocationService owner;
    /**
     * Shared with LocationUpdateListener, which updates its latitude and longitude in place.
     */
    LocationEntity location = new LocationEntity();
    private LocationManagerProxy locationManager;
    LocationCallback callback;

    @Override
    public Object getResult() {
        // The teardown runs only while a manager exists, so a repeated getResult just returns the
        // same location.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager.destory();
            locationManager = null;
        }
        return location;
    }

    private LocationListener locationListener = new LocationUpdateListener(
            this);

    public LocationLookupTask(LocationService owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void load(LocationCallback locationCallback) {
        this.callback = locationCallback;
        // A second load while updates are running only replaces the callback and does not register
        // another listener.
        if (locationManager == null) {
            locationManager = LocationManagerProxy
                    .getInstance(owner.context);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(false);
            String provider = locationManager
                    .getBestProvider(criteria, true);
            // Updates are requested from the best enabled provider matching the criteria, at most
            // every 2000 ms or every 10 m of movement.
            locationManager.requestLocationUpdates(provider, 2000, 10,
                    locationListener);

        }
    }
}
