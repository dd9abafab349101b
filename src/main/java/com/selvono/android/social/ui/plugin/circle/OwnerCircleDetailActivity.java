/*
 * Fills in the base fragment activity's hooks with empty bodies, a layout id of 0 and loading
 * disabled.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.ui.base.MBaseFragmentActivity;

public class OwnerCircleDetailActivity extends MBaseFragmentActivity {
	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	public final void reload() {
		
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}
}
