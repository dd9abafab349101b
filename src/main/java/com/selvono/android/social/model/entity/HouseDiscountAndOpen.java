package com.selvono.android.social.model.entity;

/**
 * 团购和开盘
 *
 */
public class  HouseDiscountAndOpen extends HouseEx {
    /**
     * Own id. Fields inherited from HouseEx are versioned by HouseEx's serialVersionUID.
     */
    private static final long serialVersionUID = 6235069898913809941L;
    
    /**
     * Both coordinates default to 0 until set. Zero is a real point on the map, so it cannot mark
     * a missing location.
     */
    private double Lat;                 //纬度
    private double Lng;                 //经度
    
    /**
     * @return lat
     */
    
    public double getLat() {
        return Lat;
    }
    /**
     * @param lat 要设置的 lat
     */
    public void setLat(double lat) {
        Lat = lat;
    }
    /**
     * @return lng
     */
    
    public double getLng() {
        return Lng;
    }
    /**
     * @param lng 要设置的 lng
     */
    public void setLng(double lng) {
        Lng = lng;
    }
    
}
