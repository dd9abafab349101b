package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

/**
 * Deletes the selected comment and reaches the activity through the owning click listener.
 */
final class NewestDynamicCommentDeleteCallback implements Callback {
	final DeleteCommentClickListener owner;

	NewestDynamicCommentDeleteCallback(DeleteCommentClickListener deleteCommentClickListener) {
		owner = deleteCommentClickListener;
	}

	/**
	 * Handle succeed callback for dynamic comment deletion.
	 */
	@Override
	public void onSucceed(Object response) {
		// On success, the selected comment is removed from the shared static list, and the adapter
		// is then given that updated list.
		NewestDynamicDetailActivity.dynamicNewest.getNewestDynamicComments().remove(owner.activity.selectedComment);
		owner.activity.commentListAdapter
				.setItems(NewestDynamicDetailActivity.dynamicNewest.getNewestDynamicComments());
	}

	/**
	 * Handle fail callback for dynamic comment deletion.
	 */
	@Override
	public void onFail(String msg) {
		// The toast uses the activity's application context.
		Toast.makeText(owner.activity.getApplicationContext(), msg,
				Toast.LENGTH_SHORT).show();
	}
}
