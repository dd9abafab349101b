/*
 * Callback that is told the position of a scrolled page.
 */
package com.selvono.android.social.ui.helper;

public interface PageScrollListener {

	public abstract void onPageScrolled(int position);
}
