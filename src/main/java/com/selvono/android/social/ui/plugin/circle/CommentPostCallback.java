/*
 * Finishes a comment post. On success it closes the loading dialog, clears and hides the input
 * footer, adds one to the comment count of the post at the index the response reports, and redraws
 * the list. On failure it closes the dialog and shows the message.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CommentPostCallback implements Callback {
	final CommentInputCallback parent;

	CommentPostCallback(CommentInputCallback commentInputCallback) {
		parent = commentInputCallback;
	}

	@Override
	public void onSucceed(Object response) {
		CommentWrapper2 responseComment = (CommentWrapper2) response;
		parent.owner.loadingDialog.cancel();
		parent.owner.inputFooter.resetInput();

		// The index comes from the response, not from a captured position. For example, index 3
		// with 5 comments becomes 6.
		int dynamicIndex = responseComment.getDynamicIndex();
		parent.owner.dynamics.get(dynamicIndex).setCommentNum(
				parent.owner.dynamics.get(dynamicIndex).getCommentNum() + 1);
		parent.owner.notifyDataSetChanged();
		parent.owner.inputFooter.doHide();
		MessageDialogs.showMessage(parent.owner.activity, "评论成功");
	}

	@Override
	public void onFail(String message) {
		parent.owner.loadingDialog.cancel();
		UiUtils.showToastOnUiThread(parent.owner.activity, message);
	}
}
