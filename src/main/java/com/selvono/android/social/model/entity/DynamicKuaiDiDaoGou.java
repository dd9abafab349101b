/*
 * Serializable record for one KuaiXun item with its Loupan, text, link, counters, current-user
 * flags, location, images and supporting users. Every field is public and also has a getter and
 * setter, so callers may use either path and both see the same value. It carries no database
 * annotations, unlike Dynamic.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

public class DynamicKuaiDiDaoGou implements Serializable {

	/**
	 * Changing this number makes previously serialized instances fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2386932195786712646L;
	/**
	 * 快讯Id
	 */
	public int KuaiXunId;
	/**
	 * 楼盘ID
	 */
	public int LoupanId;
	/**
	 * 楼盘名称
	 */
	public String LoupanName;
	/**
	 * 楼盘Logo
	 */
	public String LoupanImage;
	/**
	 * 标题
	 */
	public String Title;
	/**
	 * 描述
	 */
	public String Comment;
	/**
	 * 发布时间
	 */
	public String AddDate;
	/**
	 * 链接地址
	 */
	public String LinkUrl;
	/**
	 * 点赞数
	 */
	public int SupportNum;
	/**
	 * 评论数
	 */
	public int CommentNum;
	/**
	 * 当前用户是否已经点赞
	 */
	public boolean IsSupport;
	/**
	 * 点击量
	 */
	public int ClickNum;
	
	public int OppositionNum;
	/**
	 * 当前用户对快讯的点赞状态
	 */
	public String SupportState;
	
	/**
	 * 是否已经收藏
	 */
	public boolean IsCollection;
	/**
	 * 位置
	 */
	public String Location;
	/**
	 * 纬度
	 */
	public double Lat;
	/**
	 * 经度
	 */
	public double Lng;
	/**
	 * 分享链接
	 */
	public String ShareLink;
	/**
	 * 用戶Id
	 */
	public int UserId;
	/**
	 * 当前用户是否为管理员
	 */
	public boolean IsAdmin;
	/**
	 * 类型
	 */
	public int TypeId;
	/**
	 * 图片列表
	 */
	public List<DynamicNewestImageEntity> KuaiXunImages;
	/**
	 * 点赞用户列表
	 */
	public List<User> KuaiXunSupports;
	

	public int getKuaiXunId() {
		return KuaiXunId;
	}
	public void setKuaiXunId(int KuaiXunId) {
		this.KuaiXunId = KuaiXunId;
	}
	public int getLoupanId() {
		return LoupanId;
	}
	public void setLoupanId(int LoupanId) {
		this.LoupanId = LoupanId;
	}
	public String getLoupanName() {
		return LoupanName;
	}
	public void setLoupanName(String LoupanName) {
		this.LoupanName = LoupanName;
	}
	public String getLoupanImage() {
		return LoupanImage;
	}
	public void setLoupanImage(String LoupanImage) {
		this.LoupanImage = LoupanImage;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String Title) {
		this.Title = Title;
	}
	public String getComment() {
		return Comment;
	}
	public void setComment(String Comment) {
		this.Comment = Comment;
	}
	public String getAddDate() {
		return AddDate;
	}
	public void setAddDate(String AddDate) {
		this.AddDate = AddDate;
	}
	public String getLinkUrl() {
		return LinkUrl;
	}
	public void setLinkUrl(String LinkUrl) {
		this.LinkUrl = LinkUrl;
	}
	/**
	 * Counters are plain ints with no bounds checks; each setter stores whatever value it is
	 * given, negatives included.
	 */
	public int getSupportNum() {
		return SupportNum;
	}
	public void setSupportNum(int SupportNum) {
		this.SupportNum = SupportNum;
	}
	public int getCommentNum() {
		return CommentNum;
	}
	public void setCommentNum(int CommentNum) {
		this.CommentNum = CommentNum;
	}
	public boolean isIsSupport() {
		return IsSupport;
	}
	public void setIsSupport(boolean IsSupport) {
		this.IsSupport = IsSupport;
	}
	public int getClickNum() {
		return ClickNum;
	}
	public void setClickNum(int ClickNum) {
		this.ClickNum = ClickNum;
	}
	public int getOppositionNum() {
		return OppositionNum;
	}
	public void setOppositionNum(int OppositionNum) {
		this.OppositionNum = OppositionNum;
	}
	/**
	 * SupportState and IsSupport are separate fields, so setting one never updates the other.
	 */
	public String getSupportState() {
		return SupportState;
	}
	public void setSupportState(String SupportState) {
		this.SupportState = SupportState;
	}
	public boolean isIsCollection() {
		return IsCollection;
	}
	public void setIsCollection(boolean IsCollection) {
		this.IsCollection = IsCollection;
	}
	public String getLocation() {
		return Location;
	}
	public void setLocation(String Location) {
		this.Location = Location;
	}
	/**
	 * Both coordinates are 0.0 when unset, which is also a valid point. From these values alone a
	 * missing location cannot be told apart from latitude 0, longitude 0.
	 */
	public double getLat() {
		return Lat;
	}
	public void setLat(double Lat) {
		this.Lat = Lat;
	}
	public double getLng() {
		return Lng;
	}
	public void setLng(double Lng) {
		this.Lng = Lng;
	}
	public String getShareLink() {
		return ShareLink;
	}
	public void setShareLink(String ShareLink) {
		this.ShareLink = ShareLink;
	}
	/**
	 * Stored as an int here while Dynamic keeps UserId as a String, so values moved between the
	 * two need converting.
	 */
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int UserId) {
		this.UserId = UserId;
	}
	public boolean isIsAdmin() {
		return IsAdmin;
	}
	public void setIsAdmin(boolean IsAdmin) {
		this.IsAdmin = IsAdmin;
	}
	public int getTypeId() {
		return TypeId;
	}
	public void setTypeId(int TypeId) {
		this.TypeId = TypeId;
	}
	/**
	 * The element type is DynamicNewestImageEntity, whereas Dynamic.KuaiXunImages holds
	 * DynamicCommentImageEntity, so the two lists cannot be assigned to each other.
	 */
	public List<DynamicNewestImageEntity> getKuaiXunImages() {
		return KuaiXunImages;
	}
	public void setKuaiXunImages(List<DynamicNewestImageEntity> KuaiXunImages) {
		this.KuaiXunImages = KuaiXunImages;
	}
	/**
	 * Returns the stored list object itself, so changes a caller makes to it show up in this
	 * record.
	 */
	public List<User> getKuaiXunSupports() {
		return KuaiXunSupports;
	}
	public void setKuaiXunSupports(List<User> KuaiXunSupports) {
		this.KuaiXunSupports = KuaiXunSupports;
	}

	
	
}
