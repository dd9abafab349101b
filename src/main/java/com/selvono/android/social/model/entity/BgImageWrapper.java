package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * Wraps the background image list; getResponse returns the stored list itself, or null if it was
 * never set.
 */
public class BgImageWrapper extends EntityWrapper {

	/**
	 * 背景图列表
	 */
	private List<BgImageEntity> response;

	/**
	 * @return the response
	 */
	public List<BgImageEntity> getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(List<BgImageEntity> response) {
		this.response = response;
	}
}
