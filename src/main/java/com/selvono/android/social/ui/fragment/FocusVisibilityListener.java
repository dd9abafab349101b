package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.R;

/**
 * Hides the tab bar while the watched view has focus and shows it again afterwards.
 */
final class FocusVisibilityListener implements View.OnFocusChangeListener
{
		final DynamicFragment fragment;
		FocusVisibilityListener(final DynamicFragment owner)
		{
			super();
			fragment = owner;
		}

		/**
		 * On focus change.
		 * @param view the param view
		 * @param hasFocus the hasFocus
		 */
		@Override
    public final void onFocusChange(View view, boolean hasFocus)
		{
			// GONE also frees the bar's layout space while the watched view has focus. VISIBLE
			// restores it when focus leaves.
			if (hasFocus)
				fragment.getActivity().findViewById(R.id.rl_tab).setVisibility(View.GONE);
			else
				fragment.getActivity().findViewById(R.id.rl_tab).setVisibility(View.VISIBLE);
		}
}
