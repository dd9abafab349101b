package com.selvono.android.social.model.entity;

/**
 * A district of a city.
 */
public class District implements java.io.Serializable {

	private int Id;
	private String Name;

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}
}
