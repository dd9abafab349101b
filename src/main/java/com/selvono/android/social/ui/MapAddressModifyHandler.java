/*
 * Reacts on the handler's thread to two codes for MapAddressModifyActivity. Code 3000 refreshes
 * the address list and selects its first entry when choices is not empty; code 1001 shows a
 * network-check toast. Other codes are ignored.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MapAddressModifyHandler extends Handler{
	
	final MapAddressModifyActivity activity;
	
	MapAddressModifyHandler(MapAddressModifyActivity addressActivity){
		activity = addressActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 3000) {
			//poi list
			activity.addressAdapter.notifyDataSetChanged();
			//select first one
			if (activity.choices.size() > 0) {
				activity.addressAdapter.setSelectedPosition(0);
			}
		} else if (msg.what == 1001) {
			Toast.makeText(activity.getApplicationContext(),
					"请检查网络连接是否正确?", Toast.LENGTH_SHORT).show();
		}
		
	}

}
