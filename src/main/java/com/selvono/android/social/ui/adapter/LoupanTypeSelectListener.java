/*
 * Receives the row position whose loupan-type check box changed.
 */
package com.selvono.android.social.ui.adapter;

public interface LoupanTypeSelectListener {
	public void onLoupanTypeSelected(int position);
}
