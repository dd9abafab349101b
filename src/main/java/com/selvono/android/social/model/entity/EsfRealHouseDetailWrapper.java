/*
 * Extends EntityWrapper with one EsfRealHouseDetailInfo response, null until setResponse is
 * called.
 */
package com.selvono.android.social.model.entity;

public class EsfRealHouseDetailWrapper  extends EntityWrapper{
	/**
	 * 房源详情
	 */
	private EsfRealHouseDetailInfo response;
	
	public EsfRealHouseDetailInfo getResponse() {
		return response;
	}

	public void setResponse(EsfRealHouseDetailInfo response) {
		this.response = response;
	}

}
