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
		SendSuccessReceiver(final CircleDynamicFragment paramDynamicFragment)
		{
			super();
			fragment = paramDynamicFragment;
		}

		/**
		 * Receive intent.
		 * @param paramContext the param context
		 * @param paramIntent the param intent
		 */
		@Override
    public void onReceive(final Context paramContext, final Intent paramIntent)
		{
			String str = paramIntent.getAction();
			// Only SEND_MESSAGE_SUCCESS triggers a reload. The other registered actions arrive
			// here and are ignored.
			if (str.equals("SEND_MESSAGE_SUCCESS"))
				fragment.loadData();
		}
}
