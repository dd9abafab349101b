package com.selvono.android.social.model.entity;

/**
 * Unlike the surrounding entities, this is not Serializable. The response is a bare String beside
 * the Meta, which the task checks as every wrapper's.
 */
public class VerifyInviteCode extends EntityWrapper {
	private String response;
	/**
	 * @return the response
	 */
	public String getResponse() {
		return response;
	}
	/**
	 * @param response the response to set
	 */
	public void setResponse(String response) {
		this.response = response;
	}
	
}
