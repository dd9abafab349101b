/*
 * Callback that receives a vertical step dY and a direction flag. ParallaxScrollHandler returns
 * true from it only when it shrinks the header.
 */
package com.selvono.android.social.ui.widget;

interface ScrollListener {
	public boolean onScroll(int dY, boolean up);
}
