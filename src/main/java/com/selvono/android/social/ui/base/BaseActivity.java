package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.os.Bundle;

import com.selvono.android.social.ui.utils.ActivityUtils;

/**
 * Base of the plain screens: each one stands in ActivityUtils' stack of opened activities while it
 * lives.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtils.getInstance().addActivityToStack(this);
	}

	@Override
	protected void onDestroy() {
		ActivityUtils.getInstance().removeActivityFromStack(this);
		super.onDestroy();
	}
}
