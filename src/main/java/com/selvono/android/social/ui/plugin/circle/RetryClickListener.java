/*
 * Retries a page load through the adapter's PageRequester with this row's position, only when
 * UiUtils.redirectIfNotLoggedIn returns false.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

final class RetryClickListener implements View.OnClickListener {

	RetryClickListener(CircleDynamicAdapter circledynamicadapter, int i) {
		this.adapter = circledynamicadapter;
		this.position = i;
	}

	@Override
	public final void onClick(View v) {
        if(!UiUtils.redirectIfNotLoggedIn(this.adapter.activity)){
		    // Any exception from requestPage, including a null actionListener, is swallowed so the
		    // click cannot crash the screen.
		    try{
			    this.adapter.actionListener.requestPage(this.position);
            }catch(Exception ex){}
        }
	}

	final CircleDynamicAdapter adapter;
	private final int position;
}
