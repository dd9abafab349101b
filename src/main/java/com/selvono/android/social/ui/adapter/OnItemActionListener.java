/*
 * Callback that receives the list position of an item whose action was triggered.
 */
package com.selvono.android.social.ui.adapter;

public interface OnItemActionListener {
	public void onItemAction(int position);
}
