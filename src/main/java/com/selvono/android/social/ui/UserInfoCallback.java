/*
 * Handles the reply to the phone-change request on the user info screen. On failure it closes the
 * loading dialog and shows the message through StringHelper.feedbackContent. On success it frees
 * the avatar bitmap, saves the phone number in shared preferences, and opens the publish screen.
 * The last argument of that call depends on esfType.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class UserInfoCallback
  implements Callback
{
  final EsfUserInfoPhoneActivity userInfoActivity;

  UserInfoCallback(EsfUserInfoPhoneActivity userInfoActivity)
  {
    this.userInfoActivity = userInfoActivity;
  }

  @Override
  public final void onFail(String message)
  {
    this.userInfoActivity.loadingDialog.dismiss();
    Toast.makeText(this.userInfoActivity, StringHelper.feedbackContent(message), Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onSucceed(Object result)
  {
    this.userInfoActivity.loadingDialog.dismiss();
    // The avatar bitmap is recycled before the screen is left, so it must not be drawn afterwards.
    AppUtils2.recycleBitmap(this.userInfoActivity.avatarBitmap);
    EsfSharedPreUtils prefs = EsfSharedPreUtils.createEsfPhone(this.userInfoActivity);
    String phone = this.userInfoActivity.phoneNumber;
    // The phone from the activity is saved before navigating, so the next screen can read it from
    // preferences.
    prefs.setEsfPhone(phone);
    // An esfType of "czf" passes 1 as the last argument, and any other value, null included,
    // passes 4.
    if ("czf".equals(this.userInfoActivity.esfType))
    {
      EsfRealPublishActivity.start(this.userInfoActivity, 0, 0, 1);
      return;
    }
    EsfRealPublishActivity.start(this.userInfoActivity, 0, 0, 4);
  }
}
