package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DatabaseField;

/**
 * A recently contacted agent or house: who (nickname, title, phone), where from (source 1 = new
 * house, 2 and 3 = second-hand listing, targetId the house), the role it is listed under
 * (contactType) and when (addDate).
 */
public class RecenltyContactEntity {

	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	private int contactType;

	@DatabaseField
	private String contactTel;

	@DatabaseField
	private String contactTitle;

	@DatabaseField
	private String contactNickname;

	@DatabaseField
	private int contactSource;

	@DatabaseField
	private String smsContent;

	@DatabaseField
	private String addDate;

	@DatabaseField
	private int targetId;

	public int getId() {
		return id;
	}

	public void setContactType(int contactType) {
		this.contactType = contactType;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getContactTitle() {
		return contactTitle;
	}

	public void setContactTitle(String contactTitle) {
		this.contactTitle = contactTitle;
	}

	public void setContactNickname(String contactNickname) {
		this.contactNickname = contactNickname;
	}

	public int getContactSource() {
		return contactSource;
	}

	public void setContactSource(int contactSource) {
		this.contactSource = contactSource;
	}

	public void setSmsContent(String smsContent) {
		this.smsContent = smsContent;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public int getTargetId() {
		return targetId;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}
}
