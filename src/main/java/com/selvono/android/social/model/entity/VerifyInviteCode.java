package com.selvono.android.social.model.entity;

/**
 * Unlike the surrounding entities, this is not Serializable. The response is a bare String beside
 * the Meta.
 */
public class VerifyInviteCode {
	private Meta meta;
	private String response;
	/**
	 * @return the meta
	 */
	public Meta getMeta() {
		return meta;
	}
	/**
	 * @param meta the meta to set
	 */
	public void setMeta(Meta meta) {
		this.meta = meta;
	}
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
