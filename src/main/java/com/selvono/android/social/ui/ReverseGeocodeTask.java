/*
 * Reverse-geocodes a Location into an AddressEntity for MapAddressActivity, whose
 * AddressResultHandler turns it into display text.
 */
package com.selvono.android.social.ui;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Message;

import com.amap.mapapi.geocoder.Geocoder;
import com.selvono.android.social.model.entity.AddressEntity;

import java.util.List;

/**
 * Runs the geocoder lookup on the AsyncTask background thread and posts the result to addressHandler
 * with what 0.
 */
final class ReverseGeocodeTask extends AsyncTask<Location, Void, Void>{

	final MapAddressActivity activity;
	
	ReverseGeocodeTask(MapAddressActivity addressActivity){
		activity = addressActivity;
	}
	@Override
	protected Void doInBackground(Location... locations) {
        Geocoder geocoder = new Geocoder(activity.activity);
        // Only the first Location passed to execute is used, so at least one must be given.
        Location location = locations[0];
        List<Address> addresses = null;
        try {
            // Asks for at most one result. An exception leaves addresses null, so once its message
            // is posted the result branch below is skipped.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(),1);

        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain(activity.addressHandler, 0, e.toString());
            msg.sendToTarget();
        }
        // With no results, nothing is posted and the address text keeps its old value.
        if (addresses != null && addresses.size() > 0) {
            if (addresses != null && addresses.size() != 0) {
                Address address = addresses.get(0);
                AddressEntity addressEntity =  new AddressEntity();
                // Country and postal code are stored, but AddressResultHandler builds its text
                // only from province, city, region, route and street, and street is not set here.
                addressEntity.setCountry(address.getCountryName());
                addressEntity.setProvince(address.getAdminArea());
                addressEntity.setCity(address.getLocality());
                addressEntity.setRegion(address.getSubLocality());
                addressEntity.setRoute(address.getFeatureName());
                addressEntity.setPostalCode(address.getPostalCode());
                Message msg = Message.obtain(activity.addressHandler, 0, addressEntity);
                msg.sendToTarget();
            }

        }
        return null;
	}

}
