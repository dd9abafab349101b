package com.amap.mapapi.core;

/**
 * Stand-in for the AMap map SDK's AMapException (the SDK can't be had): the error a map service
 * call throws, with its message.
 */
public class AMapException extends Exception {
	private static final long serialVersionUID = 1L;

	public AMapException() {
		super();
	}

	public AMapException(String message) {
		super(message);
	}

	public String getErrorMessage() {
		return getMessage();
	}
}
