/*
 * Extends ViewPager.OnPageChangeListener without adding methods, so implementers supply its page
 * scrolled, selected and state-changed callbacks.
 */
package com.selvono.android.social.ui.widget;

import android.support.v4.view.ViewPager;

public interface ViewPagerPageListener extends ViewPager.OnPageChangeListener {

}
