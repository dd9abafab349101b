package com.selvono.android.social.ui.adapter;

import android.util.Log;
import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

final class ItemActionClickListener implements View.OnClickListener{
	final DynamicListAdapter4 adapter;
	private final int position;
	
	/**
	 * 
	 * do 项操作点击监听器
	 *
	 * @param adapter
	 * @param position
	 */
	ItemActionClickListener(DynamicListAdapter4 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!UiUtils.redirectIfNotLoggedIn(this.adapter.activity)) {
			// Any exception from the action listener, a null listener included, is caught and
			// logged, so the click never propagates it.
			try {
				this.adapter.actionListener.onItemAction(position);
			} catch (Exception ex) {
				Log.w("ItemActionClickListener", "Item action failed at position " + position, ex);
			}
		}
	}
	
}
