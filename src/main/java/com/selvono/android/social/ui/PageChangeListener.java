/*
 * Page change listener for the detail screen's image pager that only reacts when a page is
 * selected, passing its index to the host's selectDot; scroll progress and scroll state are
 * ignored.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
   final EsfRealDetailActivity host;

   PageChangeListener(EsfRealDetailActivity host) {
      this.host = host;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageScrolled(int arg0, float arg1, int arg2) {
   }

   @Override
   public final void onPageSelected(int destPosition) {
      this.host.selectDot(destPosition);
   }
}
