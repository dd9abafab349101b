/*
 * Stands in for the Qiniu upload SDK's obfuscated put policy (com.qiniu.auth.f): the fields the
 * caller writes into the upload token.
 */
package com.qiniu.auth;

public class f {

	/** scope: "bucket" or "bucket:key". */
	public String a;
	/** callbackUrl */
	public String b;
	/** returnUrl */
	public String c;
	/** returnBody */
	public String d;
	/** asyncOps */
	public String e;
	/** Seconds the token stays good (the caller turns it into a deadline). */
	public long f;

	public f(String scope) {
		this.a = scope;
	}
}
