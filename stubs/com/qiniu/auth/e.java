/*
 * Stands in for the Qiniu upload SDK's obfuscated upload callback (com.qiniu.auth.e): hears the
 * progress, then either the upload host's JSON answer or the failure.
 */
package com.qiniu.auth;

import org.json.JSONObject;

public abstract class e {

	/** The upload failed. */
	public abstract void a(Exception e);

	/** The upload host's answer. */
	public abstract void a(JSONObject response);

	/** How many of the file's bytes have gone out so far. */
	public void a(long uploadedBytes, long totalBytes) {
	}
}
