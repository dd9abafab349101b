/*
 * Reacts to a friend-request chat broadcast by finding the radar entity whose user sent it and
 * updating that entity's radar status. It then refreshes the grid and, if the member panel is
 * showing, rebinds the panel.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.entity.RadarEntity;

final class RadarAddFriendReceiver extends BroadcastReceiver {

	final RadarActivity activity;
	
	RadarAddFriendReceiver(RadarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("ACTION_NAME_IM_ADDFRIEND_REQUEST_ANYIAN"))
		{
			Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
			// Chat type 4 sets status 4 and chat type 6 sets status 2. Any other type is ignored.
			switch (chat.getType()) {
			case 4:
				if (activity.entities != null) {
					for (RadarEntity entity : activity.entities) {
						if (entity != null) {
							if (entity.getUserDetail().getUserID().equals(chat.getSenderId())) {
								entity.setRadarStatus(4);
								activity.adapter.notifyDataSetChanged();
								if (activity.radarMemberView.isMemberVisible()) {
									activity.radarMemberView.bindEntity(entity);
								}
								// Stops at the first matching sender, so one entity at most is
								// updated per broadcast. This break leaves the for loop, and the
								// break after the loop leaves the switch.
								break;									
							}
						}
					}
				}
				break;
			case 6:
				if (activity.entities != null) {
					for (RadarEntity entity : activity.entities) {
						if (entity != null) {
							if (entity.getUserDetail().getUserID().equals(chat.getSenderId())) {
								entity.setRadarStatus(2);
								activity.adapter.notifyDataSetChanged();
								if (activity.radarMemberView.isMemberVisible()) {
									activity.radarMemberView.bindEntity(entity);
								}									
								break;									
							}
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}
}
