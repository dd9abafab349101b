/*
 * Handles the token login result on the settings screen. It stores the returned phone in the
 * activity's cachedVersion field and shows the logout row when a phone is present.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.entity.EsfLoginWrapper;
import com.selvono.android.social.model.face.Callback;

final class NavSettingPhoneCallback implements Callback<EsfLoginWrapper>
{
  final NavSettingActivity activity;

  NavSettingPhoneCallback(NavSettingActivity activity)
  {
    this.activity = activity;
  }

  public final void onSucceed(EsfLoginWrapper esfLoginWrapper)
  {
	  if (esfLoginWrapper != null) {
		  this.activity.cachedVersion = esfLoginWrapper.getResponse().getPhone();
	        if (this.activity.cachedVersion != null)
	          this.activity.logoutView.setVisibility(View.VISIBLE);
	      }
  }

  /**
   * A failure changes nothing and leaves the logout row as it was.
   */
  public final void onFail(String errorMessage)
  {
  }
}
