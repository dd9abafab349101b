/*
 * Keeps the detail screen's page dots in step with its image pager.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;

final class XQDetailPageChangeListener2
  implements ViewPager.OnPageChangeListener
{
  final EsfXQDetailActivity detailActivity;

  XQDetailPageChangeListener2(EsfXQDetailActivity detailActivity)
  {
    this.detailActivity = detailActivity;
  }

  /**
   * Scroll state and scroll offsets need no action; only a finished page change moves the
   * highlight.
   */
  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int position)
  {
    // The dot at the selected position is highlighted.
    this.detailActivity.highlightDot(position);
  }
}
