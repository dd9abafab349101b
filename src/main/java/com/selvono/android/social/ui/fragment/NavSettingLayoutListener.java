/*
 * Before a draw of the NavSettingActivity settings screen, gives the logout, introduce,
 * version-check and login-state rows the same height as the toggle row, so that all five rows line
 * up.
 */
package com.selvono.android.social.ui.fragment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class NavSettingLayoutListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final NavSettingActivity activity;

  NavSettingLayoutListener(NavSettingActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onPreDraw()
  {
    // For a toggle row measured at 120 pixels, each of the four rows is set to 120.
    int height = this.activity.toggleRow.getHeight();
    ViewGroup.LayoutParams logoutParams = this.activity.logoutView.getLayoutParams();
    logoutParams.height = height;
    this.activity.logoutView.setLayoutParams(logoutParams);
    ViewGroup.LayoutParams introduceParams = this.activity.introduceView.getLayoutParams();
    introduceParams.height = height;
    this.activity.introduceView.setLayoutParams(introduceParams);
    ViewGroup.LayoutParams versionCheckParams = this.activity.versionCheckView.getLayoutParams();
    versionCheckParams.height = height;
    this.activity.versionCheckView.setLayoutParams(versionCheckParams);
    ViewGroup.LayoutParams loginStateParams = this.activity.loginStateView.getLayoutParams();
    loginStateParams.height = height;
    this.activity.loginStateView.setLayoutParams(loginStateParams);
    // Returning true lets the current draw pass go ahead.
    return true;
  }
}
