/*
 * Holds one advertisement entry: ids for the ad and its linked property, link and image addresses,
 * a description, a property name, two integer type codes and a display duration. It is
 * Serializable, so an entry can be passed as a whole, for example in a list. All state sits in
 * private fields behind plain getters and setters, with no checks on the values stored.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class AdvertisementEntity implements Serializable {
	public AdvertisementEntity() {

	}

	private static final long serialVersionUID = -8173586697482894632L;

	/**
	 * TypeId and AdType are separate fields, so setting one never changes the other.
	 */
	private int TypeId;

	/**
	 * 链接
	 */
	private String Link;

	/**
	 * 广告Id
	 */
	private String Id;

	/**
	 * 楼盘Id
	 */
	private String LoupanId;

	/**
	 * 描述
	 */
	private String Description;

	/**
	 * 图片Url地址
	 */
	private String ImageUrl;

	/**
	 * 楼盘名
	 */
	private String LoupanName;

	/**
	 * 广告类型
	 */
	private int AdType;

	/**
	 * 时长
	 */
	private int DurationTime = 8;

	public int getTypeId() {
		return TypeId;
	}

	public void setTypeId(int typeId) {
		TypeId = typeId;
	}

	public String getLink() {
		return Link;
	}

	public void setLink(String link) {
		Link = link;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getLoupanId() {
		return LoupanId;
	}

	public void setLoupanId(String loupanId) {
		LoupanId = loupanId;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public String getLoupanName() {
		return LoupanName;
	}

	public void setLoupanName(String loupanName) {
		LoupanName = loupanName;
	}

	/**
	 * @return the adtype
	 */
	public int getAdType() {
		return AdType;
	}

	/**
	 * @param adtype
	 *            the adtype to set
	 */
	public void setAdType(int adtype) {
		this.AdType = adtype;
	}

	/**
	 * @return the durationTime
	 */
	public int getDurationTime() {
		// Returns 8 until setDurationTime stores another value. The setter does no range check, so
		// 0 or negative values are kept exactly as given.
		return DurationTime;
	}

	/**
	 * @param durationTime
	 *            the durationTime to set
	 */
	public void setDurationTime(int durationTime) {
		DurationTime = durationTime;
	}

}
