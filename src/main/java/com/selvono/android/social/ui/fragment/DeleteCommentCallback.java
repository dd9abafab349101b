package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * The Class DeleteCommentCallback.
 */
final class DeleteCommentCallback implements Callback
{
		/**
		 * Instantiates a new delete comment callback.
		 * @param owner the param dynamic fragment
		 */
		DeleteCommentCallback(DynamicFragment owner)
		{
			super();
			fragment = owner;
		}

		/**
		 * On callback succeed handler.
		 * @param result the param object
		 */
		@Override
    public final void onSucceed(Object result)
		{
			// A success with no selected comment changes nothing. Removal uses selectedIndex and
			// selectedComment, so both must still match the deleted comment.
			if (fragment.selectedComment != null)
			{
				((Dynamic) fragment.dynamics.get(fragment.selectedIndex)).getKuaiXunComments().remove(fragment.selectedComment);
				fragment.adapter.setDynamics(fragment.dynamics);
			}
		}

		/**
		 * On callback failed.
		 * @param message the param string
		 */
		@Override
    public final void onFail(String message)
		{
			// On failure the list is left unchanged and only the message is shown.
			UiUtils.showToastOnUiThread(fragment.getActivity(), message);
		}

		/** The owning fragment. */
		final DynamicFragment fragment;
}
