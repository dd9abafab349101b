/*
 * Runnable that reverse-geocodes one coordinate through the activity's geocoder and rebuilds the
 * activity's choices list from the results. Each Address becomes a ChoiceAddressEntity with a
 * joined detail line and a display name, and then message 3000 goes to the activity's handler. The
 * first result then becomes the selection, and its coordinates are also stored in LocData. An
 * AMapException sends message 1001 instead.
 */
package com.selvono.android.social.ui;

import android.location.Address;
import android.os.Message;
import android.text.TextUtils;

import com.amap.mapapi.core.AMapException;
import com.selvono.android.social.model.entity.LocData;
import com.selvono.android.social.ui.entity.ChoiceAddressEntity;

final class AddressModifyGeocodeTask implements Runnable {

	final MapAddressModifyActivity activity;
	private final double latitude;
	private final double longitude;

	AddressModifyGeocodeTask(MapAddressModifyActivity activity,
			double latitude, double longitude) {
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public final void run() {
		try {
			// The results replace the activity's addresses list, and maxResults caps how many come
			// back.
			activity.addresses = activity.geocoder.getFromLocation(latitude, longitude,
					activity.maxResults);
			// Cleared first so the choices stay index-aligned with addresses: after the loop,
			// entry i of both lists describes the same place.
			activity.choices.clear();
			for (int i = 0; i < activity.addresses.size(); i++) {
				Address address = activity.addresses.get(i);
				// 转换成地址信息
				ChoiceAddressEntity entity = new ChoiceAddressEntity();
				// Non-null parts are joined with no separator, in the order admin area, locality,
				// sub-locality, thoroughfare, sub-thoroughfare. For example, parts A, null, C give
				// "AC".
				StringBuffer buffer = new StringBuffer();
				if (null != address.getAdminArea()) {
					buffer.append(address.getAdminArea());
				}
				if (null != address.getLocality()) {
					buffer.append(address.getLocality());
				}
				if (null != address.getSubLocality()) {
					buffer.append(address.getSubLocality());
				}
				if (null != address.getThoroughfare()) {
					buffer.append(address.getThoroughfare());
				}
				if (null != address.getSubThoroughfare()) {
					buffer.append(address.getSubThoroughfare());
				}
				entity.setDetailAddress(buffer.toString());

				if (!TextUtils.isEmpty(address.getFeatureName())) {
					// Only the first entry carries locationTag in front of its name, and the
					// selection code below strips it off again.
					if (i == 0) {
						entity.setFeatureName(activity.locationTag + address.getFeatureName());
					} else {
						entity.setFeatureName(address.getFeatureName());
					}
				} else {
					// With no feature name, the joined detail line also serves as the display
					// name.
					entity.setFeatureName(buffer.toString());
				}

				activity.choices.add(entity);
			}

			activity.handler.sendMessage(Message.obtain(activity.handler, 3000));

			// 默认第一个为选中
			if (activity.addresses.size() > 0) {
				activity.latitude = activity.addresses.get(0).getLatitude();
				activity.longitude = activity.addresses.get(0).getLongitude();
				// replace removes every occurrence of locationTag, so a tag T and name X shown as
				// "TX" yields "X" here.
				activity.selectedAddress = activity.choices.get(0).getFeatureName().replace(activity.locationTag,
						"");
				
				// Runs only when there is at least one result, so an empty lookup leaves LocData
				// and the previous selection unchanged.
				LocData.setLocData(activity.latitude, activity.longitude);
			}

		} catch (AMapException e) {
			activity.handler.sendMessage(Message.obtain(activity.handler, 1001));
		}

	}

}
