/*
 * Handler for the geocode task's messages. Message 3000 refreshes the address list and selects the
 * first entry when there is one. Message 1001 shows a toast asking the user to check the network
 * connection.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ChoiceAddressHandler extends Handler {

	final MapChoiceAddressActivity activity;

	ChoiceAddressHandler(MapChoiceAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 3000) {
			activity.addressAdapter.notifyDataSetChanged();
			// An empty result list is still refreshed, but nothing gets selected.
			if (activity.choices.size() > 0) {
				activity.addressAdapter.setSelectedPosition(0); // 默认选中第一个
			}
		} else if (msg.what == 1001) {
			Toast.makeText(activity.getApplicationContext(),
					"请检查网络连接是否正确?", Toast.LENGTH_SHORT).show();
		}
	}

}
