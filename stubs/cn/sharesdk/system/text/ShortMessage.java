package cn.sharesdk.system.text;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's ShortMessage platform (the SDK and the platform's sign-in and share services
 * can't be had): a Platform named "ShortMessage"; see Platform for what its actions do.
 */
public class ShortMessage extends Platform {
	public static final String NAME = "ShortMessage";

	public ShortMessage(Context context) {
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
