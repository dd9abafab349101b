package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：委托房源实体
 * 文件名:WtHouseEntity.java
 */
public class WtHouseEntity implements Serializable{
	
	/**
	 * A fixed UID keeps stored serialized copies readable. An incompatible field change needs a
	 * new value.
	 */
	private static final long serialVersionUID = 684665679854L;
	
	/**
	 * HouseID and HouseId are two separate fields differing only in case. Each has its own getter
	 * and setter, and setting one never changes the other.
	 */
	private int HouseID;
	private int HouseId;
	/**
	 * Primitive ints read 0 when never set, so 0 cannot be told apart from a missing value.
	 */
	private int CityId;
	private int TradeType;
	private String CommunityName;
	private int Room;
	private int Hall;
	private int Toilet;
	private int Balcony;
	private int BulidArea;
	private int Price;
	private int OwnUserId;
	/**
	 * The favorite flag is kept as an int, not a boolean.
	 */
	private int IsFavorites;
	private String OwnUserName;
	private int HaveCount;
	private String OwnPhone;
	
	private String AddDate;
	private String Phone;
	/**
	 * Null until set, so callers iterating the realtor list must check for null first.
	 */
	private List<RealtorEntity> Realtor;
	
	public int getIsFavorites() {
		return IsFavorites;
	}
	public void setIsFavorites(int isFavorites) {
		IsFavorites = isFavorites;
	}
	
	public int getHouseID() {
		return HouseID;
	}
	public void setHouseID(int houseID) {
		HouseID = houseID;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public List<RealtorEntity> getRealtor() {
		return Realtor;
	}
	public void setRealtor(List<RealtorEntity> realtor) {
		Realtor = realtor;
	}
	/**
	 * @return the houseId
	 */
	public int getHouseId() {
		return HouseId;
	}
	/**
	 * @param houseId the houseId to set
	 */
	public void setHouseId(int houseId) {
		HouseId = houseId;
	}
	/**
	 * @return the cityId
	 */
	public int getCityId() {
		return CityId;
	}
	/**
	 * @param cityId the cityId to set
	 */
	public void setCityId(int cityId) {
		CityId = cityId;
	}
	/**
	 * @return the tradeType
	 */
	public int getTradeType() {
		return TradeType;
	}
	/**
	 * @param tradeType the tradeType to set
	 */
	public void setTradeType(int tradeType) {
		TradeType = tradeType;
	}
	/**
	 * @return the communityName
	 */
	public String getCommunityName() {
		return CommunityName;
	}
	/**
	 * @param communityName the communityName to set
	 */
	public void setCommunityName(String communityName) {
		CommunityName = communityName;
	}
	/**
	 * @return the room
	 */
	public int getRoom() {
		return Room;
	}
	/**
	 * @param room the room to set
	 */
	public void setRoom(int room) {
		Room = room;
	}
	/**
	 * @return the hall
	 */
	public int getHall() {
		return Hall;
	}
	/**
	 * @param hall the hall to set
	 */
	public void setHall(int hall) {
		Hall = hall;
	}
	/**
	 * @return the toilet
	 */
	public int getToilet() {
		return Toilet;
	}
	/**
	 * @param toilet the toilet to set
	 */
	public void setToilet(int toilet) {
		Toilet = toilet;
	}
	/**
	 * @return the balcony
	 */
	public int getBalcony() {
		return Balcony;
	}
	/**
	 * @param balcony the balcony to set
	 */
	public void setBalcony(int balcony) {
		Balcony = balcony;
	}
	/**
	 * @return the bulidArea
	 */
	public int getBulidArea() {
		return BulidArea;
	}
	/**
	 * @param bulidArea the bulidArea to set
	 */
	public void setBulidArea(int bulidArea) {
		BulidArea = bulidArea;
	}
	/**
	 * @return the price
	 */
	public int getPrice() {
		return Price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(int price) {
		Price = price;
	}
	/**
	 * @return the ownUserId
	 */
	public int getOwnUserId() {
		return OwnUserId;
	}
	/**
	 * @param ownUserId the ownUserId to set
	 */
	public void setOwnUserId(int ownUserId) {
		OwnUserId = ownUserId;
	}
	/**
	 * @return the ownUserName
	 */
	public String getOwnUserName() {
		return OwnUserName;
	}
	/**
	 * @param ownUserName the ownUserName to set
	 */
	public void setOwnUserName(String ownUserName) {
		OwnUserName = ownUserName;
	}
	/**
	 * @return the ownPhone
	 */
	public String getOwnPhone() {
		return OwnPhone;
	}
	/**
	 * @param ownPhone the ownPhone to set
	 */
	public void setOwnPhone(String ownPhone) {
		OwnPhone = ownPhone;
	}
	/**
	 * @return the addDate
	 */
	public String getAddDate() {
		return AddDate;
	}
	/**
	 * @param addDate the addDate to set
	 */
	public void setAddDate(String addDate) {
		AddDate = addDate;
	}
	public int getHaveCount() {
		return HaveCount;
	}
	public void setHaveCount(int haveCount) {
		HaveCount = haveCount;
	}
}
