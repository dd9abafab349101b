package com.iflytek.param;

/**
 * Stand-in for the speech SDK's ParamFormat (the SDK can't be had): how a parameter string is
 * written. DEFAULT is "key=value" pairs separated by commas, e.g. "appid=x,asr_ptt=0".
 */
public enum ParamFormat {
	DEFAULT(',', '=');

	final char pairSeparator;
	final char keySeparator;

	ParamFormat(char pairSeparator, char keySeparator) {
		this.pairSeparator = pairSeparator;
		this.keySeparator = keySeparator;
	}
}
