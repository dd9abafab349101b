/*
 * Carries the list of monthly CommunityPrice values in a package-private response field, which is
 * null until set.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

//楼盘均价
public class CommunityPriceWrapper extends EntityWrapper {

	List<CommunityPrice> response;

	public List<CommunityPrice> getResponse() {
		return response;
	}

	public void setResponse(List<CommunityPrice> response) {
		this.response = response;
	}

}
