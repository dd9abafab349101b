/*
 * Holds one post record with its counters, author, location, media and display state, all reached
 * through plain getters and setters. Only the fields marked @DatabaseField are mapped to columns
 * by ORMLite, keyed by DynamicId. Every other field is left out when the object is stored and read
 * back. The image URL list is kept in two forms: the in-memory DynamicImages list and the stored
 * dbImages string. The four image accessors convert between them through AppUtils2, so either form
 * can be filled first.
 */
package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DatabaseField;
import com.selvono.android.social.model.util.AppUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Dynamic implements Serializable {

	/**
	 * Fixes the serialized class version; changing it makes streams written with the old value
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6826793240706424111L;
	
	/**
	 * Values for postState. POST_NORMAL is 0, the default of an int field, so an object whose
	 * postState was never set reads as normal.
	 */
	public static final int POST_NORMAL = 0;
	public static final int POST_LOADING = 1;
	public static final int POST_ERROR = 2;
	
	/**
	 * Values for contentState. CONTENT_UNKNOWM is 0, so a new object starts in that state, and the
	 * other four are distinct powers of two (1, 2, 4, 8), so no two share a bit.
	 */
	public static final int CONTENT_UNKNOWM = 0;
	public static final int CONTENT_NORMAL = 1;//非超长文本
	public static final int CONTENT_EXPANDED = 2;//超长文本，且已展开
	public static final int CONTENT_PACKUP = 4;//超长文本,收起状态
	public static final int CONTENT_TOOLONG = 8;//超长文本，暂未处理
	
	/**
	 * Stored as an int column rather than a boolean; the accessors pass the number through
	 * unchanged.
	 */
	@DatabaseField
	private int IsTalk;		
	
	public int KuaiXunId;
	@DatabaseField
	private int LoupanId;
	private int TypeId;                                                            
	private String Distance;
	private int SupportNum;
	private int CommentNum;
	private int UserType;
	@DatabaseField
	private String LoupanName;
	private String LoupanImage;
	private String Icon;
	@DatabaseField
	private String Comment;
	@DatabaseField
	private String UserIcon;
	/**
	 * Primary key of the ORMLite table, so one DynamicId identifies one row.
	 */
	@DatabaseField(id = true)
	private int DynamicId;
	@DatabaseField
	private String UserId;
	@DatabaseField
	private String NickName;
	/**
	 * In-memory form of the image URLs. It is not a column, so after a database load it stays null
	 * until getDynamicImages rebuilds it from dbImages.
	 */
	private List<String> DynamicImages;
	private String videoPath;
	private String videoImageUrl;
	private String videoHashCode;
	
	/**
	 * Public, unstored lists of image entities. Nothing in this class converts between them and
	 * DynamicImages or dbImages.
	 */
	public List<DynamicNewestImageEntity> DynamicImageList;
	public ArrayList<DynamicNewestImageEntity> NewestDynamicImages;
	public ArrayList<DynamicCommentImageEntity> KuaiXunImages;
	
	@DatabaseField
	private String AddDate;
	
	private String SubTitle;
	
	private  int ClickNum;
	private  List<User> DynamicSupports;
	private  List<User> KuaiXunSupports;
	private  List<User> NewestDynamicSupports;
	private  List<Comment> DynamicComments;
	private List<Comment> KuaiXunComments;
	private List<Comment> NewestDynamicComments;
	
	@DatabaseField
	private String Location;
	private String ShareLink;
	private String LoupanDynamicLink;
	private String SupportState;
	private String SpecialTime;
	private int OppositionNum;
	private int FavoriteID;
	
	
	private double Lat;
	private double Lng;
	
	private boolean IsVip;
	private int Id;
	
	private int Star = 0;

	private String Phone;
	private String IPName;
	@DatabaseField
	private int errorID;//错误状态
	
	@DatabaseField
	private int postState;//发布状态
	
	@DatabaseField
	private String dbImages;
	
	@DatabaseField
	private String dbShares;
	
	private int singleImageWidth;
	private int singleImageHeight;
	/**
	 * Not a column, so it is 0 (CONTENT_UNKNOWM) on every object loaded from the database until
	 * setContentState is called.
	 */
	private int contentState;
	
	private PropertyConsultant propertyConsultant;
	
	private int CityId;
	private String CityName;
	private boolean IsAdmin;
	private boolean IsTop;
	
	private boolean IsSupport;
	private boolean IsEssence;

	private boolean IsCollection;

	private boolean isUnfoldComment;
	
	/**
	 * Not a column, so it is false on every loaded object; it is separate from the Comment text
	 * field.
	 */
	private boolean isComment = false;
	
	public List<Comment> getKuaiXunComments() {
		return KuaiXunComments;
	}

	public void setKuaiXunComments(List<Comment> kuaiXunComments) {
		this.KuaiXunComments = kuaiXunComments;
	}

	public List<Comment> getNewestDynamicComments() {
		return NewestDynamicComments;
	}

	public void setNewestDynamicComments(List<Comment> newestDynamicComments) {
		this.NewestDynamicComments = newestDynamicComments;
	}

	public ArrayList<DynamicNewestImageEntity> getNewestDynamicImages() {
		return NewestDynamicImages;
	}

	public void setNewestDynamicImages(
			ArrayList<DynamicNewestImageEntity> newestDynamicImages) {
		this.NewestDynamicImages = newestDynamicImages;
	}

	public List<User> getNewestDynamicSupports() {
		return NewestDynamicSupports;
	}

	public void setNewestDynamicSupports(List<User> newestDynamicSupports) {
		this.NewestDynamicSupports = newestDynamicSupports;
	}

	public boolean isUnfoldComment() {
		return isUnfoldComment;
	}

	public int getId() {
		return Id;
	}

	public void setId(int value) {
		this.Id = value;
	}

	public boolean isComment() {
		return isComment;
	}

	/**
	 * Overloads setComment(String) further down. A boolean argument changes only this isComment
	 * flag, and a String argument changes only the Comment text.
	 */
	public void setComment(boolean isComment) {
		this.isComment = isComment;
	}

	public boolean isIsEssence() {
		return IsEssence;
	}

	public void setIsEssence(boolean value) {
		this.IsEssence = value;
	}

	public boolean isIsVip() {
		return IsVip;
	}

	public void setIsVip(boolean value) {
		this.IsVip = value;
	}

	public int getKuaiXunId() {
		return KuaiXunId;
	}

	public void setKuaiXunId(int value) {
		this.KuaiXunId = value;
	}

	public int getSupportNum() {
		return SupportNum;
	}

	public void setSupportNum(int value) {
		this.SupportNum = value;
	}

	public int getCommentNum() {
		return CommentNum;
	}

	public void setCommentNum(int value) {
		this.CommentNum = value;
	}

	public int getClickNum() {
		return ClickNum;
	}

	public void setClickNum(int value) {
		this.ClickNum = value;
	}

	public int getOppositionNum() {
		return OppositionNum;
	}

	public void setOppositionNum(int value) {
		this.OppositionNum = value;
	}

	public String getShareLink() {
		return ShareLink;
	}

	public void setShareLink(String value) {
		this.ShareLink = value;
	}

	public boolean isIsAdmin() {
		return IsAdmin;
	}

	public void setIsAdmin(boolean value) {
		this.IsAdmin = value;
	}

	public int getTypeId() {
		return TypeId;
	}

	public void setTypeId(int value) {
		this.TypeId = value;
	}

	public ArrayList<DynamicCommentImageEntity> getKuaiXunImages() {
		return KuaiXunImages;
	}

	public void setKuaiXunImages(
			ArrayList<DynamicCommentImageEntity> kuaiXunImages) {
		this.KuaiXunImages = kuaiXunImages;
	}

	public String getSupportState() {
		return SupportState;
	}

	public void setSupportState(String value) {
		this.SupportState = value;
	}

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String value) {
		this.Icon = value;
	}

	public List<User> getKuaiXunSupports() {
		return KuaiXunSupports;
	}

	public void setKuaiXunSupports(List<User> kuaiXunSupports) {
		this.KuaiXunSupports = kuaiXunSupports;
	}

	public int getFavoriteID() {
		return FavoriteID;
	}

	public void setFavoriteID(int value) {
		this.FavoriteID = value;
	}

	public boolean isIsCollection() {
		return IsCollection;
	}

	public void setIsCollection(boolean value) {
		this.IsCollection = value;
	}

	public String getSubTitle() {
		return SubTitle;
	}

	public void setSubTitle(String value) {
		this.SubTitle = value;
	}

	public List<DynamicNewestImageEntity> getDynamicImageList() {
		return DynamicImageList;
	}

	public void setDynamicImageList(List<DynamicNewestImageEntity> dynamicImageList) {
		this.DynamicImageList = dynamicImageList;
	}

	public void setUnfoldComment(boolean isUnfoldComment) {
		this.isUnfoldComment = isUnfoldComment;
	}

	public int getErrorID() {
		return errorID;
	}

	public void setErrorID(int errorID) {
		this.errorID = errorID;
	}

	/**
	 * Builds the string from DynamicImages only when no string is cached yet. Once dbImages is
	 * set, edits made inside the existing DynamicImages list object are not reflected here until
	 * setDynamicImages is called again. Returns null when both forms are null.
	 */
	public String getDbImages() {
		if(dbImages == null && DynamicImages != null)
			dbImages = AppUtils2.joinWithTripleComma(DynamicImages);
		return dbImages;
	}

	/**
	 * A non-null value also replaces DynamicImages with the split result, so both forms match. A
	 * null value clears only the string, and the next getDbImages call rebuilds it from the list
	 * if one is present.
	 */
	public void setDbImages(String dbImages) {
		this.dbImages = dbImages;
		if(dbImages != null)
			DynamicImages = AppUtils2.splitByTripleComma(dbImages);
	}

	public String getDbShares() {
		return dbShares;
	}

	public void setDbShares(String dbShares) {
		this.dbShares = dbShares;
	}

	public String getLoupanImage() {
		return LoupanImage;
	}

	public void setLoupanImage(String loupanImage) {
		this.LoupanImage = loupanImage;
	}

	public int getContentState() {
		return contentState;
	}

	public void setContentState(int contentState) {
		this.contentState = contentState;
	}
	
	public int getSingleImageWidth() {
		return singleImageWidth;
	}

	public void setSingleImageWidth(int singleImageWidth) {
		this.singleImageWidth = singleImageWidth;
	}

	public int getSingleImageHeight() {
		return singleImageHeight;
	}

	public void setSingleImageHeight(int singleImageHeight) {
		this.singleImageHeight = singleImageHeight;
	}

	public int getPostState() {
		return postState;
	}

	public void setPostState(int postState) {
		this.postState = postState;
	}

	public PropertyConsultant getPropertyConsultant() {
		return propertyConsultant;
	}

	public void setPropertyConsultant(PropertyConsultant propertyConsultant) {
		this.propertyConsultant = propertyConsultant;
	}

	public int getUserType() {
		return UserType;
	}

	public void setUserType(int value) {
		this.UserType = value;
	}

	public int getDynamicId() {
		return DynamicId;
	}

	public void setDynamicId(int value) {
		this.DynamicId = value;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String value) {
		this.UserId = value;
	}

	public String getUserIcon() {
		return UserIcon;
	}

	public void setUserIcon(String value) {
		this.UserIcon = value;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String value) {
		this.NickName = value;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String value) {
		this.Comment = value;
	}

	/**
	 * Splits dbImages on demand when the list is missing, as happens when only the stored column
	 * was filled. The result is cached in DynamicImages, so repeated calls return the same list
	 * object.
	 */
	public List<String> getDynamicImages() {
		if(DynamicImages == null && dbImages != null)
			DynamicImages = AppUtils2.splitByTripleComma(dbImages);
		return DynamicImages;
	}

	/**
	 * A non-null list also rewrites dbImages so the stored column matches. Passing null clears
	 * only the list, and the next getDynamicImages call rebuilds it from the old dbImages string.
	 */
	public void setDynamicImages(List<String> images) {
		DynamicImages = images;
		if (DynamicImages != null)
			dbImages = AppUtils2.joinWithTripleComma(images);
	}

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String value) {
		this.AddDate = value;
	}

	public int getLoupanId() {
		return LoupanId;
	}

	public void setLoupanId(int value) {
		this.LoupanId = value;
	}

	public String getLoupanName() {
		return LoupanName;
	}

	public void setLoupanName(String value) {
		this.LoupanName = value;
	}

	public List<Comment> getDynamicComments() {
		return DynamicComments;
	}

	public void setDynamicComments(List<Comment> dynamicComments) {
		this.DynamicComments = dynamicComments;
	}

	public List<User> getDynamicSupports() {
		return DynamicSupports;
	}

	public void setDynamicSupports(List<User> dynamicSupports) {
		this.DynamicSupports = dynamicSupports;
	}

	public String getDistance() {
		return Distance;
	}

	public void setDistance(String value) {
		this.Distance = value;
	}

	public boolean isIsSupport() {
		return IsSupport;
	}

	public void setIsSupport(boolean value) {
		this.IsSupport = value;
	}

	public double getLat() {
		return Lat;
	}

	public void setLat(double value) {
		this.Lat = value;
	}

	public double getLng() {
		return Lng;
	}

	public void setLng(double value) {
		this.Lng = value;
	}

	public String getLocation() {
		return Location;
	}

	public void setLocation(String value) {
		this.Location = value;
	}

	public int getIsTalk() {
		return IsTalk;
	}

	public void setIsTalk(int value) {
		this.IsTalk = value;
	}

	public String getSpecialTime() {
		return SpecialTime;
	}

	public void setSpecialTime(String value) {
		this.SpecialTime = value;
	}

	public String getLoupanDynamicLink() {
		return LoupanDynamicLink;
	}

	public void setLoupanDynamicLink(String value) {
		this.LoupanDynamicLink = value;
	}

	public List<VideoEntity> getDynamicVideos() {
		return DynamicVideos;
	}

	public void setDynamicVideos(List<VideoEntity> dynamicVideos) {
		this.DynamicVideos = dynamicVideos;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public String getVideoImageUrl() {
		return videoImageUrl;
	}

	public void setVideoImageUrl(String videoImageUrl) {
		this.videoImageUrl = videoImageUrl;
	}

	public String getVideoHashCode() {
		return videoHashCode;
	}

	public void setVideoHashCode(String videoHashCode) {
		this.videoHashCode = videoHashCode;
	}

	public int getCityId() {
		return CityId;
	}

	public void setCityId(int value) {
		this.CityId = value;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String value) {
		this.CityName = value;
	}

	public String getIPName() {
		return IPName;
	}

	public void setIPName(String value) {
		this.IPName = value;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String value) {
		this.Phone = value;
	}
	
	
	/**
	 * Declared after the accessors that use it, which Java allows. It is not a column, and nothing
	 * here ties it to videoPath, videoImageUrl or videoHashCode.
	 */
	private List<VideoEntity> DynamicVideos;

	public int getStar() {
		return Star;
	}

	public void setStar(int star) {
		this.Star = star;
	}

	public boolean isIsTop() {
		return IsTop;
	}

	public void setIsTop(boolean value) {
		this.IsTop = value;
	}
}
