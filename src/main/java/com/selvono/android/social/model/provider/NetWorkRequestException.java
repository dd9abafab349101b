/*
 * Unchecked exception for a failed request, built from a cause or a message; the update download
 * throws it when the signature check fails.
 */
package com.selvono.android.social.model.provider;

public class NetWorkRequestException extends RuntimeException {
	private static final long serialVersionUID = -6462438312265390338L;
	public NetWorkRequestException(Throwable e) {
		super(e);
	}
	
	public NetWorkRequestException(String message)
	{
		super(message);
	}
}
