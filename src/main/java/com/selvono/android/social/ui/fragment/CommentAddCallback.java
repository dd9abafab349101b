/*
 * Handles the server reply to posting a comment. On success it appends the returned comment to the
 * dynamic the user last clicked, refreshes the adapter and clears the reply box. On failure it
 * only shows the message as a toast.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.StringUtils;
import com.selvono.android.social.model.util.UiUtils;

final class CommentAddCallback implements Callback {
	
	final CircleDynamicFragment owner;
	
	CommentAddCallback(CircleDynamicFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public final void onSucceed(Object object) {
		CommentWrapper2 wrapper = (CommentWrapper2) object;
		Comment comNew = wrapper.getResponse();
		// The current user's nickname replaces the one in the returned comment when it is
		// non-empty, so the new entry shows the poster's name at once.
		owner.replyNickname = ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getNickName();
		if (!StringUtils.isEmpty(owner.replyNickname))
			comNew.setNickName(owner.replyNickname);
		// Depends on clickedPosition still indexing the dynamic the comment was written for when
		// the reply arrives.
		Dynamic dy = (Dynamic) owner.dynamics.get(owner.clickedPosition);
		// List type 0 keeps comments in getDynamicComments, and every other type uses the
		// newest-comments list.
		if ((owner.listType == 0))
			dy.getDynamicComments().add(comNew);
		else
			dy.getNewestDynamicComments().add(comNew);
		owner.adapter.setDynamics(owner.dynamics);
		owner.replySender.reset();
	}

	@Override
	public final void onFail(String msg) {
		UiUtils.showToastOnUiThread(owner.getActivity(), msg);
	}
}
