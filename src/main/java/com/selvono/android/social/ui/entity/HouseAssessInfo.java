/*
 * Serializable record of one house assessment, each field set and read as given with no checks. It
 * holds layout counts, a floor range, building area, price, several int flags, an add time kept as
 * a string, and a UI-side isClick flag.
 */
package com.selvono.android.social.ui.entity;

import java.io.Serializable;

public class HouseAssessInfo implements Serializable
{
	/**
	 * The only field with a non-zero start value, true; it is neither static nor transient, so it
	 * is written out with the rest when serialized.
	 */
	private boolean	isClick	= true;

	/**
	 * Changing this value breaks deserialization of instances written with the old one.
	 */
	private static final long	serialVersionUID	= 4401867236771837837L;

	private int	ID;

	/**
	 * Stored as a raw int with no range or unit applied here.
	 */
	private int	Inaccuracy;

	/**
	 * 来访城市Id
	 */
	private int	Siteid;

	/**
	 * 小区Id
	 */
	private int	CommunityID;

	/**
	 * 室
	 */
	private int	Room;

	/**
	 * 厅
	 */
	private int	Hall;

	/**
	 * 卫
	 */
	private int	BathRoom;

	/**
	 * 阳台
	 */
	private int	Balcony;

	/**
	 * 层数从
	 */
	private int	MinFloor;

	/**
	 * 层数到
	 */
	private int	MaxFloor;

	/**
	 * 建筑面积
	 */
	private double	BuildArea;

	/**
	 * 有无电梯
	 */
	private int	Elevator;

	/**
	 * 住宅朝向
	 */
	private int	PointTo;

	/**
	 * 户型精确
	 */
	private int	Accurately;
	/**
	 * 房主是否移动端
	 */
	private int	IsLandlords;

	/**
	 * 添加时间
	 */
	private String	Addate;

	/**
	 * 价格
	 */
	private double	Price;

	public boolean getIsClick() {
		return isClick;
	}

	public void setIsClick(boolean click) {
		isClick = click;
	}

	public int getID()
	{
		return ID;
	}

	public void setID(int iD)
	{
		ID = iD;
	}

	public int getInaccuracy()
	{
		return Inaccuracy;
	}

	public void setInaccuracy(int inaccuracy)
	{
		Inaccuracy = inaccuracy;
	}

	public int getSiteid()
	{
		return Siteid;
	}

	public void setSiteid(int siteid)
	{
		Siteid = siteid;
	}

	public int getCommunityID()
	{
		return CommunityID;
	}

	public void setCommunityID(int communityID)
	{
		CommunityID = communityID;
	}

	public int getRoom()
	{
		return Room;
	}

	public void setRoom(int room)
	{
		Room = room;
	}

	public int getHall()
	{
		return Hall;
	}

	public void setHall(int hall)
	{
		Hall = hall;
	}

	public int getBathRoom()
	{
		return BathRoom;
	}

	public void setBathRoom(int bathRoom)
	{
		BathRoom = bathRoom;
	}

	public int getBalcony()
	{
		return Balcony;
	}

	public void setBalcony(int balcony)
	{
		Balcony = balcony;
	}

	public int getMinFloor()
	{
		return MinFloor;
	}

	/**
	 * The setters keep no order between MinFloor and MaxFloor, so code that shows a range must not
	 * assume MinFloor <= MaxFloor.
	 */
	public void setMinFloor(int minFloor)
	{
		MinFloor = minFloor;
	}

	public int getMaxFloor()
	{
		return MaxFloor;
	}

	public void setMaxFloor(int maxFloor)
	{
		MaxFloor = maxFloor;
	}

	public double getBuildArea()
	{
		return BuildArea;
	}

	public void setBuildArea(double buildArea)
	{
		BuildArea = buildArea;
	}

	public int getElevator()
	{
		return Elevator;
	}

	/**
	 * Stored as a plain int flag; no check limits it to 0 or 1.
	 */
	public void setElevator(int elevator)
	{
		Elevator = elevator;
	}

	public int getPointTo()
	{
		return PointTo;
	}

	public void setPointTo(int pointTo)
	{
		PointTo = pointTo;
	}

	public int getAccurately()
	{
		return Accurately;
	}

	public void setAccurately(int accurately)
	{
		Accurately = accurately;
	}

	public int getIsLandlords()
	{
		return IsLandlords;
	}

	public void setIsLandlords(int isLandlords)
	{
		IsLandlords = isLandlords;
	}

	public String getAddate()
	{
		return Addate;
	}

	/**
	 * Kept as the raw string, not parsed, so any date ordering is left to the caller.
	 */
	public void setAddate(String addate)
	{
		Addate = addate;
	}

	public double getPrice()
	{
		return Price;
	}

	public void setPrice(double price)
	{
		Price = price;
	}
}
