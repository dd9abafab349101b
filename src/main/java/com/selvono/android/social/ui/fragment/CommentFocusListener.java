/*
 * Hides the activity's layout_menu view while the watched view has focus, and shows it again once
 * focus is lost.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.R;

final class CommentFocusListener implements View.OnFocusChangeListener {

	final CircleDynamicFragment owner;
	
	CommentFocusListener(CircleDynamicFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus){
			// The menu is looked up through the activity on every change, so getActivity() must be
			// non-null whenever focus moves.
			owner.getActivity().findViewById(R.id.layout_menu).setVisibility(View.GONE);
		} else{
			owner.getActivity().findViewById(R.id.layout_menu).setVisibility(View.VISIBLE);
		}
	}
}
