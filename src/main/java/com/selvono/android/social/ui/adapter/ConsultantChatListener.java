/*
 * Opens a one-to-one chat screen for the consultant stored as the clicked view's tag, passing the
 * user id as a string, the nickname, the icon and a group chat id of 0.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.ui.ChatCommunicationActivity;

final class ConsultantChatListener implements View.OnClickListener {
	
	final SeeHouseConsultationActivity activity;

	ConsultantChatListener(SeeHouseConsultationActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The tag must be a PropertyConsultant, or the cast throws.
		PropertyConsultant item= (PropertyConsultant) v.getTag();
		Intent intent = new Intent(activity.activity,
				ChatCommunicationActivity.class);
		intent.putExtra("userId",item.getUserId()+"");
		intent.putExtra("nickName", item.getNickName());
		intent.putExtra("icon", item.getIcon());
		intent.putExtra("groupChatId", 0);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
