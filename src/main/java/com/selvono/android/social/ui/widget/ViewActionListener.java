/*
 * Callback with a single no-argument onAction method, parameterized by a View subclass.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;

public interface ViewActionListener<V extends View> {
	void onAction();
}
