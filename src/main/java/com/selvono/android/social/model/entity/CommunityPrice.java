/*
 * Pairs a month label with its average price. With no serialVersionUID, Java computes the
 * serialization id from the class shape, so any member change makes older streams unreadable.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class CommunityPrice implements Serializable {

	private String Month;
	private double  AvgPrice;

	

	public String getMonth() {
		return Month;
	}

	public void setMonth(String month) {
		Month = month;
	}

	public double getAvgPrice() {
		return AvgPrice;
	}

	public void setAvgPrice(double avgPrice) {
		AvgPrice = avgPrice;
	}

}
