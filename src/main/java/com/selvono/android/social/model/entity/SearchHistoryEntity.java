package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DatabaseField;

/**
 * A keyword the user searched for, per search type (1 = news, 2 = circles), with the time it
 * was last searched (latelyTime, ms).
 */
public class SearchHistoryEntity {

	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	private int type;

	@DatabaseField
	private String searchName;

	@DatabaseField
	private long latelyTime;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public void setLatelyTime(long latelyTime) {
		this.latelyTime = latelyTime;
	}
}
