/*
 * Extends EntityWrapper with one EsfRealListEntity response, which is null until setResponse runs.
 */
package com.selvono.android.social.model.entity;

public class EsfRealListWrapper extends EntityWrapper {
	//租房列表请求解析【可复用】
	
	private EsfRealListEntity response;

	public EsfRealListEntity getResponse() {
		return response;
	}

	public void setResponse(EsfRealListEntity response) {
		this.response = response;
	}
}
