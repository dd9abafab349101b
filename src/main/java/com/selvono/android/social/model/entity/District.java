package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * A district of a city.
 */
public class District implements Serializable {

	private int Id;
	private String Name;

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}
}
