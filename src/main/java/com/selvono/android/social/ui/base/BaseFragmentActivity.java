package com.selvono.android.social.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.selvono.android.social.ui.utils.ActivityUtils;

/**
 * Base of the screens that hold fragments: each one stands in ActivityUtils' stack of opened
 * activities while it lives.
 */
public class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtils.getInstance().addActivityToStack(this);
	}

	/**
	 * The support library served here (r7) has no onResumeFragments; later versions call it from
	 * onPostResume once the fragments have resumed, and MainActivity overrides it.
	 */
	@Override
	protected void onPostResume() {
		super.onPostResume();
		onResumeFragments();
	}

	protected void onResumeFragments() {
	}

	@Override
	protected void onDestroy() {
		ActivityUtils.getInstance().removeActivityFromStack(this);
		super.onDestroy();
	}
}
