/*
 * Holds one KuaiXun item with its linked Loupan, title and link, the current user's support,
 * opposition and collection state, location, a type code and an optional image list. The fields
 * are public and each one also has an accessor, so reading the field and calling its getter give
 * the same value. Boolean getters use an isIs prefix, such as isIsSupport and isIsCollection, and
 * callers must use those exact names.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 快讯导购
 */
public class KuaiXunDaoGou implements Serializable {
	/**
	 * Keeping serialVersionUID at 1L lets instances serialized earlier be read back after
	 * compatible field additions.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 快讯id
	 */
	public int KuaiXunId;
	/**
	 * 楼盘id
	 */
	public int LoupanId;

	/**
	 * 楼盘名称
	 */
	public String LoupanName;
	/**
	 * 快讯所属楼盘图片，优先取用户头像
	 */
	public String LoupanImage;
	/**
	 * 标题，文章标题或楼盘标题
	 */
	public String Title;
	/**
	 * 楼盘备注
	 */
	public String Comment;
	/**
	 * 添加日期
	 */
	public String AddDate;
	/**
	 * 文章链接地址
	 */
	public String LinkUrl;

	/**
	 * 支持数量
	 */
	public int SupportNum;
	/**
	 * 评论数量
	 */
	public int CommentNum;
	/**
	 * 当前用户是否已经支持
	 */
	public boolean IsSupport;
	/**
	 * 查看次数
	 */
	public int ClickNum;
	/**
	 * 当前用户反对项数量
	 */
	public int OppositionNum;
	/**
	 * 用户支持状态：0.支持，1.反对，2.未表态
	 */
	public String SupportState;
	/**
	 * 是否已经被当前用户收藏
	 * */
	public boolean IsCollection;
	/**
	 * Location is free text kept apart from Lat and Lng, and nothing here derives one from the
	 * other.
	 */
	public String Location;
	/**
	 * Lat and Lng are primitive doubles that default to 0.0, so an item without coordinates cannot
	 * be told apart from one at 0,0.
	 */
	public double Lat;
	public double Lng;
	/**
	 * TypeId=1:系统导购;TypeId=999:热门推荐
	 * */
	public int TypeId;
	/**
	 * 目前用于活动快讯的实现
	 * */
	public List<DynamicNewestImageEntity> KuaiXunImages;

	/**
	 * Starts false, so an item reads as false here until setIsAdmin(true) is called. Because the
	 * field is also public, assigning it directly has the same effect as calling the setter.
	 */
	public boolean isIsAdmin = false;

	public boolean isIsAdmin() {
		return isIsAdmin;
	}

	public void setIsAdmin(boolean isIsAdmin) {
		this.isIsAdmin = isIsAdmin;
	}

	public int getKuaiXunId() {
		return KuaiXunId;
	}

	public void setKuaiXunId(int kuaiXunId) {
		KuaiXunId = kuaiXunId;
	}

	public int getLoupanId() {
		return LoupanId;
	}

	public void setLoupanId(int loupanId) {
		LoupanId = loupanId;
	}

	public String getLoupanName() {
		return LoupanName;
	}

	public void setLoupanName(String loupanName) {
		LoupanName = loupanName;
	}

	public String getLoupanImage() {
		return LoupanImage;
	}

	public void setLoupanImage(String loupanImage) {
		LoupanImage = loupanImage;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String addDate) {
		AddDate = addDate;
	}

	public String getLinkUrl() {
		return LinkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		LinkUrl = linkUrl;
	}

	public int getSupportNum() {
		return SupportNum;
	}

	public void setSupportNum(int supportNum) {
		SupportNum = supportNum;
	}

	public int getCommentNum() {
		return CommentNum;
	}

	public void setCommentNum(int commentNum) {
		CommentNum = commentNum;
	}

	public boolean isIsSupport() {
		return IsSupport;
	}

	public void setIsSupport(boolean isSupport) {
		IsSupport = isSupport;
	}

	public int getClickNum() {
		return ClickNum;
	}

	public void setClickNum(int clickNum) {
		ClickNum = clickNum;
	}

	public int getOppositionNum() {
		return OppositionNum;
	}

	public void setOppositionNum(int oppositionNum) {
		OppositionNum = oppositionNum;
	}

	/**
	 * Returns the state as a String code, not a number, so comparisons need string equality such
	 * as "1".equals(getSupportState()); using == on Strings compares references.
	 */
	public String getSupportState() {
		return SupportState;
	}

	public void setSupportState(String supportState) {
		SupportState = supportState;
	}

	public boolean isIsCollection() {
		return IsCollection;
	}

	public void setIsCollection(boolean isCollection) {
		IsCollection = isCollection;
	}

	public String getLocation() {
		return Location;
	}

	public void setLocation(String location) {
		Location = location;
	}

	public double getLat() {
		return Lat;
	}

	public void setLat(double lat) {
		Lat = lat;
	}

	public double getLng() {
		return Lng;
	}

	public void setLng(double lng) {
		Lng = lng;
	}

	public int getTypeId() {
		return TypeId;
	}

	public void setTypeId(int typeid) {
		this.TypeId = typeid;
	}

	/**
	 * Returns null until setKuaiXunImages is called, because the field starts with no list, so
	 * callers that iterate it must check for null.
	 */
	public List<DynamicNewestImageEntity> getKuaiXunImages() {
		return KuaiXunImages;
	}

	public void setKuaiXunImages(List<DynamicNewestImageEntity> KuaiXunImages) {
		this.KuaiXunImages = KuaiXunImages;
	}
}
