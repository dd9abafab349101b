/*
 * Request body for delegating a house listing: city, community, layout counts, trade type, area,
 * price and owner contact. Every numeric field is an int, so area and price carry no fraction and
 * unset ones default to 0; string fields default to null.
 */
package com.selvono.android.social.model.entity;

public class EsfPubDelegateHouseRequest {
    /**
     * CityId 整数类型
     * CommunityName 字符串类型  小区名称
     * Room 整数类型 室
     * Hall 整数类型 厅
     * Toilet 整数类型  卫
     * TredeType 整数类型 交易类型
     * Balcony 整数类型 阳台
     * BulidArea 整数类型 面积
     * Price 整数类型 出租价格或出售价格
     * OwnUserName 字符串类型
     * OwnPhone 字符串类型
     */
    private int CityId;
    private String CommunityName;
    private int Room;
    private int Hall;
    private int Toilet;
    /**
     * Name kept as spelled; getTredeType and setTredeType follow it.
     */
    private int TredeType;
    private int Balcony;
    /**
     * An int, so an area such as 89.5 has to be rounded or truncated by the caller before
     * setBulidArea.
     */
    private int BulidArea;
    /**
     * An int price, so one field serves both sale and rent and the unit follows from the trade
     * type.
     */
    private int Price;
    private String OwnUserName;
    /**
     * Null unless set; nothing here checks its format.
     */
    private String OwnPhone;
    
    public int getCityId() {
        return CityId;
    }
    public void setCityId(int cityId) {
        CityId = cityId;
    }
    public String getCommunityName() {
        return CommunityName;
    }
    public void setCommunityName(String communityName) {
        CommunityName = communityName;
    }
    public int getRoom() {
        return Room;
    }
    public void setRoom(int room) {
        Room = room;
    }
    public int getHall() {
        return Hall;
    }
    public void setHall(int hall) {
        Hall = hall;
    }
    public int getToilet() {
        return Toilet;
    }
    public void setToilet(int toilet) {
        Toilet = toilet;
    }
    public int getTredeType() {
        return TredeType;
    }
    public void setTredeType(int tredeType) {
        TredeType = tredeType;
    }
    public int getBalcony() {
        return Balcony;
    }
    public void setBalcony(int balcony) {
        Balcony = balcony;
    }
    public int getBulidArea() {
        return BulidArea;
    }
    public void setBulidArea(int bulidArea) {
        BulidArea = bulidArea;
    }
    public int getPrice() {
        return Price;
    }
    public void setPrice(int price) {
        Price = price;
    }
    public String getOwnUserName() {
        return OwnUserName;
    }
    public void setOwnUserName(String ownUserName) {
        OwnUserName = ownUserName;
    }
    public String getOwnPhone() {
	return OwnPhone;
    }
    public void setOwnPhone(String ownPhone) {
	OwnPhone = ownPhone;
    }
    
    
}
