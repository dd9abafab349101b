/*
 * Adds a newly posted comment to NearbyActivity's dynamics once the server accepts it. The result
 * wraps the dynamic's list index and the returned comment. The comment gets the current nickname,
 * and also a reply name when the comment panel's entity refers to another comment. It then joins
 * that dynamic's comments and the adapter is notified.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

import java.util.List;

final class NearbyCommentCallback implements Callback {
	final NearbyActivity activity;
	NearbyCommentCallback(final NearbyActivity activity) {
		 this.activity = activity;
	}
	
	 @Override
	 public final void onSucceed(final Object result) {
		CommentWrapper2 wrapper = (CommentWrapper2) result;
		int dynamicIndex = wrapper.getDynamicIndex();
		Comment response = wrapper.getResponse();
		response.setNickName(this.activity.nickname);
		MutualCommentEntity tag = activity.commentPanel.getEntity();
		// With a ref id of 0 no reply name is set, so the comment shows as a plain one.
		if (tag.getCommentRefId() != 0) {
			response.setRefName(tag.getReplyNickname());
		}
		List<Comment> comments = this.activity.dynamics.get(dynamicIndex).getDynamicComments();
		comments.add(response);
		this.activity.dynamicAdapter.notifyDataSetChanged();
		// The panel's reset() runs only after the list has been updated.
		activity.commentPanel.reset();
	}

	 @Override
	 public final void onFail(final String msg) {
		// On failure the message is toasted; the list and the comment panel stay as they are.
		UiUtils.showToastOnUiThread(this.activity, msg);
	}
}
