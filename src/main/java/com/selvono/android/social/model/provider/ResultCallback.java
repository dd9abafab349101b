/*
 * A callback with a single method that receives a result as a string.
 */
package com.selvono.android.social.model.provider;

public interface ResultCallback {
	
	public void onResult(String result);
}
