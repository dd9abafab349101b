/*
 * Mutable bag of public fields describing a listing to publish or edit, with no accessors or
 * checks; most values, even numeric ones like Room or Price, are Strings, and fields without
 * initializers start null.
 */
package com.selvono.android.social.model.entity;

public class EsfRealPublishRequestParams {
	public String ImgPath;//修改时不传
	public String Area;
	public String Address;//地址
	public String Title;//标题
	public String Price;//根据类型传值
	public String ShouFu;
	
	public String Room;//房型
	public String Hall;//房型
	public String Toilet;//卫生间
	public String Balcony;//阳台
	public String BuildArea;//建筑面积
	public String CurFloor;//楼层
	public String MaxFloor;//总楼层
	public String BuildType;
	public String FitmentStauts;//装修
	public String PeiTao;//配套设施
	public String PointTo;//房源描述
	public String Label;
	public String Tel;
	public String Note;
	public String YueGong;
	
	public String AreaNmae;
	public String ZoneName;
	
	public String Yjhgg;
	
	public String ZoneID;
	
	public String linkMan;
	
	public String sex;
	
	public String equity;
	
	public String bedroom;
	
	public String communityName;
	
	public String communityId;
	
	
	public int HouseId=0;//修改时必传
	
	/**
	 * Type, IsTrueHouse, SiteId and IsFromType carry preset defaults that stay in place unless a
	 * caller overwrites them.
	 */
	public String Type = "4";
	
	public int IsTrueHouse = 1;//实景房标识
	
	public String SiteId = "1";
	
	public int IsFromType = 5;
	
	public String AdvEquip;
	
	public String OverEquip;

}
