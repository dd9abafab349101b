/*
 * Callback interface with one no-argument method, onRefresh, returning nothing.
 */
package com.selvono.android.social.ui.widget;

public interface RefreshCallback {
	
	void onRefresh();
}
