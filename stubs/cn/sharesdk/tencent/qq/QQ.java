package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's QQ platform (the SDK and the platform's sign-in and share services
 * can't be had): a Platform named "QQ"; see Platform for what its actions do.
 */
public class QQ extends Platform {
	public static final String NAME = "QQ";

	public QQ(Context context) {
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
