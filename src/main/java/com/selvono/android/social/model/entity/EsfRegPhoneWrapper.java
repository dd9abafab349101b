/*
 * Extends EntityWrapper with one EsfRegPhoneEntity response; the wrapped object is null until
 * setResponse is called.
 */
package com.selvono.android.social.model.entity;

public class EsfRegPhoneWrapper extends EntityWrapper{
	
	/**********注册验证手机号包装***********/
	
	private EsfRegPhoneEntity response;

	public EsfRegPhoneEntity getResponse() {
		return response;
	}

	public void setResponse(EsfRegPhoneEntity response) {
		this.response = response;
	}

}
