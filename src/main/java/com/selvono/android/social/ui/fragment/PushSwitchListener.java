/*
 * Applies a push switch change on the settings screen. It logs the ids involved, toasts the new
 * state, swaps the switch icon and saves the state under the getui preference. It then reports the
 * state to the server with the city, device, client id, platform and channel, and PushCallback
 * logs the reply.
 */
package com.selvono.android.social.ui.fragment;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.ui.widget.PushSwitchCallback;

final class PushSwitchListener
  implements PushSwitchCallback
{
  final NavSettingActivity activity;

  PushSwitchListener(NavSettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onSwitchChanged(boolean isChecked)
  {
    System.out.println(new StringBuilder(String.valueOf(Constants.CID)).append("---ClientID========================").append(this.activity.deviceId).append("------cityid ").append(this.activity.currentCityId).append("  getui  ").append(isChecked).toString());
    if (isChecked)
    {
      Toast.makeText(this.activity, "推送已打开", Toast.LENGTH_SHORT).show();
      this.activity.pushToggle.setIconResource(R.drawable.switch_on);
      this.activity.prefsEditor.putBoolean("getui", true);
    }
    else
    {
      Toast.makeText(this.activity, "推送已关闭", Toast.LENGTH_SHORT).show();
      this.activity.pushToggle.setIconResource(R.drawable.switch_off);
      this.activity.prefsEditor.putBoolean("getui", false);
    }
    // commit writes the preference synchronously before the server call, so the saved state stays
    // changed even if the request later fails.
    this.activity.prefsEditor.commit();
    ModelManager.getInstance().getAlbumStore().setPushSetting(this.activity.activity, isChecked, this.activity.currentCityId, this.activity.deviceId, Constants.CID, this.activity.platform, this.activity.channel, new PushCallback(this));
  }
}
