package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * Wraps the advertisement list; getResponse returns the stored list itself, or null if it was
 * never set.
 */
public class AdvertisementWrapper extends EntityWrapper {

	/**
	 * 广告列表
	 */
	private List<AdvertisementEntity> response;

	/**
	 * @return the response
	 */
	public List<AdvertisementEntity> getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(List<AdvertisementEntity> response) {
		this.response = response;
	}
}
