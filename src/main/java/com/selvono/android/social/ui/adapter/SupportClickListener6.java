/*
 * Starts a like toggle for the item at a fixed position, but only once the user is logged in.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

final class SupportClickListener6 implements View.OnClickListener {
	final DynamicListAdapter4 adapter;
	private final DynamicViewHolder2 holder;
	private final int position;

	SupportClickListener6(DynamicListAdapter4 adapter,
			DynamicViewHolder2 holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!UiUtils.redirectIfNotLoggedIn(this.adapter.activity)) {
			// The icon is disabled before toggleSupport so repeated taps do nothing until a result
			// callback makes it clickable again, as the support callbacks do.
			this.holder.supportIcon.setClickable(false);
			DynamicListAdapter4.toggleSupport(this.adapter, this.position,
					this.holder);
		}
	}
}
