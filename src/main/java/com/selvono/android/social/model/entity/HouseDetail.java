/*
 * Holds the full detail record for one listing as a Serializable bean, and every method only
 * stores or returns a field. Some fields start at chosen defaults: Lat, Lng and DistrictAvgPrice
 * at -1, and six list fields as empty ArrayLists. Wenda, Forum and every unlisted object or String
 * field start as null. Setters assign the given reference directly, so passing null replaces an
 * empty list with null. Each nested type must be Serializable before a populated instance can be
 * serialized.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 楼盘详情 */
public class HouseDetail implements Serializable {
	/**
	 * Keep this value unchanged: serialized HouseDetail objects only reload while it matches.
	 */
	private static final long serialVersionUID = 8289489685392354918L;

	/**
	 * This static method returns the class constant. Being static, it is not a bean property of
	 * the instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	private boolean IsVip;
	private int LoupanId;
	private String LoupanCode;
	private String LoupanName;
	private String LoupanImage; // 楼盘主图
	
	private String TelExtension;//电话号码分机
	/**
	 * CityId is an int here while House keeps it as a String, so copying between the two needs
	 * conversion.
	 */
	private int CityId;
	private String CityName;
	private int DistrictId;
	private String DistrictName;
	private int SaleStatusId;
	private String SaleStatusName;
	private String Address;
	private String Developer;  //开发商
	private String SaleTel;// 电话
	private String Description;// 项目特色
	private String BusinessCircle;
	private String Purpose;// "住宅"
	/**
	 * KaipanDate, KaipanDate1 and KaipanDate2 are three separate strings. No code here links or
	 * derives one from another.
	 */
	private String KaipanDate;// 开盘时间
	private String ShareUrl;
	private String Prices;// 价格，楼盘为字符串，例如：“2500-8000”
	/**
	 * Price sits beside Prices. Setting one does not update the other.
	 */
	private String Price;
	private String PriceUnit;
	/**
	 * DistrictAvgPrice stays -1 until setDistrictAvgPrice is called, so a negative reading tells
	 * an unset value apart from a supplied average of 0.0.
	 */
	private double DistrictAvgPrice = -1;
	private String PriceType;
	private String Projfitment;// "简装"
	private String ZhuliHuXing;// "2,3,4"
	private String BuildingType;// "板楼"
	private String LvhuaRate;// "35"
	private String Traffic;// 交通
	private String AroundService;// "大型连锁超市 "
	private String KaipanDate1;
	private String RuzhuDate;
	private String SaleCard;// "营销中心地址"
	private String PropertyCompany;// "物业公司"

	private String RegionPlate;// 所属板块，离我最近板块：

	/**
	 * This String field has the same name as the HouseType class used below in List<HouseType>.
	 * Java keeps field and type names apart, so the generic argument still refers to the class.
	 */
	private String HouseType;// 物业类型 (住宅、写字楼、商铺)
	private String PropertyMoney;// 物业费
	private String Discount;//团购
	private String ZhuHuTotal;//总户数
	/**
	 * ParkingNum is a string, like ZhuHuTotal and HouseholdNum, so numeric comparison needs
	 * parsing first.
	 */
	private String ParkingNum;//车位数
	public String getParkingNum() {
		return ParkingNum;
	}

	public void setParkingNum(String parkingNum) {
		ParkingNum = parkingNum;
	}
	private String KaipanDetail;//开盘详情
	private String KaipanDate2;
	
	/**
	 * A non-null SeeHouse here must be Serializable for the whole detail object to serialize.
	 */
	private SeeHouse KanFangLine;
	
	private String DynamicUpdateTime;
	
	/**
	 * SalePhone is stored independently of SaleTel and TelExtension. No method combines them.
	 */
	private String SalePhone;//置业顾问手机号
	
	/**
	 * GroupCount and TuanGouTotal are separate ints with nothing in this class keeping them equal.
	 */
	private int GroupCount;//团购数量
	
	private String Huodong;//活动 直播 团购 特惠
	
	private String Dianping;//点评
	
	public String getDianping() {
		return Dianping;
	}

	public void setDianping(String dianping) {
		Dianping = dianping;
	}

	public int getGroupCount() {
		return GroupCount;
	}

