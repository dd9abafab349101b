/*
 * Serializable bean holding the detail of one listing: identity and favorite state, zone and area,
 * publisher and posting time, prices, layout and size, floors, features, an EsfLbAgentUserEntity,
 * image, addresses, map, phone, company and discount. Each field is private and exposed through a
 * getter and setter that pass the value in or out with no checks or conversion. Unset numeric
 * fields read as 0 or 0.0 and unset object fields as null.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfRealHouseDetailInfo implements Serializable {

	/**
	 * Stored instances only deserialize while this value stays the same; adding fields keeps that
	 * compatibility, but changing the value breaks it.
	 */
	private static final long serialVersionUID = -7589074002400073067L;
	
	//收藏ID属性
	private int FavoriteID;
	//是否收藏属性
	private int IsFavoriteHouse;

	private int ID;//房源ID  
	private String  ZoneName;
	private int ZoneID;
	private String Areas;
	private String AreasCode;
	private int PublicUserID;
	private String PublicUserName;
	/**
	 * AddDate and DiffTime are plain Strings; no date parsing or formatting happens in this class.
	 */
	private String  AddDate;
	private String DiffTime;
	
	private int Hits;
	 
	/**
	 * Price, UnitPrice and ShouFu are floats, which keep about seven significant digits:
	 * 1234567.89 is stored as 1234567.875.
	 */
	private float Price; 
	private float UnitPrice;
	/**
	 * PriceUnit is kept as free text apart from Price; no conversion between them happens here.
	 */
	private String PriceUnit ;  
	private float ShouFu;

	
	//室、厅、卫
	private int Room;
	/**
	 * Hall and Toilet join Room as separate int counts, each 0 until set.
	 */
	private int Hall;
	private int Toilet;
	
	private float BuildArea;
	private String PointTo;
	/**
	 * CurFloor and MaxFloor are independent ints; nothing here relates one to the other.
	 */
	private int CurFloor;
	private int MaxFloor;    
	//配套设施
	private String PeiTao;
	private int Balcony;//阳台
	private String TeSe;	

	/**
	 * Exposed as getLbAgentUser and setLbAgentUser, so bean-style tools see a property named
	 * lbAgentUser while field reflection sees LbUser.
	 */
	private EsfLbAgentUserEntity LbUser;
	private String Image;

	private String Note ;//备注

	private String Address1;
	private String Address2;
	
	private String Map;//地图
	
	private String FitmentStauts;//装修情况
	
	//地产经纪人详情拨打电话
	private String TEl;
	private String CompanyName;
	private String Discount;
	
	/**
	 * FavoriteID and IsFavoriteHouse are set independently; nothing keeps them consistent with
	 * each other.
	 */
	public int getFavoriteID() {
		return FavoriteID;
	}

	public void setFavoriteID(int favoriteID) {
		FavoriteID = favoriteID;
	}
	/**
	 * Held as an int rather than a boolean; nothing here limits it to particular values.
	 */
	public int getIsFavoriteHouse() {
		return IsFavoriteHouse;
	}

	public void setIsFavoriteHouse(int isFavoriteHouse) {
		IsFavoriteHouse = isFavoriteHouse;
	}
	
	/**
	 * With getID and setID, bean introspection names the property ID, since its first two letters
	 * are capitals.
	 */
	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	/**
	 * Returns the stored object itself, not a copy, so changes made through it show up in this
	 * instance.
	 */
	public EsfLbAgentUserEntity getLbAgentUser() {
		return LbUser;
	}

	public void setLbAgentUser(EsfLbAgentUserEntity lbAgentUser) {
		LbUser = lbAgentUser;
	}

    public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}
	
	
	public String getAddress1() {
		return Address1;
	}


	public void setAddress1(String address1) {
		Address1 = address1;
	}


	public String getAddress2() {
		return Address2;
	}


	public void setAddress2(String address2) {
		Address2 = address2;
	}


	public int getHits() {
		return Hits;
	}

	public void setHits(int hits) {
		Hits = hits;
	}

	public String getTeSe() {
		return TeSe;
	}


	public void setTeSe(String teSe) {
		TeSe = teSe;
	}


	public float getPrice() {
		return Price;
	}


	public void setPrice(float price) {
		Price = price;
	}


	public float getUnitPrice() {
		return UnitPrice;
	}


	public void setUnitPrice(float unitPrice) {
		UnitPrice = unitPrice;
	}


	public String getPriceUnit() {
		return PriceUnit;
	}
	

	public void setPriceUnit(String priceUnit) {
		PriceUnit = priceUnit;
	}


	public float getShouFu() {
		return ShouFu;
	}


	public void setShouFu(float shouFu) {
		ShouFu = shouFu;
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


	public float getBuildArea() {
		return BuildArea;
	}


	public void setBuildArea(float buildArea) {
		BuildArea = buildArea;
	}


	public String getPointTo() {
		return PointTo;
	}


	public void setPointTo(String pointTo) {
		PointTo = pointTo;
	}


	public int getMaxFloor() {
		return MaxFloor;
	}


	public void setMaxFloor(int maxFloor) {
		MaxFloor = maxFloor;
	}

	public String getPeiTao() {
		return PeiTao;
	}


	public void setPeiTao(String peiTao) {
		PeiTao = peiTao;
	}
	
	/**
	 * 阳台
	 * @return
	 */
	public int getBalcony() {
		return Balcony;
	}


	public void setBalcony(int balcony) {
		Balcony = balcony;
	}


	public String getZoneName() {
		return ZoneName;
	}


	public void setZoneName(String zoneName) {
		ZoneName = zoneName;
	}

	/**
	 * ZoneID and ZoneName are set independently; changing one does not update the other.
	 */
	public int getZoneID() {
		return ZoneID;
	}

	public void setZoneID(int zoneID) {
		ZoneID = zoneID;
	}

	
	public String getNote() {
		return Note;
	}

	public void setNote(String note) {
		Note = note;
	}

	public int getPublicUserID() {
		return PublicUserID;
	}


	public void setPublicUserID(int publicUserID) {
		PublicUserID = publicUserID;
	}


	public String getAreas() {
		return Areas;
	}


	public void setAreas(String areas) {
		Areas = areas;
	}


	public String getAreasCode() {
		return AreasCode;
	}


	public void setAreasCode(String areasCode) {
		AreasCode = areasCode;
	}


	
	public String getPublicUserName() {
		return PublicUserName;
	}


	public void setPublicUserName(String publicUserName) {
		PublicUserName = publicUserName;
	}


	public String getAddDate() {
		return AddDate;
	}


	public void setAddDate(String addDate) {
		AddDate = addDate;
	}


	public String getDiffTime() {
		return DiffTime;
	}


	public void setDiffTime(String diffTime) {
		DiffTime = diffTime;
	}



	public int getCurFloor() {
		return CurFloor;
	}


	public void setCurFloor(int curFloor) {
		CurFloor = curFloor;
	}


	public String getFitmentStauts() {
		return FitmentStauts;
	}


	public void setFitmentStauts(String fitmentStauts) {
		FitmentStauts = fitmentStauts;
	}
	/**
	 * getTEl and setTEl keep the field's mixed-case spelling, so the bean property derived from
	 * them is also TEl.
	 */
	public String getTEl() {
		return TEl;
	}

	public void setTEl(String tEl) {
		TEl = tEl;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	
	public String getMap() {
		return Map;
	}

	public void setMap(String map) {
		Map = map;
	}
	
	public String getDiscount() {
		return Discount;
	}

	public void setDiscount(String discount) {
		Discount = discount;
	}

}
