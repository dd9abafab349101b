package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 楼盘动态
 *
 */
public class HouseDynamic implements Serializable {

    /**
     * Id fixed at 1L.
     */
    private static final long serialVersionUID = 1L;
    /**
     * All three fields have no default, so each getter returns null until its setter runs. AddDate
     * is never parsed here.
     */
    private String                 Comment                     ;  //备注
    private String                 AddDate                     ;  // 时间
    private String                 DynamicId                     ;  // 动态id

    /**
     * @return 获取 comment 属性值
     */

    public String getComment() {
        return Comment;
    }

    /**
     * @param 设置 comment 属性值
     */
    public void setComment(String comment) {
        this.Comment = comment;
    }

    /**
     * @return 获取 addDate 属性值
     */

    public String getAddDate() {
        return AddDate;
    }

    /**
     * @param 设置 addDate 属性值
     */
    public void setAddDate(String addDate) {
        this.AddDate = addDate;
    }

    /**
     * @return 获取 dynamicId 属性值
     */

    public String getDynamicId() {
        return DynamicId;
    }

    /**
     * @param 设置 dynamicId 属性值
     */
    public void setDynamicId(String dynamicId) {
        this.DynamicId = dynamicId;
    }


}
