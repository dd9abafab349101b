/*
 * Mutable set of public fields gathered for publishing a house listing. Most are strings, even
 * numeric-looking values such as Room or Price, and a few have preset defaults.
 */
package com.selvono.android.social.model.entity;

public class RealPublishRequestParams
{
	public int HouseId = 0;
	public String Type = "4";
	public String linkMan;
	public String sex;
	public String Tel; // 手机号
	public String AreaNmae; // 地区名称
	public String Address; // 详细地址
	public String Area; // 面积
	public String Price;
	public String PeiTao; // 家居配套
	public String Room;
	public String Hall;
	public String Toilet;
	public String Balcony; // 阳台
	public String FitmentStauts; // 装修程度
	public String AdvEquip; // 室内配备
	public String OverEquip; // 户外配套
	public String Note; // 描述
	public String Title; // 标题
	public String SiteId = "1";
	public String ImgPath; // 图片路径
	/**
	 * IsFromType, IsTrueHouse, SiteId, Type and HouseId carry preset values, so an instance used
	 * without touching them still holds these values.
	 */
	public int IsFromType = 5;
	public String ShouFu;
	public String BuildArea; // 建筑面积
	public String Yjhgg;
	public String CurFloor; // 楼层数
	public String MaxFloor;// 总楼数
	public String YueGong;
	public String BuildType; // 楼盘类型
	public String PointTo;
	public int IsTrueHouse = 1;
	public String Label;
	public String ZoneID;

	public String ZoneName;// 区域

	public String communityId;// 小区id
	public String communityName;
	public String equity;// 产权证
	
	/**
	 * 卧室
	 */
	public String bedroom;
}
