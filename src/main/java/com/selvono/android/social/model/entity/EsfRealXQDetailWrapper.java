/*
 * Extends EntityWrapper with one EsfRealXQDetailInfo response, null until setResponse is called.
 */
package com.selvono.android.social.model.entity;

public class EsfRealXQDetailWrapper extends EntityWrapper{
	/**
	 * 小区详情
	 */
	private EsfRealXQDetailInfo response;
	
	public EsfRealXQDetailInfo getResponse() {
		return response;
	}

	public void setResponse(EsfRealXQDetailInfo response) {
		this.response = response;
	}

}
