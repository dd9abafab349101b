/*
 * Turns a platform's user-profile response into a User and passes each outcome to the caller's
 * callback on the UI thread through a notifier runnable. ShareManager.fetchUserProfile supplies
 * the platform ID, and that ID selects which response keys are read.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

import java.util.HashMap;

final class ProfileInfoListener implements PlatformActionListener {
  private final Activity activity;
  private final int platformType;
  private final Callback<User> resultCallback;

  ProfileInfoListener(ShareManager manager, Activity activity, int type, Callback<User> callback) {
    this.manager = manager;
    this.activity = activity;
    platformType = type;
    resultCallback = callback;
  }

  public void onError(Platform platform, int actin, Throwable t) {
    activity.runOnUiThread(new ProfileFailNotifier(this, resultCallback));
  }

  public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    User user = new User();
    // IDs follow ShareManager.getPlatformName: 2 is Sina Weibo, 1 is QZone, 3 is Tencent Weibo and
    // 4 is Wechat. Any other ID yields a User with no icon or nickname set, which is still
    // reported as success.
    if (platformType == 2) {
      user.setUserIcon((String) res.get("avatar_large"));
      user.setNickName((String) res.get("name"));
    }
    if (platformType == 1) {
      user.setUserIcon((String) res.get("figureurl_qq_2"));
      user.setNickName((String) res.get("nickname"));
    }
    if (platformType == 3) {
      // The head value gets "/100" appended, so a head of h becomes h/100.
      user.setUserIcon((String) res.get("head") + "/100");
      user.setNickName((String) res.get("nick"));
    }
    if (platformType == 4) {
      user.setUserIcon((String) res.get("headimgurl"));
      user.setNickName((String) res.get("nickname"));
    }

    activity.runOnUiThread(new ProfileSuccessNotifier(this, resultCallback, user));
  }

  public void onCancel(Platform platform, int action) {
    activity.runOnUiThread(new ProfileCancelNotifier(this, resultCallback));
  }

  final ShareManager manager;

}
