/*
 * Fills the profile header of UserTrendsActivity from the user-detail response. It stores the
 * detail on the activity, where TrendsLoadCallback2 and UserTrendsLoadListener read isIsFriends,
 * then loads the cover and avatar images and sets the text views. A null detail closes the screen
 * with a fade.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.model.entity.UserDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class UserDetailCallback implements Callback {
	final UserTrendsActivity activity;

	UserDetailCallback(UserTrendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		UserDetailWrapper detailWrapper = (UserDetailWrapper) result;
		activity.userDetail = detailWrapper.getResponse();

		if (activity.userDetail != null) {
			// With no cover image, the photo hint shows only on one's own profile; other profiles
			// show neither the cover nor the hint.
			if (!TextUtils.isEmpty(activity.userDetail.getCover())) {
				activity.imageLoader.displayImage(UIHelper.getNormalUrl(activity.userDetail
						.getCover()), activity.headerImage,
						activity.promptOptions);
			} else if (activity.isOwnProfile) {
				activity.photoHintView.setVisibility(View.VISIBLE);
			}
			activity.fansView.setText(activity.userDetail
					.getNickName());
			activity.nicknameView.setText(activity.userDetail
					.getSignature());
			// The avatar uses the small-size URL, while the cover above uses the normal-size URL.
			activity.imageLoader.displayImage(UIHelper.getSmallUrl(activity.userDetail
					.getIcon(), true), activity.avatarView, activity.headerOptions);
			activity.avatarView.setOnClickListener(activity);
			// A title that is already set is kept; the nickname fills the title only when it is
			// empty.
			if (TextUtils.isEmpty(activity.titleView.getText()))
				activity.titleView.setText(activity.userDetail
						.getNickName());
		} else {
			// A response with no detail ends this screen instead of showing an empty header.
			activity.finish();
			UIHelper.animSwitchActivity(activity, AnimDisplayMode.FADE);
		}
	}

	@Override
	public final void onFail(String errorInfo) {
		UiUtils.showToastOnUiThread(activity,
				StringHelper.feedbackContent(errorInfo));
	}
}
