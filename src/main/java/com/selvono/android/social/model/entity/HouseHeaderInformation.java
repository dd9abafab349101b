package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * Header counts together with the user's admin status.
 */
public class HouseHeaderInformation implements Serializable {

    /**
     * Same value as HouseEx's id. The classes are unrelated and are told apart by name.
     */
    private static final long serialVersionUID = -3457329025139783593L;

    /**
     * Counts start at 0, so an unset header shows zero for everything.
     */
    private int DiscountSize = 0;                   //团购数量
    private int OpenSize = 0;                       //开盘数量
    private int CheckedTeamSize = 0;                //团队数量
    private int PropertyTotalSize = 0;              //楼盘数量
    private int KuaiXunSize = 0;                    //快讯数量
    /**
     * Starts at -1, the not-logged-in value, so an object never filled in treats the user as
     * logged out rather than as staff or non-staff.
     */
    private int IsAdmin = -1;                       //用户是否公司后台管理人员		"-1":未登录，"0":非公司人员。"1":公司人员。
    /**
     * @return discountSize
     */
    public int getDiscountSize() {
        return DiscountSize;
    }
    /**
     * @param discountSize 要设置的 discountSize
     */
    public void setDiscountSize(int discountSize) {
        DiscountSize = discountSize;
    }
    /**
     * @return openSize
     */
    public int getOpenSize() {
        return OpenSize;
    }
    /**
     * @param openSize 要设置的 openSize
     */
    public void setOpenSize(int openSize) {
        OpenSize = openSize;
    }
    /**
     * @return checkedTeamSize
     */
    public int getCheckedTeamSize() {
        return CheckedTeamSize;
    }
    /**
     * @param checkedTeamSize 要设置的 checkedTeamSize
     */
    public void setCheckedTeamSize(int checkedTeamSize) {
        CheckedTeamSize = checkedTeamSize;
    }
    /**
     * @return propertyTotalSize
     */
    public int getPropertyTotalSize() {
        return PropertyTotalSize;
    }
    /**
     * @param propertyTotalSize 要设置的 propertyTotalSize
     */
    public void setPropertyTotalSize(int propertyTotalSize) {
        PropertyTotalSize = propertyTotalSize;
    }
    /**
     * @return kuaiXunSize
     */
    public int getKuaiXunSize() {
        return KuaiXunSize;
    }
    /**
     * @param kuaiXunSize 要设置的 kuaiXunSize
     */
    public void setKuaiXunSize(int kuaiXunSize) {
        KuaiXunSize = kuaiXunSize;
    }
    /**
     * @return isAdmin
     */
    public int getIsAdmin() {
        return IsAdmin;
    }
    /**
     * @param isAdmin 要设置的 isAdmin
     */
    public void setIsAdmin(int isAdmin) {
        IsAdmin = isAdmin;
    }


}
