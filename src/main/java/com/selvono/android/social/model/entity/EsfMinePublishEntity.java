/*
 * One house row from the user's own published list: id, title, dates, zone, price with unit, hits,
 * layout counts and status fields. Getters and setters only store and return values, so any
 * display formatting, such as joining Room, Hall and Toilet into a layout text or adding PriceUnit
 * to Price, happens in callers. Serializable, so instances can be passed whole between components.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfMinePublishEntity implements Serializable {
    /**
     * ID 整数
     * Title 字符串
     * AddDate 字符串
     * ZoneName 字符串 区域
     * Price  浮点型
     * Hits  字符串
     */
    private static final long serialVersionUID = -1429314347211675481L;
    private int ID;
    private String Title;
    private String AddDate;
    private String ZoneName;
    /**
     * Unit text shown with Price; kept separate so the number stays numeric.
     */
    private String PriceUnit;
    
    /**
     * Int status code; an unset value reads as 0.
     */
    private int HouseStatus;
    	
	private int TradeType;
	
	/**
	 * A float keeps about seven significant digits, so 1234567.89 is stored as 1234567.875 and
	 * prints as 1234567.9.
	 */
	private float Price;
	/**
	 * A string, so numeric sorting by hits needs parsing first.
	 */
	private String Hits;
	private String DiffTime;
	/**
	 * Lowercase first letter unlike the other fields; accessors are getTopTime and setTopTime.
	 */
	private String topTime;
	
	/**
	 * Layout counts; each defaults to 0 when absent.
	 */
	private int Hall;
	private int Toilet;
	private int Room;
    private int Balcony;
	

    public String getPriceUnit() {
        return PriceUnit;
    }
    public void setPriceUnit(String priceUnit) {
        PriceUnit = priceUnit;
    }
    public int getID() {
        return ID;
    }
    public void setID(int id) {
        ID = id;
    }
    public String getTitle() {
        return Title;
    }
    public void setTitle(String title) {
        Title = title;
    }
    public String getAddDate() {
        return AddDate;
    }
    public void setAddDate(String addDate) {
        AddDate = addDate;
    }
    public String getZoneName() {
        return ZoneName;
    }
    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }
    public float getPrice() {
	return Price;
    }
    public void setPrice(float price) {
	Price = price;
    }
    public String getHits() {
	return Hits;
    }
    public void setHits(String hits) {
	Hits = hits;
    }
    
    public String getDiffTime() {
	return DiffTime;
    }
    public void setDiffTime(String diffTime) {
	DiffTime = diffTime;
    }
    public int getTradeType() {
	return TradeType;
    }
    public void setTradeType(int tradeType) {
	TradeType = tradeType;
    }
    
    public String getTopTime() {
	return topTime;
    }
    public void setTopTime(String topTime) {
	this.topTime = topTime;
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
	public int getRoom() {
		return Room;
	}
	public void setRoom(int room) {
		Room = room;
	}
	public int getBalcony() {
		return Balcony;
	}
	public void setBalcony(int balcony) {
		Balcony = balcony;
	}
	public int getHouseStatus() {
		return HouseStatus;
	}
	public void setHouseStatus(int houseStatus) {
		HouseStatus = houseStatus;
	}
    
	
    
}
