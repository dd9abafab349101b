/*
 * Holds a reference to the HouseNewsActivity it was created for; its body does nothing beyond
 * storing it.
 */
package com.selvono.android.social.ui.plugin.news;

import com.selvono.android.social.ui.widget.OnTabReselectListener;

final class HouseNewsCallbackListener implements OnTabReselectListener {

	final HouseNewsActivity activity;

	HouseNewsCallbackListener(final HouseNewsActivity activity) {
		this.activity = activity;
	}
}
