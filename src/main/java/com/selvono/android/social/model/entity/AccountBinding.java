package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 帐号绑定
 * 
 */
public class AccountBinding implements Serializable {
	/**
	 * Fixed so serialized instances stay readable across builds; Java serialization also matches
	 * on field names, so renaming a field breaks reading them.
	 */
	private static final long serialVersionUID = -6197330179017248940L;

	private String Phone;

	private String OpenId;

	private String WeiBoOpenId;

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return Phone;
	}

	/**
	 * @param phone
	 *            the phone to set
	 */
	public void setPhone(String phone) {
		Phone = phone;
	}

	/**
	 * @return the openId
	 */
	public String getOpenId() {
		return OpenId;
	}

	/**
	 * @param openId
	 *            the openId to set
	 */
	public void setOpenId(String openId) {
		OpenId = openId;
	}

	/**
	 * @return the weiBoOpenId
	 */
	public String getWeiBoOpenId() {
		return WeiBoOpenId;
	}

	/**
	 * @param weiBoOpenId
	 *            the weiBoOpenId to set
	 */
	public void setWeiBoOpenId(String weiBoOpenId) {
		WeiBoOpenId = weiBoOpenId;
	}

}
