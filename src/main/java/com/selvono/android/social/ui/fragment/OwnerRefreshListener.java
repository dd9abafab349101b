package com.selvono.android.social.ui.fragment;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * The Class OwnerRefreshListener.
 */
final class OwnerRefreshListener implements ViewActionListener<ListView>
{

		/**
		 * Instantiates a new owner refresh listener.
		 * @param fragment the param fragment circle owner
		 */
		OwnerRefreshListener(FragmentCircleOwner fragment)
		{
			super();
			owner = fragment;
		}

		/**
		 * On refresh handler.
		 */
		@Override
    public final void onAction()
		{
			// Every refresh gesture re-requests the dynamics through the owner fragment. This
			// listener keeps no state of its own.
			owner.requestDynamics();
		}

		/** The owning fragment. */
		final FragmentCircleOwner owner;
}
