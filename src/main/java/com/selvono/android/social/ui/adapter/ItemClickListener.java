/*
 * Forwards every click to the adapter's abstract onItemViewClick, so one shared listener can serve
 * all comment panels.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener{
	final DynamicListAdapter adapter;
	ItemClickListener( DynamicListAdapter adapter){
		this.adapter=adapter;
	}
	@Override
	public final void onClick(android.view.View v) {
		adapter.onItemViewClick(v);
	} 
}
