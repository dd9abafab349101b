package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.douban.Douban;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Stand-in for ShareSDK's entry class (the SDK and the platforms' sign-in and share services
 * can't be had): hands out the platform of a given NAME. See Platform for what its actions do.
 */
public class ShareSDK {
	private static Context appContext;

	public static void initSDK(Context context) {
		appContext = context.getApplicationContext();
	}

	/** A new platform object for the name, or null for a name no platform has. */
	public static Platform getPlatform(Context context, String name) {
		if (name == null)
			return null;
		Context ctx = context != null ? context : appContext;
		if (QZone.NAME.equals(name))
			return new QZone(ctx);
		if (SinaWeibo.NAME.equals(name))
			return new SinaWeibo(ctx);
		if (TencentWeibo.NAME.equals(name))
			return new TencentWeibo(ctx);
		if (Wechat.NAME.equals(name))
			return new Wechat(ctx);
		if (WechatMoments.NAME.equals(name))
			return new WechatMoments(ctx);
		if (Renren.NAME.equals(name))
			return new Renren(ctx);
		if (Douban.NAME.equals(name))
			return new Douban(ctx);
		if (ShortMessage.NAME.equals(name))
			return new ShortMessage(ctx);
		if (QQ.NAME.equals(name))
			return new QQ(ctx);
		return null;
	}
}
