/*
 * Reports an operation's outcome as a type code, a result flag and a message.
 */
package com.selvono.android.social.ui.adapter;

public  interface OnResultListener {
	void onResult(int opType, int resultFlag, String resultMsg);
	
}
