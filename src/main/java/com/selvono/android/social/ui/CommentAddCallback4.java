/*
 * Applies the server reply to adding a comment on a forum post. The reply names the post by index,
 * and the new comment is added to that post's comment list. The comment is labelled with the
 * current user's name and, when it answers another comment, with that comment's nickname. The
 * adapter is then refreshed and the comment input holder is reset.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

final class CommentAddCallback4 implements Callback {
	final HouseDetail2Activity activity;

	CommentAddCallback4(HouseDetail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		CommentWrapper2 response = (CommentWrapper2) result;
		// The wrapper carries the position in forumList of the post the comment belongs to, so it
		// must still be a valid index when the reply arrives.
		int pageIndex = response.getDynamicIndex();
		final Comment post = response.getResponse();
		// set username
		post.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserName());
		// The holder is read before the reset at the end, while it still describes the comment
		// being answered; a non-zero ref id marks a reply to another comment.
		MutualCommentEntity entity = activity.forumCommentHolder.getEntity();
		// sub reply
		if (entity.getCommentRefId() != 0) {
			// set reply nickname
			post.setRefName(entity.getReplyNickname());
		}

		activity.forumList.get(pageIndex).getDynamicComments().add(post);
		activity.forumAdapter.notifyDataSetChanged();

		// clear data
		activity.forumCommentHolder.reset();

	}

	@Override
	public final void onFail(String error) {
		UiUtils.showToast(activity, error);
	}
}
