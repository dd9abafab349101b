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
		 * @param paramFragmentCircleOwner the param fragment circle owner
		 */
		OwnerRefreshListener(FragmentCircleOwner paramFragmentCircleOwner)
		{
			super();
			owner = paramFragmentCircleOwner;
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
