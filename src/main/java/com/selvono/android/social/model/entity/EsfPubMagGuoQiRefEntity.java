/*
 * Serializable holder for one int, Num, read and written through a plain getter and setter, and 0
 * until set.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfPubMagGuoQiRefEntity implements Serializable  {

	private static final long serialVersionUID = 4352518968810034521L;
	
	private int Num;

	public int getNum() {
		return Num;
	}

	public void setNum(int num) {
		Num = num;
	}
	
	

}
