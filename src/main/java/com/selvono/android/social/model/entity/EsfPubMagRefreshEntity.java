/*
 * Serializable pair of a refresh count (int, 0 until set) and a message (String, null until set),
 * each behind its own getter and setter.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfPubMagRefreshEntity implements Serializable {
	
	/**
	 * Changing this ID makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -2972681837963869941L;

	/***********房友圈刷新实体类***************/
	
	private int RefrashCount;
	private String RefreshMessage;
	
	public int getRefrashCount() {
		return RefrashCount;
	}
	public void setRefrashCount(int refrashCount) {
		RefrashCount = refrashCount;
	}
	public String getRefreshMessage() {
		return RefreshMessage;
	}
	public void setRefreshMessage(String refreshMessage) {
		RefreshMessage = refreshMessage;
	}

}
