package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.DynamicService;

/**
 * The Class DynamicLoadThread.
 */
final class DynamicLoadThread extends Thread
{
		/**
		 * Instantiates a new dynamic load thread.
		 * @param owner the param dynamic fragment
		 */
		DynamicLoadThread(DynamicFragment owner)
		{
			super();
			fragment = owner;
		}

		/**
		 * Requests the dynamics in the background.
		 */
		@Override
    public final void run()
		{
				// The request is made off the UI thread. Its result goes to
				// fragment.dynamicsCallback, with type 0 and lastRefreshTime as given.
				DynamicService service = ModelManager.getInstance().getGroupStore();
				service.getDynamicsByType(fragment.getActivity(), fragment.dynamicsCallback, 0, fragment.lastRefreshTime);
		}

		/** The owning fragment. */
		final DynamicFragment fragment;
}
