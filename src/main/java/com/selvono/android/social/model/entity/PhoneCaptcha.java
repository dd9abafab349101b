package com.selvono.android.social.model.entity;

/**
 * 手机验证码
 */
public class PhoneCaptcha {
	private String captcha;

	public String getCaptcha() {
		return captcha;
	}
}
