/*
 * Handles the server reply to a newly posted comment on a dynamic in the owners-say list. It fills
 * in the names the reply lacks and appends the comment to the comment list of the dynamic at the
 * index carried in the reply. It then refreshes the adapter and clears the reply context held in
 * commentCallbackHolder. A failure only shows a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

final class CommentAddCallback implements Callback {
	final HouseDetailTheOwnersSayActivity activity;

	CommentAddCallback(HouseDetailTheOwnersSayActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onSucceed(Object result) {
		CommentWrapper2 wrapper = (CommentWrapper2) result;
		int i = wrapper.getDynamicIndex();
		Comment comment = wrapper.getResponse();
		comment.setNickName(activity.nickname);
		MutualCommentEntity mutualComment = activity.commentCallbackHolder.getEntity();
		// A non-zero ref id means the comment was a reply whose context CommentClickListener2
		// bound earlier, so the replied-to nickname becomes the ref name. When the id is 0 the ref
		// name stays as returned.
		if (mutualComment.getCommentRefId() != 0) {
			comment.setRefName(mutualComment.getReplyNickname());
		}

		activity.dynamicList.get(i).getDynamicComments().add(comment);
		activity.trendsAdapter.notifyDataSetChanged();
		// Reset runs only after getEntity above has been read for the reply nickname.
		activity.commentCallbackHolder.reset();
	}

	@Override
	public final void onFail(String errorMessage) {
		UiUtils.showToastOnUiThread(activity, errorMessage);
	}

}
