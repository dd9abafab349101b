package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;

final class XQDetailPageChangeListener2
  implements ViewPager.OnPageChangeListener
{
  final EsfXQDetailActivity detailActivity;

  XQDetailPageChangeListener2(EsfXQDetailActivity paramEsfXQDetailActivity)
  {
    this.detailActivity = paramEsfXQDetailActivity;
  }

  @Override
  public final void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  /**
   * Only a page selection is forwarded, with the new page index. Scroll events are ignored.
   */
  @Override
  public final void onPageSelected(int paramInt)
  {
    this.detailActivity.highlightDot(paramInt);
  }
}
