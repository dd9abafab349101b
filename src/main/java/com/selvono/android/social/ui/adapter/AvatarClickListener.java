/*
 * Handles taps on chat avatars. It opens UserTrendsActivity for the uid of the ChatEntity tagged
 * on the tapped view, but only when the adapter's currentEntity has a non-null uid other than "0".
 * FLAG_ACTIVITY_NEW_TASK is set because the adapter's context need not be an Activity.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.UserTrendsActivity;
import com.selvono.android.social.ui.entity.ChatEntity;

final class AvatarClickListener implements View.OnClickListener {
	final ChatAdapter adapter;

	AvatarClickListener(ChatAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.currentEntity.getUid()!=null&&!adapter.currentEntity.getUid().equals("0")) {
			ChatEntity entity = (ChatEntity) v.getTag();
			Intent intent = new Intent(adapter.context, UserTrendsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("uid", entity.getUid());
			adapter.context.startActivity(intent);				
		} 
	}
}
