/*
 * Marker interface with no methods, parameterized by a View subclass.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;

public interface ViewBound<V extends View> {
	
}
