/*
 * Receives the geocoding results. What code 3000 puts the first address into the location label
 * and starts a house search, while 1001 shows a toast asking the user to check the network.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selvono.android.social.ui.entity.ChoiceAddressEntity;

final class RadarFindHouseHandler extends Handler {

	final RadarFindHouseDetailActivity activity;
	
	RadarFindHouseHandler(RadarFindHouseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 3000) {
			// With no addresses, the message is ignored and no search starts.
			if (activity.choiceAddresses.size() > 0) {
				String address = activity.choiceAddresses.get(0).getDetailAddress();
				activity.locationLabel.setText(address);
				activity.areaName = activity.locationLabel.getText().toString();
				activity.searchHouses();
			}
		} else if (msg.what == 1001) {
			// 地址和经纬度反查报错提示
			Toast.makeText(activity.getApplicationContext(), "请检查网络连接是否正确?",
					Toast.LENGTH_SHORT).show();
		}
	}
}
