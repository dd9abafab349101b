/*
 * Handles removing the current dynamic from favorites: failure shows a short toast (a duration of
 * 0 is Toast.LENGTH_SHORT), and success clears the collected flag and shows a message. Unlike
 * CollectCallback, it leaves dataChanged and the favorite id as they were.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class UncollectCallback implements Callback {
	final DynamicCommentListActivity activity;

	UncollectCallback(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	public final void onFail(String msg) {
		Toast
				.makeText(this.activity.thisActivity,
						msg, 0).show();
	}

	public final void onSucceed(Object result) {
		DynamicCommentListActivity.currentDynamic.setIsCollection(false);
		MessageDialogs.showMessage(this.activity.thisActivity, "收藏已取消");
	}
}
