package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.ui.adapter.DynamicEventListener;

/**
 * Item event listener of a {@link DynamicFragment} that adds no handling of its own.
 */
final class EmptyItemListener implements DynamicEventListener
{

		/**
		 * Instantiates a new empty item listener.
		 * @param owner the param dynamic fragment
		 */
		EmptyItemListener(DynamicFragment owner)
		{
			super();
			// Only keeps the fragment reference. No event is handled here.
			fragment = owner;
		}

		/** The owning fragment. */
		final DynamicFragment fragment;
}
