package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's SinaWeibo platform (the SDK and the platform's sign-in and share services
 * can't be had): a Platform named "SinaWeibo"; see Platform for what its actions do.
 */
public class SinaWeibo extends Platform {
	public static final String NAME = "SinaWeibo";

	public SinaWeibo(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return NAME;
	}

	/** The share fields this platform takes. */
	public static class ShareParams extends Platform.ShareParams {
	}
}
