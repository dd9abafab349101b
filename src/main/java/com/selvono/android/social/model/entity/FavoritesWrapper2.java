/*
 * Same shape as FavoritesWrapper but holds a single Favorites object instead of a list.
 */
package com.selvono.android.social.model.entity;

/**
 * 持有收藏的实体类包裹类(数据解析)
 */
public class FavoritesWrapper2 extends EntityWrapper {

	private Favorites response;

	public Favorites getResponse() {
		return response;
	}

	public void setResponse(Favorites response) {
		this.response = response;
	}
}
