/*
 * Carries the collect state returned after a collect request.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfCollectEntity implements Serializable{
	private static final long serialVersionUID = -7897074003400073011L;
	/**
	 * FavoriteStatus整数型 0：未收藏 1：已收藏 2：已超过最大收藏数
	 * 
	 */
	private int FavoriteStatus;

	public int getFavoriteStatus() {
		return FavoriteStatus;
	}

	public void setFavoriteStatus(int favoriteStatus) {
		FavoriteStatus = favoriteStatus;
	}
	
}
