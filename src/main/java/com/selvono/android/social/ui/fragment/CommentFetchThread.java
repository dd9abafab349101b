package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.ModelManager;

/**
 * The Class CommentFetchThread.
 */
final class CommentFetchThread extends Thread
{
		/**
		 * Instantiates a new comment fetch thread.
		 * @param paramDynamicFragment the param dynamic fragment
		 */
		CommentFetchThread(DynamicFragment paramDynamicFragment)
		{
			super();
			fragment = paramDynamicFragment;
		}

		/**
		 * Runs the request for the fragment's circle in the background.
		 */
		@Override
    public final void run()
		{
				// Called off the UI thread. The result for the fragment's circleId goes to
				// fragment.userTypeCallback.
				ModelManager.getInstance().getAlbumStore().fetchComments(fragment.circleId, fragment.userTypeCallback);
		}

		/** The owning fragment. */
		final DynamicFragment fragment;
}
