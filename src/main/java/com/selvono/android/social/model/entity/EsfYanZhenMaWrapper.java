/*
 * Extends EntityWrapper with one EsfYanZhenMaEntity response, which stays null until setResponse
 * supplies it.
 */
package com.selvono.android.social.model.entity;

public class EsfYanZhenMaWrapper extends EntityWrapper{
	
	/********接收验证码******/
	private EsfYanZhenMaEntity response;

	public EsfYanZhenMaEntity getResponse() {
		return response;
	}

	public void setResponse(EsfYanZhenMaEntity response) {
		this.response = response;
	}

}
