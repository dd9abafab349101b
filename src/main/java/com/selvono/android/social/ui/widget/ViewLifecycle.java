/*
 * Interface with paired onStart and onStop callbacks, parameterized by a View subclass.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;

public interface ViewLifecycle<V extends View> {
	void onStart();
	void onStop();
}
