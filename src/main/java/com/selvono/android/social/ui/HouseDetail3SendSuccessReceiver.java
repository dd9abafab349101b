/*
 * Broadcast receiver that reloads the house detail when it gets an intent whose action is
 * SEND_MESSAGE_SUCCESS; it ignores every other action.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HouseDetail3SendSuccessReceiver extends BroadcastReceiver {
  final HouseDetail3Activity activity;

HouseDetail3SendSuccessReceiver(HouseDetail3Activity activity) {
  this.activity = activity;
}

@Override
public final void onReceive(Context context, Intent intent) {   
	String action = intent.getAction();             
	if (action.equals("SEND_MESSAGE_SUCCESS")) {
		activity.loadDetail();
	}
}
}
