package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 楼盘评论
 *
 */
public class HouseDetailCommentListInfo implements Serializable {


    /**
     * Fixed id, so serialized copies stay readable while fields stay compatible. Renaming a field
     * drops its value when older copies are read.
     */
    private static final long serialVersionUID = 258553806042868279L;

    /**
     * String fields start as "", so getters return an empty string rather than null until a setter
     * runs. A setter given null makes its getter return null.
     */
    private String Id                 =  "";             //ID
    private String  LoupanId                 =  "";             //楼盘ID
    private String UserId              =  "" ;            //用户ID
    private String Title            =  ""   ;          //标题
    private String   Comment                     =  "";       //评论内容
    /**
     * Star starts at 0, which cannot be told apart from a real score of zero.
     */
    private double   Star                      =  0;       //评分
    private String AddDate               =  ""  ;           //添加日期
    private String   NickName                   =  "";       //昵称


    /**
     * @return Id
     */
    public String getId() {
        return Id;
    }

    /**
     * @param id 要设置的 id
     */
    public void setId(String id) {
        this.Id = id;
    }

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
        this.LoupanId = loupanId;
    }

    /**
     * @return userId
     */
    public String getUserId() {
        return UserId;
    }

    /**
     * @param userId 要设置的 userId
     */
    public void setUserId(String userId) {
        this.UserId = userId;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return Title;
    }

    /**
     * @param title 要设置的 title
     */
    public void setTitle(String title) {
        Title = title;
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
        this.Comment = comment;
    }

    /**
     * @return star
     */
    public double getStar() {
        return Star;
    }

    /**
     * @param star 要设置的 star
     */
    public void setStar(double star) {
        this.Star = star;
    }

    /**
     * @return addDate
     */
    public String getAddDate() {
        return AddDate;
    }

    /**
     * @param addDate 要设置的 addDate
     */
    public void setAddDate(String addDate) {
        this.AddDate = addDate;
    }

    /**
     * @return nickName
     */
    public String getNickName() {
        return NickName;
    }

    /**
     * @param nickName 要设置的 nickName
     */
    public void setNickName(String nickName) {
        this.NickName = nickName;
    }



}
