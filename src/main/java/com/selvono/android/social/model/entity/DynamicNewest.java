/*
 * Serializable record for one newest-post item with its Loupan, author, text, support state, share
 * link, images and comments, plus postState and errorID. All fields are private with getter and
 * setter pairs. It repeats Dynamic's POST_* and CONTENT_* constants with the same values, but it
 * has no contentState field of its own.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicNewest implements Serializable {
	/**
	 * Changing this version number makes instances serialized earlier fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	public static final int POST_NORMAL = 0;
	public static final int POST_LOADING = 1;
	public static final int POST_ERROR = 2;
	
	public static final int CONTENT_UNKNOWM = 0;
	public static final int CONTENT_NORMAL = 1;//非超长文本
	public static final int CONTENT_EXPANDED = 2;//超长文本，且已展开
	public static final int CONTENT_PACKUP = 4;//超长文本,收起状态
	public static final int CONTENT_TOOLONG = 8;//超长文本，但未处理
	
	private int Id;
    private int LoupanId;
    private String LoupanName;
    private String LoupanImage;
    private boolean IsSupport;
    /**
     * Kept as an int, whereas Dynamic stores UserId as a String.
     */
    private int UserId;
    private String NickName;
    private String Icon;
    private String Comment;
    private String AddDate;
    private int SupportNum = 0;
    private String ShareLink;
    private boolean IsAdmin;
    
    /**
     * KuaiXunImages and NewestDynamicImages share an element type, but nothing here copies between
     * them.
     */
    private List<DynamicNewestImageEntity> KuaiXunImages;
	private List<DynamicNewestImageEntity> NewestDynamicImages;
	/**
	 * Starts as an empty ArrayList, so callers can add to getNewestDynamicComments without a null
	 * check unless setNewestDynamicComments has been passed null.
	 */
	private List<Comment> NewestDynamicComments = new ArrayList<Comment>();
	
	private int errorID;//错误状态
	/**
	 * POST_NORMAL is 0, the int default, so an object whose postState was never set reads as
	 * normal.
	 */
	private int postState;//发布状态
	
	
	
	public List<DynamicNewestImageEntity> getKuaiXunImages() {
		return KuaiXunImages;
	}

	public void setKuaiXunImages(List<DynamicNewestImageEntity> kuaiXunImages) {
		KuaiXunImages = kuaiXunImages;
	}

	public int getErrorID() {
		return errorID;
	}

	public void setErrorID(int errorID) {
		this.errorID = errorID;
	}

	public int getPostState() {
		return postState;
	}

	public void setPostState(int postState) {
		this.postState = postState;
	}

	public String getLoupanImage() {
		return LoupanImage;
	}

	public void setLoupanImage(String loupanImage) {
		this.LoupanImage = loupanImage;
	}

	public String getLoupanName() {
		return LoupanName;
	}

	public void setLoupanName(String loupanName) {
		this.LoupanName = loupanName;
	}


	public boolean isIsSupport() {
		return IsSupport;
	}

	public void setIsSupport(boolean isSupport) {
		IsSupport = isSupport;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}


	public int getLoupanId() {
		return LoupanId;
	}


	public void setLoupanId(int loupanId) {
		LoupanId = loupanId;
	}


	public int getUserId() {
		return UserId;
	}


	public void setUserId(int userId) {
		UserId = userId;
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


	public int getSupportNum() {
		return SupportNum;
	}


	public void setSupportNum(int supportNum) {
		SupportNum = supportNum;
	}


	public String getNickName() {
		return NickName;
	}


	public void setNickName(String nickName) {
		this.NickName = nickName;
	}


	public String getIcon() {
		return Icon;
	}


	public void setIcon(String icon) {
		this.Icon = icon;
	}


	public String getShareLink() {
		return ShareLink;
	}


	public void setShareLink(String shareLink) {
		this.ShareLink = shareLink;
	}

	public List<Comment> getNewestDynamicComments() {
		return NewestDynamicComments;
	}

	public void setNewestDynamicComments(List<Comment> newestDynamicComments) {
		this.NewestDynamicComments = newestDynamicComments;
	}

	public boolean isIsAdmin() {
		return IsAdmin;
	}

	public void setIsAdmin(boolean isAdmin) {
		this.IsAdmin = isAdmin;
	}

	public List<DynamicNewestImageEntity> getNewestDynamicImages() {
		return NewestDynamicImages;
	}

	public void setNewestDynamicImages(
			List<DynamicNewestImageEntity> newestDynamicImages) {
		this.NewestDynamicImages = newestDynamicImages;
	}

}
