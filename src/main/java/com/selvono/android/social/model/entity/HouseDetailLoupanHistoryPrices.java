/*
 * Serializable pair of a price and the date text it applies to, read and written through plain
 * accessors.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class HouseDetailLoupanHistoryPrices implements Serializable{

    private static final long serialVersionUID = 6928232258227094236L;
    /**
     * Defaults to -1, so a record whose price was never set returns -1 from getPrice, not 0.
     */
    private double  Price              =-1; //   	价格
    private String  UpdateDate      ; //  日期


    /**
     * @return price
     */
    public double getPrice() {
        return Price;
    }
    /**
     * @param price 要设置的 price
     */
    public void setPrice(double price) {
        Price = price;
    }
    /**
     * @return updateDate
     */
    public String getUpdateDate() {
        return UpdateDate;
    }
    /**
     * @param updateDate 要设置的 updateDate
     */
    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }




}
