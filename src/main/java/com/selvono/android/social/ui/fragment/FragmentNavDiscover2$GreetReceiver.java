package com.selvono.android.social.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到新的问候或提示广播时，启动后台线程
 */
public class FragmentNavDiscover2$GreetReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("ACTION_NAME_IM_SAY_HELLO")
				|| intent.getAction().equals("ACTION_NAME_IM_PROMPT")) {
			new Discover2HelloThread().start();
		}
	}
}
