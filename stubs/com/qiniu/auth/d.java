/*
 * Stands in for the Qiniu upload SDK's obfuscated token signer (com.qiniu.auth.d). It holds no
 * keys: the token is the URL-safe Base64 SHA-1 digest of the encoded policy, a colon, and the
 * URL-safe Base64 policy the caller passes. The upload host stand-in takes any token.
 */
package com.qiniu.auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public final class d {

	private d() {
	}

	public static String a(byte[] putPolicy) {
		Base64.Encoder base64 = Base64.getUrlEncoder();
		String encodedPolicy = base64.encodeToString(putPolicy);
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1")
					.digest(encodedPolicy.getBytes(StandardCharsets.UTF_8));
			return base64.encodeToString(digest) + ":" + encodedPolicy;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
