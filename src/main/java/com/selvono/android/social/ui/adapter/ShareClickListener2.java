/*
 * Forwards a tap on a row's share view to the action callback's onShare with the position captured
 * when the row was bound.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class ShareClickListener2 implements View.OnClickListener {
	final DynamicKuaiDiDaoGouAdapter adapter;
	private final int position;

	ShareClickListener2(DynamicKuaiDiDaoGouAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.actionCallback.onShare(position);
	}
}
