/*
 * Handles the reply to posting a comment on the newest list. The returned comment gets the current
 * user's nickname when there is one and is appended to the clicked dynamic's newest-comments list.
 * The adapter is then refreshed and the alternate reply sender reset. Failures only show the
 * message.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.StringUtils;
import com.selvono.android.social.model.util.UiUtils;

final class NewestCommentAddCallback implements Callback {
	
	final CircleDynamicFragment owner;

	NewestCommentAddCallback(CircleDynamicFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public final void onSucceed(Object object) {
		CommentNewestBackWrapper newestWrapper = (CommentNewestBackWrapper) object;
		Comment comNew = newestWrapper.getResponse();
		owner.replyNickname = ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getNickName();
		if (!StringUtils.isEmpty(owner.replyNickname))
			comNew.setNickName(owner.replyNickname);
		// Unlike CommentAddCallback, this always targets getNewestDynamicComments whatever the
		// listType, and it resets replySenderAlt instead of replySender.
		Dynamic dy = (Dynamic) owner.dynamics.get(owner.clickedPosition);
		dy.getNewestDynamicComments().add(comNew);
		owner.adapter.setDynamics(owner.dynamics);
		owner.replySenderAlt.reset();
	}

	@Override
	public final void onFail(String msg) {
		UiUtils.showToastOnUiThread(owner.getActivity(), msg);
	}
}