	public void setGroupCount(int groupCount) {
		GroupCount = groupCount;
	}

	public String getHuodong() {
		return Huodong;
	}

	public void setHuodong(String huodong) {
		Huodong = huodong;
	}

	public String getSalePhone() {
		return SalePhone;
	}

	public void setSalePhone(String salePhone) {
		SalePhone = salePhone;
	}
	
	private String SaleAddress;// 销售地址
	/**
	 * Coordinates read -1 until their setters run.
	 */
	private double Lat = -1;
	private double Lng = -1;
	
	/**
	 * LoupanDynamic is a String here but a Dynamic object in House, so the two fields cannot be
	 * assigned to each other directly.
	 */
	private String LoupanDynamic;	//楼盘动态：

	private String FloorArearatio;// "3.5"
	private String HouseholdNum;// "1268"
	/**
	 * ImageCount is tracked apart from AllLoupanImages. Replacing or changing that list leaves the
	 * count unchanged, so a count of 5 can sit beside an empty list.
	 */
	private int ImageCount = 0;//图片数量
	/**
	 * HouseImageCount, likewise, is not updated from LoupanHouseImages.
	 */
	private int HouseImageCount;
	/**
	 * Wenda and Forum start as null, unlike the other lists, so their getters return null until a
	 * setter runs and callers must check before iterating.
	 */
	private List<Dynamic> Wenda;
	private List<Dynamic> Forum;
	private boolean IsKfsAdmin;
	public boolean isIsKfsAdmin() {
		return IsKfsAdmin;
	}

	public void setIsKfsAdmin(boolean isKfsAdmin) {
		IsKfsAdmin = isKfsAdmin;
	}

	/**
	 * MinHouseType and MaxHouseType are plain strings. Nothing here checks that min is not greater
	 * than max.
	 */
	private String MinHouseType;
	private String MaxHouseType;
	
	
	public String getMinHouseType() {
		return MinHouseType;
	}

	public void setMinHouseType(String minHouseType) {
		MinHouseType = minHouseType;
	}

	public String getMaxHouseType() {
		return MaxHouseType;
	}

	public void setMaxHouseType(String maxHouseType) {
		MaxHouseType = maxHouseType;
	}

	private int TuanGouTotal;//团购数量
	private int TuanGouCount;//同参团总数
	private boolean IsApply;//是否已参团

	private boolean HasEsfHouse;//是否有二手房 默认false
	
	private String HistoryPriceImage;//价格走势图
	
	private String CityHistoryPriceImage;//城市（区域）价格走势图
	
	public String getCityHistoryPriceImage() {
		return CityHistoryPriceImage;
	}

	public void setCityHistoryPriceImage(String cityHistoryPriceImage) {
		CityHistoryPriceImage = cityHistoryPriceImage;
	}

	public boolean isHasEsfHouse() {
		return HasEsfHouse;
	}

	public void setHasEsfHouse(boolean hasEsfHouse) {
		HasEsfHouse = hasEsfHouse;
	}

	/**
	 * PurposeIds is a separate string from Purpose and is not derived from it.
	 */
	private String PurposeIds;
	
	public String getPurposeIds() {
		return PurposeIds;
	}

	public void setPurposeIds(String purposeIds) {
		PurposeIds = purposeIds;
	}

	/**
	 * The explicit 0 matches Java's int default. The counter changes only through setAttentionNum.
	 */
	private int AttentionNum=0;
	
	public int getAttentionNum() {
		return AttentionNum;
	}

	public void setAttentionNum(int attentionNum) {
		AttentionNum = attentionNum;
	}

	//主力户型
	private List<HouseType> HouseTypes =new ArrayList<HouseType>();

	/**
	 * Returns the stored list itself rather than a copy, so adding to or removing from the result
	 * changes this object.
	 */
	public List<HouseType> getHouseTypes() {
		return HouseTypes;
	}

	public void setHouseTypes(List<HouseType> houseTypes) {
		HouseTypes = houseTypes;
	}

	/**
	 * Starts empty instead of null, so iterating it is safe until setPropertyConsultants is given
	 * null.
	 */
	private List<PropertyConsultant> PropertyConsultants = new ArrayList<PropertyConsultant>();
	
