package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 楼盘拓展信息
 *
 */
public class HouseEx  implements Serializable{

    /**
     * Same value as in HouseHeaderInformation. The classes are unrelated and are told apart by
     * name. HouseDiscountAndOpen and HouseRecentlyBrowse also serialize these fields, so a change
     * here alters their serialized form too.
     */
    private static final long serialVersionUID = -3457329025139783593L;

    /**
     * LoupanId is an int here, while HouseDetailInfo and HouseDetailRecentlyBrowses keep it as a
     * String.
     */
    private int LoupanId ;                                             //楼盘ID
    private String LoupanName ;                                             //楼盘名称
    private String LoupanImage ;                                            //楼盘主图片
    /**
     * Distance starts at -1, so an unknown distance can be told apart from 0.
     */
    private double             Distance                  = -1 ; //距离
    /**
     * The setter is setIsAttention and the getter is isIsAttention. They sit apart further down
     * the class.
     */
    private boolean              IsAttention             ;
    /**
     * Recommend, DistrictId and CityId default to 0 when never set.
     */
    private int                  Recommend             ;
    private int                  DistrictId                  ;//所属区域ID
    private String               DistrictName            ;
    private int                  CityId                 ; //所属城市id
    private String                 CityName            ;
    private String              Comment                     ;
    private String                 Description                  ; //推荐语
    /**
     * Price, Prices, PriceType and PriceUnit are separate strings. Nothing here combines them into
     * one display value.
     */
    private String                       Price                ;  //价格
    private String                       Prices              ; //平均价格
    private String                       PriceType              ; //价格类型
    private String                       PriceUnit              ;//单位
    /**
     * The counts are stored independently of LoupanDynamic, so setting one does not change the
     * others.
     */
    private int                        DynamicCount        ;  //动态数量
    private int                        UserCount           ; // 关注该楼盘人数
    /**
     * Dynamic must be Serializable, or serializing a HouseEx with a non-null LoupanDynamic fails
     * at runtime.
     */
    private Dynamic                 LoupanDynamic                  ;   //楼盘动态
    private String                      SaleStatusName ; //销售状态
    private int                 SaleStatusId ; //楼盘销售状态ID
    private String                 Notes                 ;//标签备注
    private String                 Address                 ; //地址
    /**
     * The only field spelled in lower case. Keep the spelling as is, because renaming a field
     * drops its value when older serialized copies are read.
     */
    private String                  totalsize     ; //共有楼盘数量（标题）
    /**
     * Defaults to 0, so an object never filled in reads as a logged-in user who does not follow,
     * not as a guest.
     */
    private int                   IsTalk     =0           ; //是否有会话标识(-1:游客，0：没关注，1：关注)
    /**
     * Kept as raw text. The BEGIN#...#END layout in the note is neither parsed nor checked here.
     */
    private String                   HouseTag      ;       //楼盘标签备注信息BEGIN#小区名 : 住房形式#楼层情况 : 层高#物业类型 : 物业形式#END 【标签ID不为空则解释标签名，标签为空选显示楼盘标签，什么都没有，隐藏标签业】
    private String                   KaipanDate2                ; //开盘倒计时
    private String                    KaipanDetail              ;//开盘故事
    /**
     * The explicit false equals the boolean default. The getter is isKfsIsOnline and the setter is
     * setKfsIsOnline.
     */
    private boolean                       KfsIsOnline =false    ;     //调查客服绑定是否在线状态


    /**
     * @return 获取KfsIsOnline 属性值
     */

    public boolean isKfsIsOnline() {
        return KfsIsOnline;
    }

    /**
     * @param 设置 KfsIsOnline 属性值
     */
    public void setKfsIsOnline(boolean kfsIsOnline) {
        KfsIsOnline = kfsIsOnline;
    }


    /**
     * @return kaipanDetail
     */
    public String getKaipanDetail() {
        return KaipanDetail;
    }

    /**
     * @param kaipanDetail 要设置的 kaipanDetail
     */
    public void setKaipanDetail(String kaipanDetail) {
        KaipanDetail = kaipanDetail;
    }

    /**
     * @return kaipanDate2
     */
    public String getKaipanDate2() {
        return KaipanDate2;
    }

    /**
     * @param kaipanDate2 要设置的 kaipanDate2
     */
    public void setKaipanDate2(String kaipanDate2) {
        KaipanDate2 = kaipanDate2;
    }

    /**
     * @return houseTag
     */
    public String getHouseTag() {
        return HouseTag;
    }

    /**
     * @param houseTag 要设置的 houseTag
     */
    public void setHouseTag(String houseTag) {
        HouseTag = houseTag;
    }

    /**
     * @return isTalk
     */
    public int getIsTalk() {
        return IsTalk;
    }

    /**
     * @param isTalk 要设置的 isTalk
     */
    public void setIsTalk(int isTalk) {
        IsTalk = isTalk;
    }

    /**
     * @return totalsize
     */
    public String getTotalsize() {
        return totalsize;
    }

    /**
     * @param totalsize 要设置的 totalsize
     */
    public void setTotalsize(String totalsize) {
        this.totalsize = totalsize;
    }

    /**
     * @return address
     */
    public String getAddress() {
        return Address;
    }

    /**
     * @param address 要设置的 address
     */
    public void setAddress(String address) {
        Address = address;
    }

    /**
     * @return notes
     */
    public String getNotes() {
        return Notes;
    }

    /**
     * @param notes 要设置的 notes
     */
    public void setNotes(String notes) {
        Notes = notes;
    }

