/*
 * Extends EntityWrapper with a package-private list of EsfRadarRealtorEntity; the list has no
 * initializer, so it is null until set.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class EsfRadarRealtorWrapper extends EntityWrapper {
	//二手房小区地图内经纪人相关信息
	
	List<EsfRadarRealtorEntity> response;

	public List<EsfRadarRealtorEntity> getResponse() {
		return response;
	}

	public void setResponse(List<EsfRadarRealtorEntity> response) {
		this.response = response;
	}
}
