/*
 * Extends EntityWrapper with a list of Favorites as its response; the list is null until
 * setResponse is called.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * 持有收藏的实体类包裹类(数据解析)
 */
public class FavoritesWrapper extends EntityWrapper {

	private List<Favorites>response;

	public List<Favorites> getResponse() {
		return response;
	}

	public void setResponse(List<Favorites> response) {
		this.response = response;
	}
}