    /**
     * @return saleStatusId
     */
    public int getSaleStatusId() {
        return SaleStatusId;
    }

    /**
     * @param saleStatusId 要设置的 saleStatusId
     */
    public void setSaleStatusId(int saleStatusId) {
        SaleStatusId = saleStatusId;
    }

    /**
     * @return saleStatusName
     */
    public String getSaleStatusName() {
        return SaleStatusName;
    }

    /**
     * @param saleStatusName 要设置的 saleStatusName
     */
    public void setSaleStatusName(String saleStatusName) {
        SaleStatusName = saleStatusName;
    }

    /**
     * @return loupanDynamic
     */
    public Dynamic getLoupanDynamic() {
        return LoupanDynamic;
    }

    /**
     * @param loupanDynamic 要设置的 loupanDynamic
     */
    public void setLoupanDynamic(Dynamic loupanDynamic) {
        LoupanDynamic = loupanDynamic;
    }

    /**
     * @return dynamicCount
     */
    public int getDynamicCount() {
        return DynamicCount;
    }

    /**
     * @param dynamicCount 要设置的 dynamicCount
     */
    public void setDynamicCount(int dynamicCount) {
        DynamicCount = dynamicCount;
    }

    /**
     * @return userCount
     */
    public int getUserCount() {
        return UserCount;
    }

    /**
     * @param userCount 要设置的 userCount
     */
    public void setUserCount(int userCount) {
        UserCount = userCount;
    }

    /**
     * @return priceUnit
     */
    public String getPriceUnit() {
        return PriceUnit;
    }

    /**
     * @param priceUnit 要设置的 priceUnit
     */
    public void setPriceUnit(String priceUnit) {
        PriceUnit = priceUnit;
    }

    /**
     * @return priceType
     */
    public String getPriceType() {
        return PriceType;
    }

    /**
     * @param priceType 要设置的 priceType
     */
    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    /**
     * @return prices
     */
    public String getPrices() {
        return Prices;
    }

    /**
     * @param prices 要设置的 prices
     */
    public void setPrices(String prices) {
        Prices = prices;
    }

    /**
     * @return price
     */
    public String getPrice() {
        return Price;
    }

    /**
     * @param price 要设置的 price
     */
    public void setPrice(String price) {
        Price = price;
    }

    /**
     * @return description
     */
    public String getDescription() {
        return Description;
    }

    /**
     * @param description 要设置的 description
     */
    public void setDescription(String description) {
        Description = description;
    }

    /**
     * The no-arg constructor leaves Distance at -1, IsTalk at 0 and KfsIsOnline false. Every other
     * field is 0, false or null.
     */
    public HouseEx() {
        super();
    }

    /**
     * @param 设置 IsAttention 属性值
     */
    public void setIsAttention(boolean isAttention) {
        this.IsAttention = isAttention;
    }

    /**
     * @return comment
     */
    public String getComment() {
        return Comment;
    }

    /**
     * @param comment 要设置的 comment
     */
    public void setComment(String comment) {
        Comment = comment;
    }

    /**
     * @return 获取 cityId 属性值
     */
    public int getCityId() {
        return CityId;
    }

    /**
     * @param 设置 cityId 属性值
     */
    public void setCityId(int cityId) {
        this.CityId = cityId;
    }

    /**
     * @return 获取 cityName 属性值
     */
    public String getCityName() {
        return CityName;
    }

    /**
     * @param 设置 cityName 属性值
     */
    public void setCityName(String cityName) {
        this.CityName = cityName;
    }

    /**
     * @return 获取 districtId 属性值
     */
    public int getDistrictId() {
        return DistrictId;
    }

    /**
     * @param 设置 districtId 属性值
     */
    public void setDistrictId(int districtId) {
        this.DistrictId = districtId;
    }

    /**
     * @return 获取 districtName 属性值
     */
    public String getDistrictName() {
        return DistrictName;
    }

    /**
     * @param 设置 districtName 属性值
     */
    public void setDistrictName(String districtName) {
        this.DistrictName = districtName;
    }

    /**
     * @return 获取 recommend 属性值
     */
    public int getRecommend() {
        return Recommend;
    }

    /**
     * @param 设置 recommend 属性值
     */
    public void setRecommend(int recommend) {
        this.Recommend = recommend;
    }

    /**
     * @return 获取 isAttention 属性值
     */
    public boolean isIsAttention() {
        return IsAttention;
    }

    /**
     * @return 获取 distance 属性值
     */
    public double getDistance() {
        return Distance;
    }

    /**
     * @param distance 要设置的 distance
     */
    public void setDistance(double distance) {
        Distance = distance;
    }

    /**
     * @param loupanId 要设置的 loupanId
     */
    public void setLoupanId(int loupanId) {
        LoupanId = loupanId;
    }

    /**
     * @param loupanName 要设置的 loupanName
     */
    public void setLoupanName(String loupanName) {
        LoupanName = loupanName;
    }

    /**
     * @param loupanImage 要设置的 loupanImage
     */
    public void setLoupanImage(String loupanImage) {
        LoupanImage = loupanImage;
    }

    /**
     * @return 获取loupanId属性值
     */
    public int getLoupanId() {
        return LoupanId;
    }

    /**
     * @return 获取loupanName属性值
     */
    public String getLoupanName() {
        return LoupanName;
    }

    /**
     * @return 获取loupanImage属性值
     */
    public String getLoupanImage() {
        return LoupanImage;
    }


}
