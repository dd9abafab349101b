/*
 * Listens to ShareSDK actions on a WeChat share and acts only on errors, posting a message to the
 * activity's UI thread.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class WechatShareActionListener
    implements PlatformActionListener
  {
    final WechatShareHelper helper;
    private final Activity activity;

    WechatShareActionListener(WechatShareHelper helper, Activity activity)
    {
      this.helper = helper;
      this.activity = activity;
    }

    @Override
    public final void onCancel(Platform platform, int action)
    {
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> result)
    {
    }

    @Override
    public final void onError(Platform platform, int action, Throwable throwable)
    {
      String str = "邀请失败";
      // The general failure text is kept unless the throwable's string form contains
      // WechatClientNotExistException anywhere, which selects the "WeChat not installed" text; a
      // null throwable keeps the general text.
      if (throwable != null && throwable.toString().indexOf("WechatClientNotExistException") != -1)
        str = "未安装微信";
      // The message goes through runOnUiThread, so ToastRunnable runs on the activity's main
      // thread whatever thread reported the error.
      this.activity.runOnUiThread(new ToastRunnable(this, activity, str));
    }
  }
