package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

/**
 * Dynamic agree or support toggle callback.
 */
final class SupportToggleCallback implements Callback {
	final NewestDynamicDetailActivity activity;

	SupportToggleCallback(NewestDynamicDetailActivity newestDynamicDetailActivity) {
		activity = newestDynamicDetailActivity;
	}

	/**
	 * Handle succeed support toggle callback for the dynamic.
	 * Update the current user support state and agree count information for the UI.
	 */
	@Override
	public void onSucceed(Object response) {
		// The flag still holds the state from before the toggle. If it was supported, the count
		// drops by one, otherwise it rises by one. For example, 5 and supported gives 4.
		if (NewestDynamicDetailActivity.dynamicNewest.isIsSupport()) {
			MessageDialogs.showMessage(activity.activity, "取消赞成功");
			NewestDynamicDetailActivity.dynamicNewest.setSupportNum(NewestDynamicDetailActivity.dynamicNewest.getSupportNum() - 1);
		} else {
			MessageDialogs.showMessage(activity.activity, "赞成功");
			NewestDynamicDetailActivity.dynamicNewest.setSupportNum(NewestDynamicDetailActivity.dynamicNewest.getSupportNum() + 1);
		}

		// The flag is flipped only after the count changes, because the branch above reads its old
		// value.
		NewestDynamicDetailActivity.dynamicNewest.setIsSupport(!NewestDynamicDetailActivity.dynamicNewest.isIsSupport());
		
		activity.updateCountViews();
	}

	/**
	 * Show a toast on failure.
	 */
	@Override
	public void onFail(String msg) {
		Toast.makeText(activity.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