	public List<PropertyConsultant> getPropertyConsultants() {
		return PropertyConsultants;
	}

	public void setPropertyConsultants(
			List<PropertyConsultant> propertyConsultants) {
		PropertyConsultants = propertyConsultants;
	}

	/**
	 * The explicit false equals Java's boolean default.
	 */
	private boolean IsAttention=false;//是否关注
	
	public boolean isIsAttention() {
		return IsAttention;
	}

	public void setIsAttention(boolean isAttention) {
		IsAttention = isAttention;
	}

	private String PropertyYear;// 产权年限
	
	public String getPropertyYear() {
		return PropertyYear;
	}

	public void setPropertyYear(String propertyYear) {
		PropertyYear = propertyYear;
	}

	/**
	 * Returns -1 if setLat was never called, versus 0.0 from House.getLat in the same situation.
	 */
	public double getLat() {
		return Lat;
	}

	public void setLat(double lat) {
		Lat = lat;
	}

	public double getLng() {
		return Lng;
	}

	public void setLng(double lng) {
		Lng = lng;
	}
	
	public String getSaleAddress() {
		return SaleAddress;
	}

	public void setSaleAddress(String saleAddress) {
		SaleAddress = saleAddress;
	}
	
	
	public String getPropertyCompany() {
		return PropertyCompany;
	}

	public void setPropertyCompany(String propertyCompany) {
		PropertyCompany = propertyCompany;
	}
	
	public String getSaleCard() {
		return SaleCard;
	}

	public void setSaleCard(String saleCard) {
		SaleCard = saleCard;
	}
	
	public String getRuzhuDate() {
		return RuzhuDate;
	}

	public void setRuzhuDate(String ruzhuDate) {
		RuzhuDate = ruzhuDate;
	}
	public String getKaipanDate1() {
		return KaipanDate1;
	}

	public void setKaipanDate1(String kaipanDate1) {
		KaipanDate1 = kaipanDate1;
	}

	
	public String getAroundService() {
		return AroundService;
	}

	public void setAroundService(String aroundService) {
		AroundService = aroundService;
	}
	
	public String getTraffic() {
		return Traffic;
	}

	public void setTraffic(String traffic) {
		Traffic = traffic;
	}
	
	public String getLvhuaRate() {
		return LvhuaRate;
	}

	public void setLvhuaRate(String lvhuaRate) {
		LvhuaRate = lvhuaRate;
	}
	
	public String getBuildingType() {
		return BuildingType;
	}

	public void setBuildingType(String buildingType) {
		BuildingType = buildingType;
	}
	
	/**
	 * HouseFeature is declared further down the class, which Java allows because field declaration
	 * order does not limit access from methods.
	 */
	public String getHouseFeature() {
		return HouseFeature;
	}

	public void setHouseFeature(String houseFeature) {
		HouseFeature = houseFeature;
	}
	
	public String getKaipanDate() {
		return KaipanDate;
	}

	public void setKaipanDate(String kaipanDate) {
		KaipanDate = kaipanDate;
	}
	
	public String getPrices() {
		return Prices;
	}

	public void setPrices(String prices) {
		Prices = prices;
	}

	public String getPurpose() {
		return Purpose;
	}

	public void setPurpose(String purpose) {
		Purpose = purpose;
	}

	public String getLoupanCode() {
		return LoupanCode;
	}

	public void setLoupanCode(String loupanCode) {
		LoupanCode = loupanCode;
	}

	public int getLoupanId() {
		return LoupanId;
	}

	public void setLoupanId(int loupanId) {
		LoupanId = loupanId;
	}

	public String getLoupanName() {
		return LoupanName;
	}

	public void setLoupanName(String loupanName) {
		LoupanName = loupanName;
	}

	public String getLoupanImage() {
		return LoupanImage;
	}

	public void setLoupanImage(String loupanImage) {
		LoupanImage = loupanImage;
	}

	public String getProjfitment() {
		return Projfitment;
	}

	public void setProjfitment(String projfitment) {
		Projfitment = projfitment;
	}

	public String getZhuliHuXing() {
		return ZhuliHuXing;
	}

	public void setZhuliHuXing(String zhuliHuXing) {
		ZhuliHuXing = zhuliHuXing;
	}

