/*
 * Entry point to ShareSDK for authorization, sharing, profile fetches and Sina Weibo friend lists.
 * getPlatformName maps integer platform IDs to ShareSDK platform names. Each request installs a
 * fresh listener on the platform before starting it, so results travel back through that
 * listener's notifiers to the caller's Callback on the UI thread. Shares are queued as
 * ShareRunnable tasks on a single-thread executor, and the constructor also starts a thread that
 * prepares and uploads the app logo.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import cn.sharesdk.douban.Douban;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selvono.android.social.model.entity.SinaUserWrapper;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ShareManager {
  Context context;
  int shareType;
  int retryLimit;
  int retryCount;
  String shareTitle;

  public ShareManager(Context context) {
    this.context = context;
    // With one core and one maximum thread, queued shares run one at a time in submission order.
    // With no capacity given, the queue holds up to Integer.MAX_VALUE tasks.
    executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
        new ThreadPoolExecutor.DiscardOldestPolicy());
    // The SDK is initialised before ShareLogoCopier starts, since that thread calls
    // ShareSDK.getPlatform at once.
    ShareSDK.initSDK(context); // share init
    ShareLogoCopier copier = new ShareLogoCopier(this);
    copier.start();
  }

  public void authorizePlatform(Callback<String> callback, Activity activity, int platform) {
    // Without a network, the callback fails at once on the calling thread and no dialog is shown.
    if (!NetworkUtils.isNetworkAvailable(activity)) {
      callback.onFail("网络不给力");
    } else {
      Dialog pd = LoadingDialog.showWithMessage(activity, "正在授权...");
      pd.show();
      Platform shareSdkPlat = ShareSDK.getPlatform(activity, getPlatformName(platform));
      // The listener is set before showUser so that every outcome reaches it and dismisses the
      // dialog.
      shareSdkPlat.setPlatformActionListener(new ShareAuthListener(this, activity, pd, callback));
      shareSdkPlat.showUser(null);
    }
  }

  public static boolean isPlatformValid(Activity activity, int platformID) {
    Platform shareSdkPlat = ShareSDK.getPlatform(activity, getPlatformName(platformID));
    return shareSdkPlat.isValid();
  }

  public static void removeAllAccounts(Context context) {
    // Clears IDs 2, 1, 3, 5, 6 and 8; Wechat (4), ShortMessage (7) and QQ (9) are not touched.
    ShareSDK.getPlatform(context, getPlatformName(2)).removeAccount();
    ShareSDK.getPlatform(context, getPlatformName(1)).removeAccount();
    ShareSDK.getPlatform(context, getPlatformName(3)).removeAccount();
    ShareSDK.getPlatform(context, getPlatformName(5)).removeAccount();
    ShareSDK.getPlatform(context, getPlatformName(6)).removeAccount();
    ShareSDK.getPlatform(context, getPlatformName(8)).removeAccount();
  }

  static String getPlatformName(int platformID) {
    // IDs 1 to 9 map to ShareSDK platform names, and any other ID returns null.
    // ProfileInfoListener's type codes use the same numbering.
    switch (platformID) {
      case 1:
        return QZone.NAME;
      case 2:
        return SinaWeibo.NAME;
      case 3:
        return TencentWeibo.NAME;
      case 4:
        return Wechat.NAME;
      case 5:
        return Renren.NAME;
      case 6:
        return Douban.NAME;
      case 7:
        return ShortMessage.NAME;
      case 8:
        return WechatMoments.NAME;
      case 9:
        return QQ.NAME;
      default:
        return null;
    }
  }

  /**
   * Each share overload only enqueues a ShareRunnable and returns; the work happens later on the
   * executor's thread.
   */
  public void share(Context context, int platformID, String imageUrl, String shareText, String pageURL) {
    // No title, image type 0 and no forced retry.
    executor.execute(new ShareRunnable(this, context, platformID, imageUrl, shareText, pageURL, null, 0, false));
  }

  public void share(Context context, int platformID, String imageUrl, String shareText, String pageURL,
      String shareTitle, int imageType) {
    executor.execute(new ShareRunnable(this, context, platformID, imageUrl, shareText, pageURL, shareTitle, imageType, false));
  }

  public void share(Context context, int platformID, String imageUrl, String shareText,
      String pageURL, String shareTitle, int imageType, boolean forceRetry) {
    executor.execute(new ShareRunnable(this, context, platformID, imageUrl, shareText, pageURL, shareTitle, imageType, forceRetry));
  }

  private ThreadPoolExecutor executor;

  public void fetchUserProfile(Callback<User> callback, Activity activity, int platformID) {
    // Unlike authorizePlatform, there is no network check or progress dialog. The ID is also
    // handed to the listener so it can choose which response fields to read.
    Platform shareSdkPlat = ShareSDK.getPlatform(activity, getPlatformName(platformID));
    shareSdkPlat.setPlatformActionListener(new ProfileInfoListener(this, activity, platformID, callback));
    shareSdkPlat.showUser(null);
  }

  public void listSinaFriends(Callback<SinaUserWrapper> callback, Activity activity) {
    Platform plat = ShareSDK.getPlatform(activity, getPlatformName(2));
    plat.setPlatformActionListener(new SinaFriendsListener(this, activity, callback));
    // Always targets Sina Weibo (ID 2), and SinaFriendsListener converts the result to a
    // SinaUserWrapper.
    plat.listFriend(200, 0, null);
  }

  public void listSinaBilateralFriends(Callback<SinaUserWrapper> callback, Activity activity) {
    Platform plat = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
    plat.setPlatformActionListener(new SinaBilateralListener(this, activity, callback));

    HashMap<String, Object> params = new HashMap<String, Object>();
    params.put("count", 200);
    params.put("page", 1);

    // Calls the bilateral-friends endpoint directly with count 200 and page 1.
    // SinaBilateralListener parses the response the same way as the friends list.
    plat.customerProtocol("https://api.weibo.com/2/friendships/friends/bilateral.json", "GET", (short) 5, params, null);
  }
}
