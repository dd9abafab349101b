/*
 * Reacts to the greeting and add-friend request broadcasts by starting a new
 * PersonInfoRefreshThread; any other action is ignored.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GreetMessageListReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("ACTION_NAME_IM_SAY_HELLO")
				|| intent
						.getAction()
						.equals("ACTION_NAME_IM_ADDFRIEND_REQUEST")) {

			new PersonInfoRefreshThread().start();
		}

	}
}
