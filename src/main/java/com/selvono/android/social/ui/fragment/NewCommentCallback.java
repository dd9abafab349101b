/*
 * Handles the result of posting a comment from a DynamicFragment. On success the returned comment
 * is appended to the comments of the dynamic at selectedIndex, the adapter is refreshed and the
 * comment panel is reset; on failure the message is shown as a toast.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.StringUtils;
import com.selvono.android.social.model.util.UiUtils;

final class NewCommentCallback implements Callback
{
		final DynamicFragment fragment;
		NewCommentCallback(final DynamicFragment owner)
		{
			super();
			fragment = owner;
		}

		/**
		 * On succeed handler.
		 */
		@Override
    public final void onSucceed(Object result)
		{
			// The result must be a CommentNewestBackWrapper, and selectedIndex must still point at
			// the dynamic that was commented on, since the comment is added there.
			Comment comment = ((CommentNewestBackWrapper) result).getResponse();
			// currentNickName holds the current nickname here. When it is non-empty, it overrides
			// the nickname in the returned comment.
			fragment.currentNickName = ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName();
			if (!StringUtils.isEmpty(fragment.currentNickName))
				comment.setNickName(fragment.currentNickName);
			((Dynamic) fragment.dynamics.get(fragment.selectedIndex)).getKuaiXunComments().add(comment);
			fragment.adapter.setDynamics(fragment.dynamics);
			// The panel is cleared only after the list shows the new comment; onFail leaves the
			// panel untouched.
			fragment.commentPanel.reset();
		}

		/**
		 * On fail handler.
		 */
		@Override
    public final void onFail(String message)
		{
			UiUtils.showToastOnUiThread(fragment.getActivity(), message);
		}
}
