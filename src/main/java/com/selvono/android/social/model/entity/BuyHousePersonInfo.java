/*
 * Carries the profile of a user or adviser: identity fields, contact details, profile texts, a
 * friend flag, and adviser data such as a managed-customer count and showcase images. Every value
 * except the friend flag and the image array is a String, even where it holds a number, so callers
 * must parse it themselves. The class has no behaviour beyond getters and setters. Unlike several
 * entities beside it, it is not Serializable.
 */
package com.selvono.android.social.model.entity;

public class BuyHousePersonInfo {
	private String Name;// 客户姓名<string>
	private String Sex;// 性别<string>
	private String Address;// 户籍地址<string>
	private String PostalCode;// 邮政编码<string>
	private String Experience;// 从业经历<string>
	private String Qq;// 微信号<string>
	private String Cover;// 封面<string>
	private String Signature;// 签名<string>
	private String UserID;// 用户编号<string>
	private String NickName;// 昵称<string>
	private String Email;// 邮箱 <string>
	/**
	 * Its own comment says this may hold either a phone number or an email, so callers cannot
	 * assume it is numeric.
	 */
	private String Phone;// 手机号码或者邮箱<string>
	private String Icon;// 头像路径 <string>
	private boolean IsFrineds;// 是否为我的好友<bool>
	private String UserName;
	private String totalsize;
	/**
	 * Kept as a String although its comment types it as int, so a null or non-numeric value has to
	 * be handled wherever it is parsed.
	 */
	private String ConsultingNum;// 置业顾问所管理的客户数量 <int>
	private String[] ImageList;// 顾问代表图片<string[]>
	
	

	public String getConsultingNum() {
		return ConsultingNum;
	}

	public void setConsultingNum(String consultingNum) {
		ConsultingNum = consultingNum;
	}

	/**
	 * Returns the stored array itself, so changes the caller makes to its elements also show up in
	 * this object.
	 */
	public String[] getImageList() {
		return ImageList;
	}

	public void setImageList(String[] imageList) {
		ImageList = imageList;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	/**
	 * This getter name follows the IsFrineds field as spelled. The flag is false until it is set.
	 */
	public boolean isIsFrineds() {
		return IsFrineds;
	}

	public void setIsFrineds(boolean isFrineds) {
		IsFrineds = isFrineds;
	}

	public String getTotalsize() {
		return totalsize;
	}

	public void setTotalsize(String totalsize) {
		this.totalsize = totalsize;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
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

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getPostalCode() {
		return PostalCode;
	}

	public void setPostalCode(String postalCode) {
		PostalCode = postalCode;
	}

	public String getExperience() {
		return Experience;
	}

	public void setExperience(String experience) {
		Experience = experience;
	}

	public String getCover() {
		return Cover;
	}

	public void setCover(String cover) {
		Cover = cover;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String signature) {
		Signature = signature;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

}
