package cn.sharesdk.douban;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's Douban platform (the SDK and the platform's sign-in and share services
 * can't be had): a Platform named "Douban"; see Platform for what its actions do.
 */
public class Douban extends Platform {
	public static final String NAME = "Douban";

	public Douban(Context context) {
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
