/*
 * Builds platform-specific ShareSDK parameters from a share request and starts the share. The
 * constructor records the request and copies reward data from JiFenData into the ShareManager; run
 * appends the link to the text where needed, fills defaults, picks a ShareParams subclass by
 * platform code 1 to 9 and hands it to the platform named by ShareManager.getPlatformName.
 * Completion is reported to ShareActionListener, which reaches back through this object for the
 * context and manager.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;
import android.text.TextUtils;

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

import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.plugin.video.VideoCacheManager;
import com.selvono.android.social.ui.utils.LogI;

final class ShareRunnable implements Runnable {
    final ShareManager manager;

    String content;

    /**
     * Platform code from 1 to 9, matched by the switch in run and also used to look up the
     * platform name.
     */
    int platform;

    String imageUrl;

    /**
     * Replaced with a default link in run when null.
     */
    String url;

    String title;

    /**
     * 1 selects the news logo as the fallback image for WeChat, Moments and QQ; any other value
     * selects the app logo.
     */
    int logoType;

    /**
     * Also read by ShareActionListener and ShareSuccessRunnable; the success path only proceeds
     * when it is an Activity.
     */
    Context context;

    /**
     * Read only in the Moments case, where it makes the text the title.
     */
    boolean useContentTitle = false;

    /**
     * Besides storing the inputs, this copies four JiFenData values into the manager for the later
     * addJifen call. When logged out or without data, the manager keeps whatever values it
     * already held.
     */
    public ShareRunnable(ShareManager manager, Context context, int platform,
            String imageUrl, String content, String url, String title,
            int logoType, boolean useContentTitle) {
        this.context = context;
        this.platform = platform;
        this.imageUrl = imageUrl;
        this.content = content;
        this.url = url;
        this.title = title;
        this.useContentTitle = useContentTitle;
        this.logoType = logoType;
        this.manager = manager;
        JiFenData data = null;
        if (UiUtils.isLoggedIn() && JiFenData.getJiFenData() != null) {
            data = JiFenData.getJiFenData();
            manager.shareType = data.jifentypeid;
            manager.shareTitle = data.giveuserid;
            manager.retryLimit = data.refid;
            manager.retryCount = data.reftypeid;
        }
    }

    @Override
    public void run() {
        // run changes url, content and title in place, so running the same instance twice appends
        // the link to the content again.
        if (url == null) {
            url = "http://www.share-site.example/";
        }
        // WeChat, WeChat Moments and QQ carry the link in their own field
        if (platform != 8 && platform != 4 && platform != 9) {
            // Example: content "Hi" and link L for Sina (2) become "Hi   L" with three spaces; a
            // null content becomes "null   L".
            content += "   " + url;
        }
        // A whitespace-only title is kept as is, since only null and the empty string are
        // replaced.
        if ((title == null) || ("".equals(title))) {
            title = "示例应用";
        }
        // Concatenating with "" means these locals are never null. A null input becomes the text
        // "null", except a null image, which becomes empty.
        String text = "" + content;
        String image = imageUrl == null ? "" : imageUrl;
        String shareTitle = "" + title;
        String link = "" + url;
        Platform.ShareParams sp;
        // Each case builds the params type its platform class defines; only WeChat, Moments and QQ
        // fall back to a bundled logo when no image is given.
        switch (platform) {
            // QZone takes the link as both titleUrl and siteUrl.
            case 1: {
                QZone.ShareParams params = new QZone.ShareParams();
                sp = params;
                params.title = shareTitle;
                params.titleUrl = link;
                params.imageUrl = image;
                params.text = text;
                params.site = "示例应用";
                params.siteUrl = link;
                break;
            }
            // Sina gets only text and image, so the link rides in the text appended above, plus a
            // fixed attribution suffix.
            case 2: {
                SinaWeibo.ShareParams params = new SinaWeibo.ShareParams();
                sp = params;
                params.text = text + " (分享自 @示例应用官网)";
                params.imageUrl = image;
                break;
            }
            // Tencent Weibo likewise gets only text and image, with the link inside the text.
            case 3: {
                TencentWeibo.ShareParams params = new TencentWeibo.ShareParams();
                sp = params;
                params.text = text;
                params.imageUrl = image;
                break;
            }
            case 4: {
                Wechat.ShareParams params = new Wechat.ShareParams();
                params.shareType = 4;
                params.title = shareTitle;
                params.text = text;
                // Because null was turned into an empty string above, this covers a missing image
                // too; the logo path then goes into imagePath instead of imageUrl.
                if (TextUtils.isEmpty(image)) {
                    params.imagePath = logoType == 1
                            ? VideoCacheManager.getCachedPath("assets://pic/share_news_logo.png")
                            : VideoCacheManager.getCachedPath("assets://pic/share_app_logo.png");
                } else {
                    params.imageUrl = image;
                }
                params.url = link;
                // Logs the chosen imagePath, which stays unset when an image URL is used.
                LogI.e("test1", params.imagePath);
                sp = params;
                break;
            }
            // Renren puts the user text in comment and a fixed phrase in text.
            case 5: {
                Renren.ShareParams params = new Renren.ShareParams();
                sp = params;
                params.title = shareTitle;
                params.text = "来自示例应用";
                params.titleUrl = link;
                params.comment = text;
                params.imageUrl = image;
                break;
            }
            // Douban receives the image string as imagePath rather than imageUrl.
            case 6: {
                Douban.ShareParams params = new Douban.ShareParams();
                sp = params;
                params.text = text;
                params.imagePath = image;
                break;
            }
            // Short message clears address and title and sends only the text, which already
            // contains the link.
            case 7: {
                ShortMessage.ShareParams params = new ShortMessage.ShareParams();
                sp = params;
                params.address = "";
                params.title = "";
                params.text = text;
                break;
            }
            // Moments sets no separate text field; with useContentTitle the text itself becomes
            // the title.
            case 8: {
                WechatMoments.ShareParams params = new WechatMoments.ShareParams();
                params.shareType = 4;
                if (useContentTitle) {
                    params.title = text;
                } else {
                    params.title = shareTitle;
                }
                if (TextUtils.isEmpty(image)) {
                    params.imagePath = logoType == 1
                            ? VideoCacheManager.getCachedPath("assets://pic/share_news_logo.png")
                            : VideoCacheManager.getCachedPath("assets://pic/share_app_logo.png");
                } else {
                    params.imageUrl = image;
                }
                params.url = link;
                sp = params;
                break;
            }
            // QQ uses titleUrl for the link, like QZone, and shares the logo fallback with the
            // WeChat cases.
            case 9: {
                QQ.ShareParams params = new QQ.ShareParams();
                params.title = shareTitle;
                params.text = text;
                if (TextUtils.isEmpty(image)) {
                    params.imagePath = logoType == 1
                            ? VideoCacheManager.getCachedPath("assets://pic/share_news_logo.png")
                            : VideoCacheManager.getCachedPath("assets://pic/share_app_logo.png");
                } else {
                    params.imageUrl = image;
                }
                params.titleUrl = link;
                sp = params;
                break;
            }
            // Codes outside 1 to 9 leave the params null when share is called.
            default:
                sp = null;
                break;
        }
        Platform p = ShareSDK.getPlatform(context,
                ShareManager.getPlatformName(platform));
        // The listener is attached before share so that completion reaches ShareActionListener.
        p.setPlatformActionListener(new ShareActionListener(this));
        p.share(sp);
    }
}
