package com.iflytek.speech;

/**
 * Stand-in for the speech SDK's obfuscated recognition result "a" (the SDK can't be had): a
 * piece of recognized text, in field a.
 */
public class a {
	public String a;

	public a(String text) {
		this.a = text;
	}
}
