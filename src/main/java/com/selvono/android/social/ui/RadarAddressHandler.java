/*
 * Acts on the codes that RadarReverseGeocodeTask sends. Message 3000 copies the first choice
 * address into areaView and districtName and then calls matchDistrict, while 1001 shows a
 * network-check toast.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selvono.android.social.ui.entity.ChoiceAddressEntity;

final class RadarAddressHandler extends Handler {

	RadarAddressHandler(EsfRadarFindHouseDetailActivity activity) {
		// The no-argument Handler constructor binds to the creating thread's Looper, so messages
		// sent from another thread are handled there.
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 3000) {
			if (activity.choiceAddresses.size() > 0) {
				String detailAddress = ((ChoiceAddressEntity) activity.choiceAddresses
						.get(0)).getDetailAddress();
				activity.areaView.setText(detailAddress);
				activity.districtName = activity.areaView.getText().toString();
				activity.matchDistrict();
			}
		} else if (msg.what == 1001) {
			Toast.makeText(activity.getApplicationContext(), "请检查网络连接是否正确?",
					Toast.LENGTH_SHORT).show();
		}
	}

	final EsfRadarFindHouseDetailActivity activity;
}
