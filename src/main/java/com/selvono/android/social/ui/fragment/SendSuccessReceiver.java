package com.selvono.android.social.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the owner fragment's data when a send succeeds.
 */
final class SendSuccessReceiver extends BroadcastReceiver
{
		final CircleDynamicFragment fragment;
		SendSuccessReceiver(final CircleDynamicFragment owner)
		{
			super();
			fragment = owner;
		}

		/**
		 * Receive intent.
		 * @param context the param context
		 * @param intent the param intent
		 */
		@Override
    public void onReceive(final Context context, final Intent intent)
		{
			String action = intent.getAction();
			// Only SEND_MESSAGE_SUCCESS triggers a reload. The other registered actions arrive
			// here and are ignored.
			if (action.equals("SEND_MESSAGE_SUCCESS"))
				fragment.loadData();
		}
}
