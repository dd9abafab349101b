/*
 * Wraps a single PhoneCaptcha object as the response on top of what EntityWrapper holds.
 */
package com.selvono.android.social.model.entity;

/**
 * 验证码
 */
public class PhoneCaptchaWrapper extends EntityWrapper{

	private PhoneCaptcha response;

	public PhoneCaptcha getResponse() {
		return response;
	}

	public void setResponse(PhoneCaptcha response) {
		this.response = response;
	}

}
