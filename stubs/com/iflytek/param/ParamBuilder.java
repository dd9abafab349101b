package com.iflytek.param;

import android.content.Context;

/**
 * Stand-in for the speech SDK's ParamBuilder (the SDK can't be had): writes the parameter strings
 * the engine is started and a session is begun with.
 */
public final class ParamBuilder {
	private ParamBuilder() {
	}

	/** The configured parameters (appid and the like), plus the app's package. */
	public static String buildInitParams(Context context, SpeechConfig config) {
		ParamMap map = new ParamMap();
		map.parse(config.getParams().toString(ParamFormat.DEFAULT), ParamFormat.DEFAULT);
		if (context != null)
			map.parse("app_name=" + context.getPackageName(), ParamFormat.DEFAULT);
		return map.toString(ParamFormat.DEFAULT);
	}

	/**
	 * The session's parameters: the configured ones, the sample rate, the caller's own, and
	 * whether the engine should detect the end of speech itself.
	 */
	public static String buildSessionParams(Context context, String sessionParams, SpeechConfig config,
			boolean detectSpeechEnd) {
		ParamMap map = new ParamMap();
		map.parse(config.getParams().toString(ParamFormat.DEFAULT), ParamFormat.DEFAULT);
		map.parse("sample_rate=" + config.getRate().hz, ParamFormat.DEFAULT);
		map.parse(sessionParams, ParamFormat.DEFAULT);
		map.parse("vad_enable=" + (detectSpeechEnd ? 1 : 0), ParamFormat.DEFAULT);
		return map.toString(ParamFormat.DEFAULT);
	}
}
