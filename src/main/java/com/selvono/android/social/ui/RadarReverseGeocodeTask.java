/*
 * Reverse-geocodes a latitude and longitude for EsfRadarFindHouseDetailActivity. Up to five
 * results from the activity's geocoder become ChoiceAddressEntity items in choiceAddresses. The
 * activity's handler is then sent message 3000, or 1001 if the lookup throws AMapException; these
 * are the codes RadarAddressHandler acts on.
 */
package com.selvono.android.social.ui;

import android.location.Address;
import android.os.Message;
import android.text.TextUtils;

import com.amap.mapapi.core.AMapException;
import com.selvono.android.social.ui.entity.ChoiceAddressEntity;

final class RadarReverseGeocodeTask implements Runnable {

	RadarReverseGeocodeTask(EsfRadarFindHouseDetailActivity activity,
			double latitude, double longitude) {
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public final void run() {
		try {
			activity.addresses = activity.geocoder.getFromLocation(latitude,
					longitude, 5);
			// The list is cleared only after getFromLocation returns, so a thrown AMapException
			// leaves the previous choices in place.
			activity.choiceAddresses.clear();
			for (int i = 0; i < activity.addresses.size(); i++) {
				Address item = (Address) activity.addresses.get(i);
				// adminArea is overwritten for each result and ends up holding the last one's
				// value.
				adminArea = item.getAdminArea();
				ChoiceAddressEntity choiceAddress = new ChoiceAddressEntity();
				// Parts that are not null are joined with no separator, in the order admin area,
				// locality, sub-locality, thoroughfare, sub-thoroughfare.
				StringBuffer address = new StringBuffer();
				if (item.getAdminArea() != null)
					address.append(item.getAdminArea());
				if (item.getLocality() != null)
					address.append(item.getLocality());
				if (item.getSubLocality() != null)
					address.append(item.getSubLocality());
				if (item.getThoroughfare() != null)
					address.append(item.getThoroughfare());
				if (item.getSubThoroughfare() != null)
					address.append(item.getSubThoroughfare());
				choiceAddress.setDetailAddress(address.toString());
				// Only the first result's feature name gets the locationLabel prefix; an empty
				// feature name falls back to the joined address.
				if (!TextUtils.isEmpty(item.getFeatureName())) {
					if (i == 0)
						choiceAddress.setFeatureName((new StringBuilder(
								String.valueOf(activity.locationLabel)))
								.append(item.getFeatureName()).toString());
					else
						choiceAddress.setFeatureName(item.getFeatureName());
				} else {
					choiceAddress.setFeatureName(address.toString());
				}
				activity.choiceAddresses.add(choiceAddress);
			}

			activity.handler.sendMessage(Message.obtain(activity.handler, 3000));
		} catch (AMapException e) {
			activity.handler.sendMessage(Message.obtain(activity.handler, 1001));
		}
	}

	final EsfRadarFindHouseDetailActivity activity;
	private String adminArea;
	private final double latitude;
	private final double longitude;
}
