package com.selvono.android.social.model.entity;

/**
 * 二手房发布结果
 */
public class EsfRealPublishEntity {
	private int HouseId;
	private String PublishMessage;

	public int getHouseId() {
		return HouseId;
	}

	public String getPublishMessage() {
		return PublishMessage;
	}
}
