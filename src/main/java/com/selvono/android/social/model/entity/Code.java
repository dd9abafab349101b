/*
 * Serializable holder for one int captcha value, read and written through its accessors.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 验证码
 */
public class Code implements Serializable {

	private static final long serialVersionUID = 1L;
	private int captcha;

	public int getCaptcha() {
		return captcha;
	}

	public void setCaptcha(int captcha) {
		this.captcha = captcha;
	}

}
