package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public class MatchingCaptchaActivity$MessageBroadCast extends BroadcastReceiver {
	private SmsInboxObserver smsObserver = new SmsInboxObserver(this,
			new Handler());
	Context context;
	
	@Override
	public void onReceive(Context arg0, Intent intent) {
		context = arg0;
		if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
			arg0.getContentResolver().registerContentObserver(
					Uri.parse("content://sms/"), true, smsObserver);
		}
	}
}
