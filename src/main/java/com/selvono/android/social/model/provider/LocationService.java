/*
 * Supplies the current location and turns coordinates into an address using the map library's
 * Geocoder. Failures are absorbed: the location lookup falls back to an empty entity, and reverse
 * geocoding returns null.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;
import android.location.Address;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.geocoder.Geocoder;
import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.LocationEntity;

import java.util.List;

public final class LocationService {
    Context context;

    public LocationService(Context context) {
        this.context = context;
    }

    public LocationEntity getCurrentLocation() {
        LocationEntity location = null;
        try {
            // Any exception from the lookup yields an empty LocationEntity instead of propagating.
            location = (LocationEntity) new LocationLookupTask(this, context).execute();
        } catch (Exception ex) {
            location = new LocationEntity();
        }
        return location;
    }

    public AddressEntity reverseGeocode(LocationEntity location) {
        AddressEntity address = null;
        try {
            // Degrees are truncated to integer microdegrees and converted back, so 39.9087654321
            // becomes 39908765 and then 39.908765, a precision of six decimals.
            GeoPoint point = new GeoPoint(
                    (int) (location.getLatitude() * 1E6),
                    (int) (location.getLongitude() * 1E6));

            Geocoder geoCoder = new Geocoder(this.context);
            List<Address> addresses = geoCoder.getFromLocation(
                    point.getLatitudeE6() / 1E6, point.getLongitudeE6() / 1E6,
                    3);
            // Up to three matches are requested, but only the first is used. With no match the
            // method returns null.
            if (addresses.size() != 0) {
                Address add = addresses.get(0);
                address = new AddressEntity();
                address.setCountry(add.getCountryName());
                address.setProvince(add.getAdminArea());
                address.setCity(add.getLocality());
                address.setRegion(add.getSubLocality());
                // The feature name is stored as the route, and the street field is left unset
                // here.
                address.setRoute(add.getFeatureName());
                address.setPostalCode(add.getPostalCode());
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        return address;
    }
}
