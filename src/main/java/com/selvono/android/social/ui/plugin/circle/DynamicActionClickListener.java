/*
 * Toggles the support state of one dynamic from its row, only when UiUtils.redirectIfNotLoggedIn
 * returns false.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

final class DynamicActionClickListener implements View.OnClickListener {
	private final DynamicViewHolder holder;
    private final int position;

	DynamicActionClickListener(CircleDynamicAdapter circledynamicadapter,
                               DynamicViewHolder DynamicViewHolder, int i) {
		this.adapter = circledynamicadapter;
        this.holder = DynamicViewHolder;
        this.position = i;
	}	

    @Override
    public final void onClick(View v) {
        if(!UiUtils.redirectIfNotLoggedIn(this.adapter.activity)) {
            // The support view is made unclickable before the toggle so a second tap cannot send a
            // duplicate request; toggleSupport receives the holder along with the position.
            holder.supportView.setClickable(false);
            CircleDynamicAdapter.toggleSupport(this.adapter, position, holder);
        }
    }

	final CircleDynamicAdapter adapter;
}
