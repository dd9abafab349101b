/*
 * Callback for liking a dynamic in TrendsTalkActivity. On success it marks the dynamic as
 * supported and adds the current user's nickname to its supporters, so the list shows the like at
 * once. On failure it shows the error as a toast.
 */
package com.selvono.android.social.ui;

import java.util.List;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * 动态点赞的回调
 */
final class TrendsSupportCallback implements Callback {
	final TrendsTalkActivity activity;

	TrendsSupportCallback(TrendsTalkActivity act) {
		activity = act;
	}

	@Override
	public final void onSucceed(Object data) {
		// The result data is the list index of the liked dynamic, and it must be an Integer within
		// activity.dynamics.
		int index = (Integer) data;
		// Only the nickname is set on this User. The dynamic's support list must already exist,
		// because the user is added to it directly.
		User user = new User();
		user.setNickName(activity.nickName);
		Dynamic tempDy = activity.dynamics.get(index);
		tempDy.setIsSupport(true);
		List<User> supports = tempDy.getDynamicSupports();
		supports.add(user);
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String errorInfo) {
		UiUtils.showToastOnUiThread(activity,
				StringHelper.feedbackContent(errorInfo));
	}
}
