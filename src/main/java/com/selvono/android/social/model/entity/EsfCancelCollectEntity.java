/*
 * Carries the outcome of cancelling a collect as an int flag.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfCancelCollectEntity implements Serializable{
	private static final long serialVersionUID = -7897074003400073011L;
	
	/**
	 * IsSuccess整数型 1成功，0失败
	 */
	private int IsSuccess;

	/**
	 * Callers compare against 1 to detect success.
	 */
	public int getIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(int isSuccess) {
		IsSuccess = isSuccess;
	}
	
	
	
}
