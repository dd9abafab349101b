/*
 * Handles a tap in the share popup by toggling the dynamic's collection state. The tapped index is
 * not read, so every item does the same thing: a collected dynamic is removed from the collection
 * and any other is added, through static CircleDynamicAdapter methods.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.Dynamic;

final class SharePopupItemClickListener implements AdapterView.OnItemClickListener {

	SharePopupItemClickListener(SharePopupClickListener sharepopupclicklistener, Dynamic dynamic) {
		this.listener = sharepopupclicklistener;
		this.dynamic = dynamic;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		if (this.dynamic.isIsCollection()) {
			CircleDynamicAdapter.cancelCollection(this.listener.adapter, this.dynamic);
		} else {
			CircleDynamicAdapter.addCollection(this.listener.adapter, this.dynamic);
		}
	}

	final SharePopupClickListener listener;
	private final Dynamic dynamic;
}
