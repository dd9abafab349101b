/*
 * Extends EntityWrapper with a single Code response, which is null until set.
 */
package com.selvono.android.social.model.entity;

/**
 * 验证码
 */
public class CodeWrapper extends EntityWrapper {

	private Code response;

	public Code getResponse() {
		return response;
	}

	public void setResponse(Code response) {
		this.response = response;
	}

}
