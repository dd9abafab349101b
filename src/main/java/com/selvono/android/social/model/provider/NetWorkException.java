/*
 * Unchecked exception that wraps a network failure as its cause.
 */
package com.selvono.android.social.model.provider;

public class NetWorkException extends RuntimeException {
	private static final long serialVersionUID = 1929959479962172673L;
	public NetWorkException(Throwable e) {
		super(e);
	}
}
