package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.ModelManager;

/**
 * The Class CommentFetchThread.
 */
final class CommentFetchThread extends Thread
{
		/**
		 * Instantiates a new comment fetch thread.
		 * @param owner the param dynamic fragment
		 */
		CommentFetchThread(DynamicFragment owner)
		{
			super();
			fragment = owner;
		}

		/**
		 * Asks for the user's type in the background.
		 */
		@Override
    public final void run()
		{
				// Called off the UI thread. The user's type goes to fragment.userTypeCallback.
				ModelManager.getInstance().getAlbumStore().getUserType(fragment.getActivity(), fragment.userTypeCallback);
		}

		/** The owning fragment. */
		final DynamicFragment fragment;
}
