/*
 * On any focus change of the watched view, gained or lost, it scrolls the activity's scrollView to
 * the vertical offset given by RelativeLayout01's top.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ScrollView;

import com.selvono.android.social.R;

final class ScrollOnFocusListener implements View.OnFocusChangeListener {
	final LoginRegisterActivity activity;
	
	ScrollOnFocusListener(LoginRegisterActivity owner) {
		activity = owner;
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		((ScrollView) activity.findViewById(R.id.scrollView)).scrollTo(0, activity.findViewById(R.id.RelativeLayout01).getTop());
	}
}
