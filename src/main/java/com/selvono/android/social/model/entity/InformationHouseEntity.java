/*
 * Holds one housing-project record as a mutable bean in which each field is private and is read
 * and written only through its paired getter and setter, which store and return the value
 * unchanged with no parsing or validation. Most values, including counts, prices and flags, are
 * kept as Strings, and only the distance and the two coordinates are doubles. The class is
 * Serializable but declares no serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field therefore makes instances serialized earlier unreadable.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class InformationHouseEntity implements Serializable {

    /**
     * Kept as a String even though it is an id, so callers that need a number must parse it
     * themselves and handle a null or non-numeric value.
     */
    private String LoupanId;//数据楼盘ID
    private String LoupanName;//数据楼盘名称
    private String LoupanImage;//楼盘图片
    private String SaleStatusName;
    /**
     * Recommend and RecommendDynamic are separate fields, and setting one never changes the other.
     */
    private String Recommend;
    private String RecommendDynamic;
    private String DistrictId;
    private String DistrictName;
    private String CityId;
    private String CityName;
    private String Description;
    private String Address;
    /**
     * Price and Prices are two separate String fields with their own accessors, and nothing here
     * links them, so updating one leaves the other as it was.
     */
    private String Price;
    /**
     * Counts such as AttentionCount, DynamicCount and UserCount are stored as text, so arithmetic
     * on them needs a parse first, and a count that was never set stays null rather than becoming
     * zero.
     */
    private String AttentionCount;
    /**
     * Flag-like values such as IsTalk, IsAttention and IsChecked are plain Strings that this class
     * never interprets, so any test for a particular value happens in the caller.
     */
    private String IsTalk;
    private String Prices;
    /**
     * Distance, Lat and Lng are primitive doubles, so an instance never given them reports 0.0
     * rather than null, and a caller cannot tell an unset coordinate from a real zero.
     */
    private double Distance;
    private double Lat;
    private double Lng;
    private String PriceType;
    private String PriceUnit;
    private String DynamicCount;
    private String UserCount;
    private String LoupanDynamic;

    private String Notes;

    private String Comment;

    private String IsAttention;
    /**
     * Its getter and setter come after HouseTag at the end of the class rather than next to the
     * other accessors.
     */
    private String IsChecked;

    public String getLoupanId() {
        return LoupanId;
    }

    public void setLoupanId(String loupanId) {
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

    /**
     * Returns the stored value as is. No distance is computed from Lat and Lng here, so it stays
     * 0.0 unless setDistance is called.
     */
    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public String getIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(String isAttention) {
        IsAttention = isAttention;
    }

    public String getRecommend() {
        return Recommend;
    }

    public void setRecommend(String recommend) {
        Recommend = recommend;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPrices() {
        return Prices;
    }

    public void setPrices(String prices) {
        Prices = prices;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    public String getPriceUnit() {
        return PriceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        PriceUnit = priceUnit;
    }

    public String getDynamicCount() {
        return DynamicCount;
    }

    public void setDynamicCount(String dynamicCount) {
        DynamicCount = dynamicCount;
    }

    public String getUserCount() {
        return UserCount;
    }

    public void setUserCount(String userCount) {
        UserCount = userCount;
    }

    public String getLoupanDynamic() {
        return LoupanDynamic;
    }

    public void setLoupanDynamic(String loupanDynamic) {
        LoupanDynamic = loupanDynamic;
    }

    public String getSaleStatusName() {
        return SaleStatusName;
    }

    public void setSaleStatusName(String saleStatusName) {
        SaleStatusName = saleStatusName;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAttentionCount() {
        return AttentionCount;
    }

    public void setAttentionCount(String attentionCount) {
        AttentionCount = attentionCount;
    }

    public String getIsTalk() {
        return IsTalk;
    }

    public void setIsTalk(String isTalk) {
        IsTalk = isTalk;
    }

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
    //房家标签
    private String HouseTag;

    /**
     * Returns null until setHouseTag has been called. The field is declared just above this getter
     * rather than with the other fields.
     */
    public String getHouseTag() {
        return HouseTag;
    }

    public void setHouseTag(String houseTag) {
        HouseTag = houseTag;
    }

    //是否实名认证
    public String getIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(String isChecked) {
        IsChecked = isChecked;
    }

    public String getRecommendDynamic() {
        return RecommendDynamic;
    }

    public void setRecommendDynamic(String recommendDynamic) {
        RecommendDynamic = recommendDynamic;
    }
}
