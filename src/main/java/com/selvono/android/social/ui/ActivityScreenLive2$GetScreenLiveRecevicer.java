package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.model.entity.ScreenLiveNews;

public class ActivityScreenLive2$GetScreenLiveRecevicer extends BroadcastReceiver {

	final ActivityScreenLive2 activity;

	public ActivityScreenLive2$GetScreenLiveRecevicer(ActivityScreenLive2 activity) {
		super();
		this.activity = activity;
	}

	/**
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
	 *      android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(activity.screenLiveAction)) {
			if (!"12345678910".equals(activity.currentUser.getPhone())
					&& !"12345678911".equals(activity.currentUser.getPhone())) {
				ScreenLiveNews news = (ScreenLiveNews) intent
						.getSerializableExtra(activity.screenLiveAction);

				activity.screenLiveList.add(0, news);

				activity.screenLiveAdapter.setList(activity.screenLiveList);
			}
		}

		if (intent.getAction().equals(activity.commentAction)) {
			if ("12345678910".equals(activity.currentUser.getPhone())
					|| "12345678911".equals(activity.currentUser.getPhone())) {
				CommentListEntity commentEntity = (CommentListEntity) intent
						.getSerializableExtra(activity.commentAction);
				activity.commentList.add(0, commentEntity);

				if (activity.commentAdapter != null)
					activity.commentAdapter.notifyDataSetChanged();
			}
		}

	}

}
