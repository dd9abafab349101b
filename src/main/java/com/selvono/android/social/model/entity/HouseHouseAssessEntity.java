/*
 * Serializable pair of an average price and a total price, both kept as text and null until set.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * @des:楼盘估价
 */
public class HouseHouseAssessEntity   implements Serializable{


    /**
     * Fixed version id; altering it breaks deserialization of instances written with the old
     * value.
     */
    private static final long serialVersionUID = 7013600860462942287L;
    private String                PriceAvg   ;
    private String              TotalPrice        ;


    /**
     * @return priceAvg
     */
    public String getPriceAvg() {
        return PriceAvg;
    }

    /**
     * @param priceAvg 要设置的 priceAvg
     */
    public void setPriceAvg(String priceAvg) {
        PriceAvg = priceAvg;
    }

    /**
     * @return totalPrice
     */
    public String getTotalPrice() {
        return TotalPrice;
    }

    /**
     * @param totalPrice 要设置的 totalPrice
     */
    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }



}
