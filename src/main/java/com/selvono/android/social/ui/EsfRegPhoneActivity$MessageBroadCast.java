package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public class EsfRegPhoneActivity$MessageBroadCast extends BroadcastReceiver{
		Context context;
		private SmsContentObserver smsObserver;
		public EsfRegPhoneActivity$MessageBroadCast() {
			this.smsObserver = new SmsContentObserver(this, new Handler());
		}
		@Override
		public void onReceive(Context context, Intent intent) { 
			this.context = context;
			if(intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")){
				context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), 
						true, smsObserver);
			}
		}
	}
