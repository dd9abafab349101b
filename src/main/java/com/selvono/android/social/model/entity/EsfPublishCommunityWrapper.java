/*
 * Wraps a list of EsfPublishCommunityEntity; the package-private field starts as an empty
 * ArrayList, so getResponse returns non-null unless setResponse replaces it with null.
 */
package com.selvono.android.social.model.entity;

import java.util.ArrayList;
import java.util.List;

//发布房友圈 -小区 包裹
public class EsfPublishCommunityWrapper {

	List<EsfPublishCommunityEntity>response = new ArrayList<EsfPublishCommunityEntity>();

	public List<EsfPublishCommunityEntity> getResponse() {
		return response;
	}

	public void setResponse(List<EsfPublishCommunityEntity> response) {
		this.response = response;
	}
	
}
