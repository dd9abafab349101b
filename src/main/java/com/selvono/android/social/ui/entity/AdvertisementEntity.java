/*
 * Holds one advertisement record as a serializable bean. Each getter and setter reads or writes
 * its field directly, except the duration pair, which filters out values that are zero or below.
 * When no positive duration has been stored, the getter falls back to a shared default.
 */
package com.selvono.android.social.ui.entity;

import java.io.Serializable;

public class AdvertisementEntity implements Serializable
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long	serialVersionUID	= -8173586697482894632L;

	/**
	 * This default is public and not final, so changing it affects new instances and also the
	 * getter fallback of every existing instance.
	 */
	public static int			I_DURATIONTIME		= 8;
	
	/**
	 * 小区ID
	 */
	private String	LoupanId;
	
	/**
	 * 传递对象
	 */
	private int		TypeId;
	
	/**
	 * 链接
	 */
	private String	Link;

	private String	Id;

	private int		AdType;

	/**
	 * 描述
	 */
	private String	Description;
	
	private String	Comment;
	
	/**
	 * 图片地址
	 */
	private String	ImageUrl;
	
	/**
	 * 停留时间
	 */
	private int		DurationTime;
	
	/**
	 * 楼盘名称
	 */
	private String	LoupanName;

	public AdvertisementEntity()
	{
		// Seeds the duration with the current default; since the setter ignores values of zero or
		// below, this value stays until a positive one is set.
		DurationTime = I_DURATIONTIME;
	}
	
	public int getTypeId()
	{
		return TypeId;
	}

	public void setTypeId(int typeId)
	{
		TypeId = typeId;
	}

	public String getLink()
	{
		return Link;
	}

	public void setLink(String link)
	{
		Link = link;
	}

	public String getId()
	{
		return Id;
	}

	public void setId(String id)
	{
		Id = id;
	}

	public String getLoupanId() {
		return LoupanId;
	}

	public void setLoupanId(String loupanId) {
		LoupanId = loupanId;
	}

	public String getDescription()
	{
		return Description;
	}

	public void setDescription(String description)
	{
		Description = description;
	}

	public String getImageUrl()
	{
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl)
	{
		ImageUrl = imageUrl;
	}

	public String getLoupanName()
	{
		return LoupanName;
	}

	public void setLoupanName(String loupanName)
	{
		LoupanName = loupanName;
	}

	public int getAdType()
	{
		return AdType;
	}

	public void setAdType(int adType)
	{
		AdType = adType;
	}

	public int getDurationTime() {
		// This guard covers a stored value of zero or below, which can still arrive through Java
		// deserialization, since that writes fields without this constructor; with the default 8,
		// a stored 0 reads back as 8.
		return  DurationTime <= 0 ? I_DURATIONTIME : DurationTime;
	}

	public void setDurationTime(int durationTime){
		// Input of zero or below is dropped silently: setDurationTime(-3) keeps the previous
		// value, while setDurationTime(5) stores 5.
		if(durationTime > 0)
			DurationTime = durationTime;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}
}
