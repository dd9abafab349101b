package com.iflytek.msc;

/**
 * Stand-in for the speech SDK's MscResult (the native engine can't be had): the out-fields an
 * MSC call fills in: a the error code, b the endpoint (voice activity) status, c the result
 * status, d the audio write status, e a queried parameter's value as text.
 */
public class MscResult {
	public int a;
	public int b;
	public int c;
	public int d;
	public byte[] e;
}
