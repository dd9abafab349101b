/*
 * Handles the sign-in reply for ActivityHouseMoney_2. It stores the returned day count in
 * signInDays and in prefs under "day", then shows a success message and the count. It then
 * refreshes the screen and calls loadJiFenDetail with jiFenDetailListener. Failure only shows a
 * message.
 */
package com.selvono.android.social.ui;

import android.content.SharedPreferences;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.SignatureEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class SignInCallback2 implements Callback {

	final ActivityHouseMoney_2 activity;

	SignInCallback2(ActivityHouseMoney_2 houseMoney_2) {
		activity = houseMoney_2;
	}

	@Override
	public void onSucceed(Object arg0) {
		// The cast requires the success object to be a SignatureEntity.
		SignatureEntity sigenEntity = (SignatureEntity) arg0;
		activity.signInDays = sigenEntity.getResponse();
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putInt("day", activity.signInDays);
		// commit writes synchronously, so the count is saved before the message appears.
		editor.commit();  
		MessageDialogs.showMessage(activity, "签到成功");
		activity.detailText.setText("您已经连续签到"+sigenEntity.getResponse()+"天");
		activity.refresh();
		ModelManager.getInstance().getMessageStore()
		.loadJiFenDetail(activity, activity.jiFenDetailListener);
		

	}

	@Override
	public void onFail(String arg0) {
		MessageDialogs.showMessage(activity, "签到失败");
	}

}