	public int getCityId() {
		return CityId;
	}

	public void setCityId(int cityId) {
		CityId = cityId;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public int getDistrictId() {
		return DistrictId;
	}

	public void setDistrictId(int districtId) {
		DistrictId = districtId;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public int getSaleStatusId() {
		return SaleStatusId;
	}

	public void setSaleStatusId(int saleStatusId) {
		SaleStatusId = saleStatusId;
	}

	public String getSaleStatusName() {
		return SaleStatusName;
	}

	public void setSaleStatusName(String saleStatusName) {
		SaleStatusName = saleStatusName;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getDeveloper() {
		return Developer;
	}

	public void setDeveloper(String developer) {
		Developer = developer;
	}

	public String getSaleTel() {
		return SaleTel;
	}

	public void setSaleTel(String saleTel) {
		SaleTel = saleTel;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getBusinessCircle() {
		return BusinessCircle;
	}

	public void setBusinessCircle(String businessCircle) {
		BusinessCircle = businessCircle;
	}

	public String getPriceUnit() {
		return PriceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		PriceUnit = priceUnit;
	}

	public String getPriceType() {
		return PriceType;
	}

	public void setPriceType(String priceType) {
		PriceType = priceType;
	}


	public String getRegionPlate() {
		return RegionPlate;
	}

	public void setRegionPlate(String regionPlate) {
		RegionPlate = regionPlate;
	}

	public String getLoupanDynamic() {
		return LoupanDynamic;
	}

	public void setLoupanDynamic(String loupanDynamic) {
		LoupanDynamic = loupanDynamic;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}
	/**
	 * AllLoupanImages and LoupanHouseImages share an element type but are separate lists with
	 * separate counts (ImageCount, HouseImageCount).
	 */
	private List<HouseDetailItemLoupanImages> AllLoupanImages = new ArrayList<HouseDetailItemLoupanImages>();

	/**
	 * Returns the live list, so changes through the result show up in this object.
	 */
	public List<HouseDetailItemLoupanImages> getAllLoupanImages() {
		return AllLoupanImages;
	}

	public void setAllLoupanImages(
			List<HouseDetailItemLoupanImages> allLoupanImages) {
		AllLoupanImages = allLoupanImages;
	}

	public int getImageCount() {
		return ImageCount;
	}

	public void setImageCount(int imageCount) {
		ImageCount = imageCount;
	}
	
	private List<HouseDetailItemLoupanImages> LoupanHouseImages= new ArrayList<HouseDetailItemLoupanImages>();

	/**
	 * The returned list is the same instance held by the field, so callers that modify it change
	 * this object too.
	 */
	public List<HouseDetailItemLoupanImages> getLoupanHouseImages() {
		return LoupanHouseImages;
	}

	public void setLoupanHouseImages(
			List<HouseDetailItemLoupanImages> loupanHouseImages) {
		LoupanHouseImages = loupanHouseImages;
	}

	public int getHouseImageCount() {
		return HouseImageCount;
	}

	public void setHouseImageCount(int houseImageCount) {
		HouseImageCount = houseImageCount;
	}

	public String getFloorArearatio() {
		return FloorArearatio;
	}

	public void setFloorArearatio(String floorArearatio) {
		FloorArearatio = floorArearatio;
	}

	public String getHouseholdNum() {
		return HouseholdNum;
	}

	public void setHouseholdNum(String householdNum) {
		HouseholdNum = householdNum;
	}
	
	
	public double getDistrictAvgPrice() {
		return DistrictAvgPrice;
	}

	public void setDistrictAvgPrice(double districtAvgPrice) {
		DistrictAvgPrice = districtAvgPrice;
	}

	public String getTelExtension() {
		return TelExtension;
	}

	public void setTelExtension(String telExtension) {
		TelExtension = telExtension;
	}
	
	
	
	
	public String getDiscount() {
		return Discount;
	}

	public void setDiscount(String discount) {
		Discount = discount;
	}

	/**
	 * Starts as an empty list. Only setLoupanRecentlyBrowses replaces it, and it may be set to
	 * null.
	 */
	private List<HouseDetailRecentlyBrowses> LoupanRecentlyBrowses= new ArrayList<HouseDetailRecentlyBrowses>();
	public List<HouseDetailRecentlyBrowses> getLoupanRecentlyBrowses() {
		return LoupanRecentlyBrowses;
	}

	public void setLoupanRecentlyBrowses(
			List<HouseDetailRecentlyBrowses> loupanRecentlyBrowses) {
		LoupanRecentlyBrowses = loupanRecentlyBrowses;
	}
	
	/**
	 * The price history entries here are separate from HistoryPriceImage and
	 * CityHistoryPriceImage. No code builds one from the others.
	 */
	private List<HouseDetailLoupanHistoryPrices> LoupanHistoryPrices= new ArrayList<HouseDetailLoupanHistoryPrices>();

	public List<HouseDetailLoupanHistoryPrices> getLoupanHistoryPrices() {
		return LoupanHistoryPrices;
	}

	public void setLoupanHistoryPrices(
			List<HouseDetailLoupanHistoryPrices> loupanHistoryPrices) {
		LoupanHistoryPrices = loupanHistoryPrices;
	}
	
	/**
	 * HouseFeature is read and written only through getHouseFeature and setHouseFeature, declared
	 * earlier in the class.
	 */
	private String HouseFeature; //产品特色
	
	public String getHistoryPriceImage() {
		return HistoryPriceImage;
	}

	public void setHistoryPriceImage(String historyPriceImage) {
		HistoryPriceImage = historyPriceImage;
	}

	public String getZhuHuTotal() {
		return ZhuHuTotal;
	}

	public void setZhuHuTotal(String zhuHuTotal) {
		ZhuHuTotal = zhuHuTotal;
	}

	

	public SeeHouse getKanFangLine() {
		return KanFangLine;
	}

	public void setKanFangLine(SeeHouse kanFangLine) {
		KanFangLine = kanFangLine;
	}
	
	public String getHouseType() {
		return HouseType;
	}

	public void setHouseType(String houseType) {
		HouseType = houseType;
	}
	
	public String getPropertyMoney() {
		return PropertyMoney;
	}

	public void setPropertyMoney(String propertyMoney) {
		PropertyMoney = propertyMoney;
	}
	
	
	
	public String getKaipanDetail() {
		return KaipanDetail;
	}

	public void setKaipanDetail(String kaipanDetail) {
		KaipanDetail = kaipanDetail;
	}
	
	
	public String getKaipanDate2() {
		return KaipanDate2;
	}

	public void setKaipanDate2(String kaipanDate2) {
		KaipanDate2 = kaipanDate2;
	}
	
	
	public String getDynamicUpdateTime() {
		return DynamicUpdateTime;
	}

	public void setDynamicUpdateTime(String dynamicUpdateTime) {
		DynamicUpdateTime = dynamicUpdateTime;
	}

	/**
	 * Returns null unless setWenda has been called, since this field has no initializer.
	 */
	public List<Dynamic> getWenda() {
		return Wenda;
	}

	public void setWenda(List<Dynamic> wenda) {
		Wenda = wenda;
	}

	public List<Dynamic> getForum() {
		return Forum;
	}

	public void setForum(List<Dynamic> forum) {
		Forum = forum;
	}
	
	public boolean isIsVip() {
		return IsVip;
	}

	public void setIsVip(boolean isVip) {
		IsVip = isVip;
	}

	/**
	 * TuanGouTotal, TuanGouCount and IsApply are set independently. For example, IsApply can be
	 * true while TuanGouCount reads 0.
	 */
	public int getTuanGouTotal() {
		return TuanGouTotal;
	}

	public void setTuanGouTotal(int tuanGouTotal) {
		TuanGouTotal = tuanGouTotal;
	}

	public int getTuanGouCount() {
		return TuanGouCount;
	}

	public void setTuanGouCount(int tuanGouCount) {
		TuanGouCount = tuanGouCount;
	}

	public boolean isIsApply() {
		return IsApply;
	}

	public void setIsApply(boolean isApply) {
		IsApply = isApply;
	}
	
	/**
	 * ShareUrl is stored as set, with no check or formatting.
	 */
	public String getShareUrl() {
		return ShareUrl;
	}

	public void setShareUrl(String shareUrl) {
		ShareUrl = shareUrl;
	}
}
