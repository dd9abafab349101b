/*
 * Task listener for the add-friend request on PropertyConsultantInfoActivity: it hides the
 * activity's views while the task runs, then restores the content, showing a success message only
 * on completion.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.util.TaskListener;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class ConsultantAddFriendCallback implements TaskListener {
	final PropertyConsultantInfoActivity activity;
	ConsultantAddFriendCallback (PropertyConsultantInfoActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void onComplete() {
		this.activity.showContent();
		MessageDialogs.showMessage(this.activity.activity, "成功添加为好友！");
	}

	@Override
	public void onStart() {
		this.activity.hideAllViews();
	}

	@Override
	public void onError() {
		this.activity.showContent();
	}

}
