/*
 * Two-way result handler: onSucceed gets the typed result, onFail a message.
 */
package com.selvono.android.social.model.face;

/**
 * <p>Description: 回调函数接口</p>
 */
public interface Callback<T> {
	
	public void onSucceed(T result);
	
	public void onFail(String message);
}
