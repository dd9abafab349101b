/*
 * Serializable holder for one Captcha int; as an int it cannot keep leading zeros, so 0123 reads
 * back as 123.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfYanZhenMaEntity implements Serializable{

	private static final long serialVersionUID = -5278409929359815207L;
	
	private int Captcha;

	public int getCaptcha() {
		return Captcha;
	}

	public void setCaptcha(int captcha) {
		Captcha = captcha;
	}

}
