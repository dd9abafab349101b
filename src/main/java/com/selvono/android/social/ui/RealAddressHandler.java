/*
 * Message handler for a CzfRealActivity2 that acts on two message codes. One code takes the first
 * entry of choiceAddresses as the current district name and has the activity match a district id.
 * The other shows a fixed short toast. Any other code is ignored.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selvono.android.social.ui.entity.ChoiceAddressEntity;

final class RealAddressHandler extends Handler
{
	final CzfRealActivity2	activity;
	
	RealAddressHandler(final CzfRealActivity2 activity)
	{
		// The no-argument Handler constructor ties this handler to the Looper of the creating
		// thread, so handleMessage runs on that thread.
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(final Message message)
	{
		if (message.what == 3000)
		{
			// An empty choiceAddresses list leaves currentDistrictName unchanged and skips the
			// matching.
			if (this.activity.choiceAddresses.size() > 0)
			{
				final ChoiceAddressEntity choiceAddressEntity = (ChoiceAddressEntity) this.activity.choiceAddresses.get(0);
				this.activity.currentDistrictName = choiceAddressEntity.getDetailAddress();
				CzfRealActivity2.matchDistrictId(this.activity);
			}
		} else if (message.what == 1001)
		{
			Toast.makeText(this.activity.getApplicationContext(), "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u662f\u5426\u6b63\u786e?", Toast.LENGTH_SHORT).show();
		}
	}
}
