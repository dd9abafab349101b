package com.selvono.android.social.ui.entity;

/**
 * An emoticon: its drawable and the text that stands for it in a message.
 */
public class QQPhiz {

	private int resId;
	private String text;

	public QQPhiz(int resId, String text) {
		this.resId = resId;
		this.text = text;
	}

	public int getResId() {
		return resId;
	}

	public String getText() {
		return text;
	}
}
