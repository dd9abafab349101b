/*
 * Finishes posting a comment. The comment returned by the server is filled in locally from the
 * entity being edited in mutualCommentAdapter and from the current user, then inserted first in
 * the shared dynamic's comment list. After that the counts and list are redrawn. The adapter is
 * reset on both success paths; on failure only a toast is shown, so the typed input stays.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

import java.util.ArrayList;

/**
 * Implementation of the callback interface for post new comment.
 */
final class NewestCommentPostCallback implements Callback {
	final NewestDynamicDetailActivity activity;

	NewestCommentPostCallback(NewestDynamicDetailActivity newestDynamicDetailActivity) {
		activity = newestDynamicDetailActivity;
	}

	/**
	 * Handle succeed callback for new comment posting.
	 * Add the new posted comment to the dynamic's comments and reset the mutual comment adapter.
	 */
	@Override
	public void onSucceed(Object response) {
		CommentNewestBackWrapper wrapper = (CommentNewestBackWrapper) response;
		MutualCommentEntity mcb = activity.mutualCommentAdapter.getEntity();

		Comment comment = wrapper.getResponse();
		// With no comment returned, the input is still reset but nothing is added.
		if (comment == null) {
			activity.mutualCommentAdapter.reset();
			return;
		}
		// The reply nickname is copied only when the entity has a nonzero reference id.
		if (mcb.getCommentRefId() != 0) {
			comment.setRefUserName(mcb.getReplyNickname());
		}

		// The date and text come from the local clock and the typed content, not from the
		// response.
		comment.setAddDate(DateUtils.now());
		comment.setComment(mcb.getCommentContent());

		UserDetail user = ModelManager.getInstance().getAlbumStore().getCurrentUser();
		comment.setNickName(user.getNickName());
		// A null or non-numeric comment user id makes valueOf throw, which is swallowed, so the
		// reference id becomes "0"; "42" stays "42".
		int commentUserId = 0;
		try {
			commentUserId = Integer.valueOf(mcb.getCommentUserId());
		} catch (Exception e) {}
		comment.setRefUserId(String.valueOf(commentUserId));
		comment.setUserIcon(user.getIcon());

		// The list is created when missing so the insert at index 0 can succeed.
		if (NewestDynamicDetailActivity.dynamicNewest.getNewestDynamicComments() == null) {
			NewestDynamicDetailActivity.dynamicNewest.setNewestDynamicComments(new ArrayList<Comment>());
		}
		if (comment != null) {
			NewestDynamicDetailActivity.dynamicNewest.getNewestDynamicComments().add(0, comment);
			
			activity.updateCountViews();
			// With no adapter yet, the activity rebuilds the comment view through refreshComments
			// instead.
			if (activity.commentListAdapter != null) {
				activity.commentListAdapter.setItems(NewestDynamicDetailActivity.dynamicNewest.getNewestDynamicComments());
			} else {
				activity.refreshComments();
			}
		}

		activity.mutualCommentAdapter.reset();
	}

	/**
	 * Handle failing callback for new comment posting.
	 * Shows a toast with the failure message.
	 */
	@Override
	public void onFail(String msg) {
		UiUtils.showToastOnUiThread(activity.activity, msg);
	}
}
