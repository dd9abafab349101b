package com.selvono.android.social.model.entity;

/**
 * 手机验证码
 */
public class PhoneCaptcha {
	private int captcha;

	public int getCaptcha() {
		return captcha;
	}
}
