/*
 * Adds to EntityWrapper a single SeeHouseDetail response, which stays null until setResponse is
 * called.
 */
package com.selvono.android.social.model.entity;

/**
 * 
 * 看房团详情
 */
public class SeeHouseDetailWrapper extends EntityWrapper {

	private SeeHouseDetail response;

	public SeeHouseDetail getResponse() {
		return response;
	}

	public void setResponse(SeeHouseDetail response) {
		this.response = response;
	}
}
