/*
 * Shares a fixed link to WeChat through ShareSDK, with a title, a blank text and a bundled image,
 * and registers a WechatShareActionListener to receive the result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public final class WechatShareHelper
  {
    public final void shareToWechat(Activity activity)
    {
      Platform platform = ShareSDK.getPlatform(activity, Wechat.NAME);
      // The listener is set before share is called, so the platform has somewhere to report the
      // outcome.
      platform.setPlatformActionListener(new WechatShareActionListener(this, activity));
      Wechat.ShareParams shareParams = new Wechat.ShareParams();
      shareParams.title = "我在用楼吧，可以看到很多楼盘的评论，超真实，赶紧下一个，一起来看吧>>>http://www.download.example/download.aspx";
      shareParams.text = "   ";
      shareParams.shareType = 4;
      shareParams.url = "http://www.download.example/download.aspx";
      // The image is decoded from the activity's resources by a numeric resource id.
      shareParams.imageData = BitmapFactory.decodeResource(activity.getResources(), 2130837600);
      platform.share(shareParams);
    }
  }
