/*
 * Callback that receives raw MotionEvents; ParallaxTouchHandler uses it to react to ACTION_UP.
 */
package com.selvono.android.social.ui.widget;

import android.view.MotionEvent;

interface TouchListener {

	void onTouchEvent(MotionEvent event);

}
