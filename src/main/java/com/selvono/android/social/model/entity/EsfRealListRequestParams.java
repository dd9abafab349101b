package com.selvono.android.social.model.entity;

/**
 * 二手房/租房房源搜索参数（GetHouseInfos）
 */
public class EsfRealListRequestParams {
	private String siteId;
	private String tradeType;
	private String area;
	private String minPrice;
	private String maxPrice;
	private String keyWord;
	private String layout;
	private String zoomID;
	private String minArea;
	private String maxArea;
	private String pageSize;
	private String pageIndex;
	private int buildType;
	private int trueHouse;
	private int userType;
	private int near;
	private double lat;
	private double lng;
	private double distance;

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public String getZoomID() {
		return zoomID;
	}

	public void setZoomID(String zoomID) {
		this.zoomID = zoomID;
	}

	public String getMinArea() {
		return minArea;
	}

	public void setMinArea(String minArea) {
		this.minArea = minArea;
	}

	public String getMaxArea() {
		return maxArea;
	}

	public void setMaxArea(String maxArea) {
		this.maxArea = maxArea;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getBuildType() {
		return buildType;
	}

	public void setBuildType(int buildType) {
		this.buildType = buildType;
	}

	public int getTrueHouse() {
		return trueHouse;
	}

	public void setTrueHouse(int trueHouse) {
		this.trueHouse = trueHouse;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public int getNear() {
		return near;
	}

	public void setNear(int near) {
		this.near = near;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}
}
