package com.selvono.android.social.ui.entity;

/**
 * One category of a house's photos: its name, how many, where they start in the
 * whole list, and its likes.
 */
public class HouseImageType {

	private String name;
	private int count;
	private int startIndex;
	private boolean isSupport;
	private int supportNum;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public boolean isIsSupport() {
		return isSupport;
	}

	public int getSupportNum() {
		return supportNum;
	}
}
