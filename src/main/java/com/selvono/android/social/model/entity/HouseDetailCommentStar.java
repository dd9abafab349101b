package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * Rating summary: one average plus one share for each star level from one to five.
 */
public class HouseDetailCommentStar implements Serializable {

    /**
     * Same value as in HouseDetailCommentListInfo. The two are separate classes, so
     * deserialization tells them apart by class name.
     */
    private static final long serialVersionUID = 258553806042868279L;
    /**
     * All fields default to 0, so an unset summary reads as no ratings. Values are stored as
     * given, and nothing here checks that the shares sum to one or stay between 0 and 1.
     */
    private double                 AvgStar  ;  //平均评分
    private double                 OneStar   ; //一星比例
    private double                 TwoStar   ; //二星比例
    private double                  ThreeStar   ; //三星比例
    private double                  FourStar   ; //四星比例
    private double                  FiveStar   ; //五星比例


    /**
     * @return 获取 avgStar 属性值
     */
    public double getAvgStar() {
        return AvgStar;
    }

    /**
     * @param 设置 avgStar 属性值
     */
    public void setAvgStar(double avgStar) {
        this.AvgStar = avgStar;
    }

    /**
     * @return 获取 oneStar 属性值
     */
    public double getOneStar() {
        return OneStar;
    }

    /**
     * @param 设置 oneStar 属性值
     */
    public void setOneStar(double oneStar) {
        this.OneStar = oneStar;
    }

    /**
     * @return 获取 twoStar 属性值
     */
    public double getTwoStar() {
        return TwoStar;
    }

    /**
     * @param 设置 twoStar 属性值
     */
    public void setTwoStar(double twoStar) {
        this.TwoStar = twoStar;
    }

    /**
     * @return 获取 threeStar 属性值
     */
    public double getThreeStar() {
        return ThreeStar;
    }

    /**
     * @param 设置 threeStar 属性值
     */
    public void setThreeStar(double threeStar) {
        this.ThreeStar = threeStar;
    }

    /**
     * @return 获取 fourStar 属性值
     */
    public double getFourStar() {
        return FourStar;
    }

    /**
     * @param 设置 fourStar 属性值
     */
    public void setFourStar(double fourStar) {
        this.FourStar = fourStar;
    }

    /**
     * @return 获取 fiveStar 属性值
     */
    public double getFiveStar() {
        return FiveStar;
    }

    /**
     * @param 设置 fiveStar 属性值
     */
    public void setFiveStar(double fiveStar) {
        this.FiveStar = fiveStar;
    }


}
