/*
 * Holds a full user profile that is both Java-serializable and an OrmLite table row. Fields marked
 * @DatabaseField are columns, UserID is the id column, and the other fields exist only in memory
 * or in serialized form. The constructor reads the stored login through ModelManager and records
 * its user id in myUserId. The image list has two linked forms, an in-memory String[] and the
 * comma-joined dbImage column. Each getter builds its form from the other on first use, and each
 * setter refreshes the other, through AppUtils2.
 */
package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DatabaseField;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.AppUtils2;

import java.io.Serializable;

public class UserDetail implements Serializable {

    /**
     * Stream version id. Renaming or retyping fields, or changing this value, can make earlier
     * serialized profiles fail to load.
     */
    private static final long serialVersionUID = 5997522973109365951L;

    /**
     * Not a column, so it is lost when a profile is saved to the table and read back. It survives
     * Java serialization only if HouseDynamic is itself serializable.
     */
    private HouseDynamic LoupanDynamic;

    /**
     * IsApprove and ApproveMsg are not columns, so a profile loaded from the table has them false
     * and null until they are set again.
     */
    private boolean IsApprove;

    public String getApproveMsg() {
        return ApproveMsg;
    }

    public void setApproveMsg(String approveMsg) {
        ApproveMsg = approveMsg;
    }

    /**
     * 认证信息
     */
    private String ApproveMsg;

    public boolean isIsApprove() {
        return IsApprove;
    }

    public void setIsApprove(boolean isApprove) {
        IsApprove = isApprove;
    }

    public boolean isIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(boolean isAttention) {
        IsAttention = isAttention;
    }

    /**
     * 是否关注
     */
    @DatabaseField
    private boolean IsAttention;

    /**
     * Not a column. Its getter is getIsVip rather than the isIsX form used by the other flags.
     */
    private boolean IsVip;

    public boolean getIsVip() {
        return IsVip;
    }

    public void setIsVip(boolean isVip) {
        IsVip = isVip;
    }

    public int getDynamicNums() {
        return DynamicNums;
    }

    public void setDynamicNums(int dynamicNums) {
        DynamicNums = dynamicNums;
    }

    public HouseDynamic getLoupanDynamic() {
        return LoupanDynamic;
    }

    public void setLoupanDynamic(HouseDynamic dynamic) {
        this.LoupanDynamic = dynamic;
    }

    public int getAttentionNums() {
        return AttentionNums;
    }

