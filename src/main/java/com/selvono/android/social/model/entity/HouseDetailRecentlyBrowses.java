package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * One recently viewed property. It does not extend HouseEx, and it keeps LoupanId as a String, not
 * an int.
 */
public class HouseDetailRecentlyBrowses  implements Serializable {


    private static final long serialVersionUID = 7156074939858359975L;
    private String           LoupanId  ;    //	楼盘id
    private String           LoupanName  ;  //	楼盘名字
    /**
     * Price may hold either a price or a room layout text, and Prices holds the unit price. Both
     * are display strings, and PriceUnit is kept apart from both.
     */
    private String           Price  ;        //	价格或者几房几厅
    private String           Prices  ;       //	单价
    private String           PriceUnit  ;    //	单位

    /**
     * @return loupanId
     */
    public String getLoupanId() {
        return LoupanId;
    }
    /**
     * @param loupanId 要设置的 loupanId
     */
    public void setLoupanId(String loupanId) {
        LoupanId = loupanId;
    }
    /**
     * @return loupanName
     */
    public String getLoupanName() {
        return LoupanName;
    }
    /**
     * @param loupanName 要设置的 loupanName
     */
    public void setLoupanName(String loupanName) {
        LoupanName = loupanName;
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



}
