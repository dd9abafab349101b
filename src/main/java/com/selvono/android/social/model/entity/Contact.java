package com.selvono.android.social.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone book contact: its id, name and phone numbers.
 */
public class Contact {

	private long id;
	private String name;
	/** Starts empty: the phone book reader adds each number it finds. */
	private List<String> phone = new ArrayList<String>();

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getPhone() {
		return phone;
	}

	public void setPhone(List<String> phone) {
		this.phone = phone;
	}
}
