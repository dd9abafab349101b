package cn.sharesdk.renren;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's Renren platform (the SDK and the platform's sign-in and share services
 * can't be had): a Platform named "Renren"; see Platform for what its actions do.
 */
public class Renren extends Platform {
	public static final String NAME = "Renren";

	public Renren(Context context) {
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
