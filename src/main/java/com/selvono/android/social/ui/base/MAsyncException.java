/*
 * Checked exception with an optional message and no added fields or behavior.
 */
package com.selvono.android.social.ui.base;

public class MAsyncException extends Exception {

	private static final long serialVersionUID = 7059228005548508455L;

	public MAsyncException() {
	}

	public MAsyncException(String msg) {
		super(msg);
	}
}
