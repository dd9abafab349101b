/*
 * Reverse-geocodes one latitude/longitude pair and turns up to five results into display entries
 * in the activity's choiceAddresses list. It then signals the activity's handler with what code
 * 3000 on success, or 1001 when the geocoder throws AMapException. The handler reads
 * choiceAddresses after the message arrives, so the list is fully rebuilt before the message is
 * sent.
 */
package com.selvono.android.social.ui;

import android.location.Address;
import android.os.Message;
import android.text.TextUtils;

import com.amap.mapapi.core.AMapException;
import com.selvono.android.social.ui.entity.ChoiceAddressEntity;

final class GeocodeRunnable implements Runnable {

	final RadarFindHouseDetailActivity activity;
	/**
	 * Overwritten with each address's admin area, so after run() it holds the last address's
	 * value.
	 */
	private String adminArea;
	private final double latitude;
	private final double longitude;
	
	GeocodeRunnable(RadarFindHouseDetailActivity activity, double latitude, double longitude) {
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	@Override
	public void run() {
		try {
			activity.addresses = activity.geocoder.getFromLocation(latitude, longitude, 5);
			// The list is cleared only after the geocoder returns, so a thrown AMapException
			// leaves the previous entries in place.
			activity.choiceAddresses.clear();
			for (int i = 0; i < activity.addresses.size(); ++i) {
				Address address = activity.addresses.get(i);
				adminArea = address.getAdminArea();
				ChoiceAddressEntity entity = new ChoiceAddressEntity();
				
				StringBuffer addressName = new StringBuffer();
				if (address.getAdminArea() != null) {
					addressName.append(address.getAdminArea());
				}
				if (address.getLocality() != null) {
					addressName.append(address.getLocality());
				}
				if (address.getSubLocality() != null) {
					addressName.append(address.getSubLocality());
				}
				if (address.getThoroughfare() != null) {
					addressName.append(address.getThoroughfare());
				}
				if (address.getSubThoroughfare() != null)
				{
                	addressName.append(address.getSubThoroughfare());
				}
				entity.setDetailAddress(addressName.toString());
				if (!TextUtils.isEmpty(address.getFeatureName())) {
					// Only the first result's feature name gets the activity's locationTag prefix.
					// An empty feature name falls back to the joined address text.
					if (i == 0) {
						entity.setFeatureName(activity.locationTag + address.getFeatureName());
					} else {
						entity.setFeatureName(address.getFeatureName());
					}
				} else {
					entity.setFeatureName(addressName.toString());
				}
				activity.choiceAddresses.add(entity);
			}
			activity.handler.sendMessage(Message.obtain(activity.handler, 3000));
		} catch (AMapException e) {
			activity.handler.sendMessage(Message.obtain(activity.handler, 1001));
		}
	}
}
