/*
 * Describes one channel as an ORMLite row: a fixed id, a display name, a sort position, whether it
 * sits in the selected list or the "more" list, a tag string and a new-item flag. The two static
 * factories each build a fresh default list, one for selected channels and one for the others. The
 * full constructor fills every column at once. The no-arg constructor leaves the Integer columns
 * null.
 */
package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelEntity implements Serializable {

	private static final long serialVersionUID = -6465237897027410019L;

	/**
	 * id=true makes this the primary key supplied by the code rather than generated, so every
	 * channel needs a distinct id.
	 */
	@DatabaseField(id=true)
	private Integer id;
	
	@DatabaseField
	private String name;
	
	@DatabaseField
	private Integer orderId;
	/**
	 * 记录当前栏目是选中还是被放入 "更多"
	 */
	@DatabaseField
	private Integer selected;
	
	@DatabaseField
	private String tag;
	
	@DatabaseField
	private boolean isNew;

	public ChannelEntity(int id, String name, int orderId, int selected,
			String tag, boolean isNew) {
		super();
		this.id = id;
		this.name = name;
		this.orderId = orderId;
		this.selected = selected;
		this.tag = tag;
		this.isNew = isNew;
	}

	/**
	 * getId and getOrderId unbox Integer fields. On an object built by the no-arg constructor they
	 * throw NullPointerException until those fields are set.
	 */
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getOrderId() {
		return orderId;
	}

	public Integer getSelected() {
		return selected;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setSelected(Integer selected) {
		this.selected = selected;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		return "ChannelItem [id=" + id + ", name=" + name + ", selected="
				+ selected + "]";
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	/**
	 * There are two setOrderId overloads: an int argument picks the earlier one, and an Integer
	 * argument, null included, picks this one.
	 */
	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	/**
	 * ORMLite needs this no-arg constructor to build objects when it reads rows.
	 */
	public ChannelEntity() {
		super();
	}
	
	/**
	 * 获取默认的用户选择频道列表
	 * 
	 * @return
	 */
	public static List<ChannelEntity> getDefaultUserChannelList() {

		// Each call builds a new list, so callers may change it freely. Every entry has
		// selected=1. The orderId values run 1 to 6, then 8 and 9, so no channel takes position 7.
		// Only the last entry is flagged new.
		List<ChannelEntity> defaultUserChannels = new ArrayList<ChannelEntity>();
		defaultUserChannels.add(new ChannelEntity(
				2131230865, "头条", 1, 1,
				"News", false));
		defaultUserChannels.add(new ChannelEntity(
				30, "新房", 2, 1,
				"NewH", false));
		defaultUserChannels.add(new ChannelEntity(
				29, "二手房", 3, 1,
				"Esf", false));
		defaultUserChannels.add(new ChannelEntity(
				28, "租房", 4, 1,
				"Zf", false));
		
		defaultUserChannels.add(new ChannelEntity(
				27, "看房团", 5, 1,
				"Kft", false));
		defaultUserChannels.add(new ChannelEntity(
				26, "业主圈", 6, 1,
				"Gfq", false));
		defaultUserChannels.add(new ChannelEntity(
				24, "计算器", 8, 1,
				"Jsq", false));
		defaultUserChannels.add(new ChannelEntity(
				23, "全国资讯", 9, 1,
				"Qgxwzx", true));
		return defaultUserChannels;
	}

	/**
	 * 获取默认的其他频道列表
	 * 
	 * @return
	 */
	public static List<ChannelEntity> getDefaultOtherChannelList() {
		// The other-channel defaults all carry selected=0 and orderId 1 to 4, numbered separately
		// from the user list.
		List<ChannelEntity> defaultOtherChannels = new ArrayList<ChannelEntity>();

		defaultOtherChannels.add(new ChannelEntity(
				22, "优惠购房", 1, 0,
				"Yhgf", false));
		defaultOtherChannels.add(new ChannelEntity(
				21, "本月开盘", 2, 0,
				"Bykp", false));
		defaultOtherChannels.add(new ChannelEntity(
				20, "关注楼盘", 3, 0,
				"Gzlp", false));
		defaultOtherChannels.add(new ChannelEntity(
				19, "置业顾问", 4, 0,
				"Zygw", false));
		return defaultOtherChannels;
	}
}
