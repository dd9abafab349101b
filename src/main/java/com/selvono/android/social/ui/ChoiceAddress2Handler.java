/*
 * Handler for the geocode task's messages. Message 3000 refreshes the address list and, when it
 * has entries, selects the first and shows the buttons. Message 1001 shows a toast asking the user
 * to check the network connection.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ChoiceAddress2Handler extends Handler {

	final MapChoiceAddressActivity2 activity;

	ChoiceAddress2Handler(MapChoiceAddressActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 3000) {
			activity.addressAdapter.notifyDataSetChanged();
			// With no results, the list is refreshed but nothing is selected and the buttons keep
			// their state.
			if (activity.choices.size() > 0) {
				activity.addressAdapter.setSelectedPosition(0); // 默认选中第一个
				activity.showButtons(true);
			}
		} else if (msg.what == 1001) {
			Toast.makeText(activity.getApplicationContext(),
					"请检查网络连接是否正确?", Toast.LENGTH_SHORT).show();
		}
	}

}
