/*
 * Works like ScrollOnFocusListener but acts only when focus is lost, scrolling scrollView to
 * RelativeLayout01's top offset. Gaining focus does nothing.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ScrollView;

import com.selvono.android.social.R;

final class ScrollOnFocusLostListener implements View.OnFocusChangeListener {
	final LoginRegisterActivity activity;
	
	ScrollOnFocusLostListener(LoginRegisterActivity owner) {
		activity = owner;
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus) {
			((ScrollView) activity.findViewById(R.id.scrollView)).scrollTo(0, activity.findViewById(R.id.RelativeLayout01).getTop());
		}
	}
}