    public void setAttentionNums(int attentionNums) {
        AttentionNums = attentionNums;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    private int Random;

    public int getRandom() {
        return Random;
    }

    public void setRandom(int random) {
        Random = random;
    }

    /**
     * Returns -1 until set, because of the field initializer, so an unset distance differs from a
     * real 0. A loaded row replaces it with the stored column value.
     */
    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public String getSaleTel() {
        return SaleTel;
    }

    public void setSaleTel(String saleTel) {
        SaleTel = saleTel;
    }

    /**
     * 获取 UserId,用户id
     */
    public String getUserID() {
        return this.UserID;
    }

    /**
     * 设置 UserId,用户id
     * 
     * @param userID
     *            UserId,用户id
     */
    public void setUserID(String userID) {
        this.UserID = userID;
    }

    /**
     * OrmLite id column: each stored row is keyed by this value, so two profiles with the same
     * UserID map to one row.
     */
    @DatabaseField(id = true)
    private String UserID;

    @DatabaseField
    private String UserName;

    @DatabaseField
    private int DynamicNums;

    @DatabaseField
    private int AttentionNums;

    /**
     * 用户头像
     */
    @DatabaseField
    private String Icon;

    /**
     * Comma-joined form of ImageList. This is the column that persists the images, since ImageList
     * has no annotation.
     */
    @DatabaseField
    private String dbImage;

    /**
     * Held in memory only. getImageList rebuilds it from dbImage when it is null, and Java
     * serialization writes it out with the object.
     */
    private String[] ImageList;

    private String SaleTel;

    @DatabaseField
    private String Cover;

    /**
     * 用户职业
     */
    @DatabaseField
    private String Experience;

    /**
     * 用户昵称
     */
    @DatabaseField
    private String NickName;

    /**
     * Returns the char as set. It defaults to the zero char and is not a column.
     */
    public char getNickNamePinyin() {
        return NickNamePinyin;
    }

    public void setNickNamePinyin(char nickNamePinyin) {
        NickNamePinyin = nickNamePinyin;
    }

    /**
     * 昵称的拼音
     */
    private char NickNamePinyin;
    /**
     * 用户签名
     */
    @DatabaseField
    private String Signature;

    /**
     * 手机号
     */
    @DatabaseField
    private String Phone;

    /**
     * 距离
     */
    @DatabaseField
    private double Distance = -1;

    /**
     * 年龄
     */
    @DatabaseField
    private int Age;

    /**
     * 分数
     */
    @DatabaseField
    public int Score;

    /**
     * 等级
     */
    @DatabaseField
    public int Level;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Public and not a column, so it is false on every object OrmLite builds from the table. It
     * can be set directly or through setSelect.
     */
    public boolean isSelect = false;
    /**
     * Stored as an int column, not a boolean, so any nonzero value is kept as it is.
     */
    @DatabaseField
    public int IsKF;

    public int getIsKF() {
        return IsKF;
    }

    public void setIsKF(int isKF) {
        IsKF = isKF;
    }

    public String getNewestInfo() {
        return NewestInfo;
    }

    public void setNewestInfo(String newsetInfo) {
        NewestInfo = newsetInfo;
    }

    public String getNewestDate() {
        return NewestDate;
    }

    public void setNewestDate(String newestDate) {
        NewestDate = newestDate;
    }

    /**
     * NewestInfo and NewestDate start as empty strings, not null, and are not columns, so a
     * profile loaded from the table has "" in both until they are set.
     */
    private String NewestInfo = "";

    private String NewestDate = "";

    /**
     * 营业面积
     */
    @DatabaseField
    private String totalsize;

    /**
     * QQ
     */
    @DatabaseField
    private String Qq;

    /**
     * 邮箱
     */
    @DatabaseField
    private String Email;

    public String getRemarksName() {
        return RemarksName;
    }

    public void setRemarksName(String remarksName) {
        RemarksName = remarksName;
    }

    @DatabaseField
    private String RemarksName;

    /**
     * 纬度
     */
    @DatabaseField
    private double Lat;

    /**
     * 经度
     */
    @DatabaseField
    private double Lng;

    /**
     * 邮政编码
     */
    @DatabaseField
    private String PostalCode;

    /**
     * 性别
     */
    @DatabaseField
    private String Sex;

    /**
     * 地址
     */
    @DatabaseField
    private String Address;

    /**
     * 真实姓名
     */
    @DatabaseField
    private String Name;

    /**
     * A string column, kept as text and never parsed here.
     */
    @DatabaseField
    private String ConsultingNum;
    @DatabaseField
    private boolean IsFriends;

    public boolean isIsFriends() {
        return IsFriends;
    }

    public void setIsFriends(boolean isFriends) {
        IsFriends = isFriends;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getAddress() {
        return this.Address;
    }

    public String getQq() {
        return Qq;
    }

    public void setQq(String qq) {
        Qq = qq;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getPostalCode() {
        return this.PostalCode;
    }

    public void setPostalCode(String postalCode) {
        this.PostalCode = postalCode;
    }

    /**
     * 取得 真实姓名
     */
    public String getName() {
        return this.Name;
    }

    /**
     * 设置 真实姓名
     * 
     * @param name
     *            字符串
     */
    public void setName(String name) {
        this.Name = name;
    }

    public String getExperience() {
        return this.Experience;
    }

    public void setExperience(String experience) {
        this.Experience = experience;
    }

    public String getConsultingNum() {
        return this.ConsultingNum;
    }

    public void setConsultingNum(String consultingNum) {
        this.ConsultingNum = consultingNum;
    }

    public String getCover() {
        return this.Cover;
    }

    public void setCover(String cover) {
        this.Cover = cover;
    }

    public String getSignature() {
        return this.Signature;
    }

    public void setSignature(String signature) {
        this.Signature = signature;
    }

    public String getNickName() {
        return this.NickName;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
    }

    public String getPhone() {
        return this.Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    /**
     * 获取 用户头像
     */
    public String getIcon() {
        return this.Icon;
    }

    /**
     * 设置 用户头像
     * 
     * @param icon
     *            用户头像
     */
    public void setIcon(String icon) {
        this.Icon = icon;
    }

    /**
     * When a login is stored, copies its user id into myUserId, a stored column. Otherwise
     * myUserId stays null. It reads the login, not the current user: that user is itself read as a
     * UserDetail, so asking isLoggedIn here would recurse. Java deserialization does not run this constructor, so deserialized
     * objects keep the myUserId they were serialized with.
     */
    public UserDetail() {
        // The singleton and its store are reached on every construction, including each row
        // OrmLite builds while reading the table. For such rows the stored myUserId column then
        // replaces this value.
        Login login = ModelManager.getInstance().getAlbumStore().getLogin();
        if (login != null) {
            myUserId = login.getUserID();
        }
    }

    /**
     * On first call, splits dbImage with AppUtils2.splitByComma and caches the array. It returns
     * null only when both forms are null. For example, after setDbImage(s) with a non-null s, this
     * returns the array that setter already built, without splitting again.
     */
    public String[] getImageList() {
        if (ImageList == null && dbImage != null) {
            ImageList = AppUtils2.splitByComma(dbImage);
        }
        return ImageList;
    }

    /**
     * Passing null clears ImageList but leaves dbImage as it was, so a following getImageList
     * rebuilds the array from that older string.
     */
    public void setImageList(String[] imageList) {
        ImageList = imageList;
        if (ImageList != null) {
            dbImage = AppUtils2.joinWithComma(imageList);
        }
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getTotalsize() {
        return totalsize;
    }

    public void setTotalsize(String totalsize) {
        this.totalsize = totalsize;
    }

    /**
     * 获取 纬度
     */
    public double getLat() {
        return this.Lat;
    }

    /**
     * 设置 纬度
     * 
     * @param lat
     *            纬度
     */
    public void setLat(double lat) {
        this.Lat = lat;
    }

    /**
     * 获取 经度
     */
    public double getLng() {
        return this.Lng;
    }

    /**
     * 设置 经度
     * 
     * @param lng
     *            经度
     */
    public void setLng(double lng) {
        this.Lng = lng;
    }

    /**
     * Mirror of getImageList: it joins ImageList with AppUtils2.joinWithComma only when dbImage is
     * still null, then keeps the result.
     */
    public String getDbImage() {
        if (dbImage == null && ImageList != null) {
            dbImage = AppUtils2.joinWithComma(ImageList);
        }
        return dbImage;
    }

    /**
     * Passing null clears dbImage but keeps ImageList, so a following getDbImage joins the older
     * array back into a string.
     */
    public void setDbImage(String dbImage) {
        this.dbImage = dbImage;
        if (dbImage != null) {
            this.ImageList = AppUtils2.splitByComma(dbImage);
        }
    }

    // 返回值
    private int Result;

    public int getResult() {
        return Result;
    }

    public void setResult(int value) {
        this.Result = value;
    }

    /**
     * Result starts at 0, which equals RESULT_UNREG, so an unset result reads as that case.
     */
    public static final int RESULT_UNREG = 0;

    public static final int RESULT_FRIEND = 1;

    public static final int RESULT_NO_FRIEND = 2;

    /**
     * Column holding the logged-in user id recorded by the constructor. A row read from the table
     * keeps its stored value.
     */
    @DatabaseField
    private String myUserId;

    public String getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(String myuserId) {
        myUserId = myuserId;
    }

    @DatabaseField
    private boolean IsBlacklist;

    public boolean isIsBlacklist() {
        return IsBlacklist;
    }

    public void setIsBlacklist(boolean isBlacklist) {
        IsBlacklist = isBlacklist;
    }

    /**
     * Not a column; it is kept only in memory and in serialized form.
     */
    private String SpecialTime;

    public String getSpecialTime() {
        return SpecialTime;
    }

    public void setSpecialTime(String specialTime) {
        SpecialTime = specialTime;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    /**
     * Score and Level are public fields as well, so this getter and direct access read the same
     * value.
     */
    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }
}
