/*
 * Callback that receives the index a user selected, as a plain int.
 */
package com.selvono.android.social.ui.helper;

public interface OnIndexSelectedListener {

	void onIndexSelected(int index);
}
