/*
 * Carries the token, its expiration value and the user id as three Strings with plain accessors.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 登录成功返回信息
 */
public class Login implements Serializable {

	private static final long serialVersionUID = 5260770072142536145L;
	/**
     * 登陆成功后返回的Token
     */
    private String Token;
    
	/**
	 * AccessToken的过期以及有效期
	 */
	private String ExpirationDate;

	/**
	 * UserID(GTID)
	 */
	private String UserID;
	
	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	/**
	 * Returns the expiration exactly as it was set, with no date parsing, so this class cannot
	 * tell whether the token has expired.
	 */
	public String getExpirationDate() {
		return ExpirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		ExpirationDate = expirationDate;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}
}
