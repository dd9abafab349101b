/*
 * Handles the result of posting a reply in DynamicCommentListActivity. Failure cancels the
 * progress dialog and toasts the message on the UI thread. Success clears the input and fills the
 * returned Comment with the current user's name and icon, the current time and the reply target.
 * It then adds the comment to both comment lists, raises the dynamic's comment count and its
 * label, refreshes the list and hides the footer.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CommentPostResultCallback implements Callback {
	final CommentPostCallback3 parent;

	CommentPostResultCallback(CommentPostCallback3 parent) {
		this.parent = parent;
	}

	public final void onFail(String msg) {
		this.parent.activity.progressDialog.cancel();
		UiUtils.showToastOnUiThread(this.parent.activity.thisActivity,
				msg);
	}

	public final void onSucceed(Object result) {
		CommentWrapper2 wrapper = (CommentWrapper2) result;

		this.parent.activity.progressDialog.cancel();
		this.parent.activity.inputFooter.resetInput();
		DynamicCommentListActivity.dataChanged = true;

		Comment comment = wrapper.getResponse();

		comment.setNickName(ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getUserName());
		comment.setAddDate(DateUtils.getCurrentTime());
		comment.setNickName(ModelManager.getInstance()
				.getAlbumStore().getCurrentUser().getUserName());
		comment.setUserIcon(ModelManager.getInstance()
				.getAlbumStore().getCurrentUser().getIcon());
		// The reply target id and nickname are read from the activity when the result arrives, so
		// they must still describe the target the post was sent for.
		comment.setRefId(this.parent.activity.replyTargetId);
		comment.setRefUserName(this.parent.activity.replyNickname);

		DynamicCommentListActivity.currentDynamic
				.setCommentNum(DynamicCommentListActivity.currentDynamic
						.getCommentNum() + 1);
		DynamicCommentListActivity.commentCountText
				.setText(new StringBuilder(
						String.valueOf(DynamicCommentListActivity.currentDynamic
								.getCommentNum())).toString());

		// The new comment is appended to both displayComments and allComments so the two lists
		// stay in step.
		this.parent.activity.displayComments.add(comment);
		this.parent.activity.allComments.add(comment);
		DynamicCommentListActivity.commentCountText
				.setText(""
						+ DynamicCommentListActivity.currentDynamic
								.getCommentNum());
		this.parent.activity.commentAdapter.notifyDataSetChanged();

		this.parent.activity.inputFooter.doHide();
		MessageDialogs.showMessage(this.parent.activity.thisActivity,
				"评论成功");
	}
}
