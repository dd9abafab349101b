/*
 * Represents one chat or notification message. ORMLite persists its annotated fields, and several
 * unannotated fields travel only in memory or through serialization. The int constants are the
 * codes stored in MsgType, Type, ContentType, dbType, status and read. Once a row has a nonzero
 * id, getNickName, getIcon and getSender look up the other party through the setting store. For
 * such a row, getSessionId asks the cache store for the session and getUnReadNum counts that
 * session's unread chats. Before that, they return plain fields. Both constructors read the app
 * version from ModelManager's app context, which must therefore already be set.
 */
package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DatabaseField;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.AppInfo;
import com.selvono.android.social.model.util.UiUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 聊天内容Entity
 * 
 */
public class Chat implements Serializable {
	private static final long serialVersionUID = -6071413315039148475L;

	// 判断是否为公共用户
	public static final int CARD_NORMAL_USER = 0;
	public static final int CARD_PUBLIC_USER = 1;

	/****************************** 消息类型 ********************************************/
	// 消息类型
	public static final int MSGTYPE_FEEDBACK = 1;
	/**
	 * These are the MsgType codes. MsgType is one of the inputs getSessionId hands to the cache
	 * store, so a row with a different code can map to a different session.
	 */
	public static final int MSGTYPE_PROMPT = 2;
	public static final int MSGTYPE_GONGZHONG = 4;
	public static final int MSGTYPE_CUSTOMER = 5; // 公共客服消息
	public static final int MSGTYPE_CHAT = 0;

	/****************************** Type类型 ********************************************/
	// Type类型
	// 好友顶贴
	public final static int TYPE_COMMENT = 1;
	// 点赞
	public final static int TYPE_PRAISE = 2;
	// 回复评论
	public final static int TYPE_COMMENT_REPLY = 3;
	// 添加好友
	public final static int TYPE_ADDFRIEND_REQUEST = 4;
	// 发打招呼
	public final static int TYPE_SAY_HELLO = 5;
	// 同意添加好友
	public final static int TYPE_AGREE_ADDFRIEND = 6;
	// 保存通讯录好友
	public final static int TYPE_ADDCONTACT = 9;

	/****************************** contentType类型 ********************************************/
	// contentType类型
	//文字（包括提示内容）
	public final static int CONTENTTYPE_TEXT = 0;
	//图片
	public final static int CONTENTTYPE_PIC = 1;
	//语音
	public final static int CONTENTTYPE_VOICE = 2;
	//视频
	public final static int CONTENTTYPE_VIDEO = 3;
	//创建群
	public final static int CONTENTTYPE_GROUPCHAT_CREATE = 10001;
	//加入群
	public final static int CONTENTTYPE_GROUPCHAT_ADD_USER = 10002;
	//踢除成员
	public final static int CONTENTTYPE_GROUPCHAT_DEL_USER = 10003;
	//更改群名
	public final static int CONTENTTYPE_GROUPCHAT_UPDATE_GROUPNAME = 10004;
	//更改群中用户昵称
	public final static int CONTENTTYPE_GROUPCHAT_UPDATE_GROUPNICKNAME = 10005;

	/****************************** DBtype类型 ********************************************/
	// 发送消息
	public static final int DBTYPE_SEND = 1;
	// 接收消息
	public static final int DBTYPE_RECEIVED = 2;

	/****************************** Status状态 ********************************************/
	// 状态 (1.发送中,2.发送成功,3.发送失败)
	// 发送中
	public static final int STATUS_SENDING = 1;
	// 发送成功
	public static final int STATUS_SEND_SUCCEED = 2;
	// 发送失败
	public static final int STATUS_SEND_FAIL = 3;

	/****************************** Read状态 ********************************************/
	// 已读
	public static final int READ_ALREADY = 1;
	// 未读
	public static final int READ_UN = 2;

	/****************************** 数据库字段 ********************************************/

	@DatabaseField(generatedId = true)
	private int id;

	/**
	 * SenderId and ReceiverId are read together with dbType. For a sent row (DBTYPE_SEND) the
	 * other party is ReceiverId; for any other dbType it is SenderId.
	 */
	@DatabaseField
	private String SenderId;

	@DatabaseField
	private String ReceiverId;

	@DatabaseField
	private String SendTime;
	
	private String Token;

	@DatabaseField
	private int MsgType;

	@DatabaseField
	private int Type;

	@DatabaseField
	private String NickName;

	@DatabaseField
	private String Icon;

	@DatabaseField
	private String Content;

	@DatabaseField
	private int CommentId;

	@DatabaseField
	private String Comment;

	@DatabaseField
	private String RefName;

	/**
	 * GroupId is passed to the session lookup in getSessionId along with both party ids.
	 */
	@DatabaseField
	private int GroupId;

	/**
	 * 自定义字段
	 */
	@DatabaseField
	private int dbType;

	@DatabaseField
	private int DynamicId;

	/**
	 * MsgId is a separate column from the generated id. The getters test only the generated id to
	 * decide whether a row is stored.
	 */
	@DatabaseField
	private int MsgId;

	/**
	 * Holds one of the STATUS_ codes 1 to 3. A fresh object starts at 0, which matches none of
	 * them.
	 */
	@DatabaseField
	private int status;

	@DatabaseField
	private int isCustomer;

	/**
	 * Holds READ_ALREADY (1) or READ_UN (2). A fresh object starts at 0, which is neither.
	 */
	@DatabaseField
	private int read;

	@DatabaseField
	private String MobileInfo;

	private boolean retry;

	/**
	 * Holds one of the CONTENTTYPE_ codes: 0 to 3 for text, picture, voice and video, and 10001 to
	 * 10005 for group events.
	 */
	@DatabaseField
	private int ContentType;

	@DatabaseField
	private int RefId;

	@DatabaseField
	private boolean isPlay;

	/**
	 * Owner of the row. The no-arg constructor fills it from the logged-in user; Chat(String)
	 * takes it as a parameter.
	 */
	@DatabaseField
	private String userId;

	@DatabaseField
	private String InitiateUserId;

	@DatabaseField
	private String ImgUrl;

	@DatabaseField
	private String DynamicContent;

	private int imageWidth;
	private int imageHeight;

	@DatabaseField
	private int Source;

	public int getSource() {
		return Source;
	}

	public void setSource(int source) {
		Source = source;
	}

	/**
	 * 语音播放时间
	 */
	@DatabaseField
	private String AttributeSeconds;

	private GroupChat GroupInfo = null;

	private UserDetail Sender;

	/**
	 * 0 means not yet known. In that case getSessionId computes the value for stored rows instead
	 * of returning 0.
	 */
	private int sessionId = 0;

	/**
	 * getUnReadNum returns this value only when no session id can be found.
	 */
	private int unReadNum = 0;

	@DatabaseField
	private String TypeDescription;

	private String htmlString = "";

	private String cityName = "";

	private String Device = "";
	
	/**
	 * Both constructors set this from the installed app's version name. It is not persisted.
	 */
	private String API_VERSION;
	
	/**
	 * msgIds, chatIds and feedBackIds default to empty strings rather than null.
	 */
	private String msgIds = "";

	private String chatIds = "";
	
	private String feedBackIds = "";

	public String getMobileInfo() {
		return MobileInfo;
	}

	public void setMobileInfo(String mobileInfo) {
		MobileInfo = mobileInfo;
	}

	public int getIsCustomer() {
		return isCustomer;
	}

	public void setIsCustomer(int isCustomer) {
		this.isCustomer = isCustomer;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public String getMsgIds() {
		return msgIds;
	}

	public void setMsgIds(String msgIds) {
		this.msgIds = msgIds;
	}	
	
	public String getChatIds() {
		return chatIds;
	}

	public void setChatIds(String chatIds) {
		this.chatIds = chatIds;
	}	
	
	public String getFeedBackIds() {
		return feedBackIds;
	}

	public void setFeedBackIds(String feedBackIds) {
		this.feedBackIds = feedBackIds;
	}
	
	public String getDevice() {
		return Device;
	}

	public void setDevice(String device) {
		Device = device;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getHtmlString() {
		return htmlString;
	}

	public void setHtmlString(String htmlString) {
		this.htmlString = htmlString;
	}

	/**
	 * ORMLite builds objects through the no-arg constructor, so this also runs for every loaded
	 * row. The persisted userId column then replaces the value set here.
	 */
	public Chat() {
		if (UiUtils.isLoggedIn()) {
			this.userId = ModelManager.getInstance().getAlbumStore().getLogin()
					.getUserID();
		}
		// This runs even when no one is logged in, so ModelManager must already hold an app
		// context before any Chat is created.
		API_VERSION = AppInfo.getVersionName(ModelManager.getInstance().getAppContext());
	}

	/**
	 * Skips the login check and stores the given id as is, null included.
	 */
	public Chat(String userId) {
		this.userId = userId;
		API_VERSION = AppInfo.getVersionName(ModelManager.getInstance().getAppContext());
	}	

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getReceiverId() {
		return ReceiverId;
	}

	public void setReceiverId(String receiverId) {
		ReceiverId = receiverId;
	}

	public String getSenderId() {
		return SenderId;
	}

	public void setSenderId(String senderId) {
		SenderId = senderId;
	}

	public String getSendTime() {
		return SendTime;
	}

	public void setSendTime(String sendTime) {
		SendTime = sendTime;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public int getMsgType() {
		return MsgType;
	}

	public void setMsgType(int msgType) {
		MsgType = msgType;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	/**
	 * For a stored row (id != 0) the name comes from the other party's user record, looked up
	 * again on each call. For example, a sent row with ReceiverId "42" returns
	 * findUser("42").getNickName(). A party id of "0" yields a fixed label. Any exception during
	 * the lookup, including a null user, falls back to the NickName field.
	 */
	public String getNickName() {
		if (id != 0) {
			String senderId = dbType == DBTYPE_SEND ? this.ReceiverId
					: this.SenderId;
			if ("0".equals(senderId)) {
				return "示例小组";
			}
			try {
				UserDetail userDetail = ModelManager.getInstance()
						.getSettingStore().findUser(senderId);
				return userDetail.getNickName();
			} catch (Exception e) {
			}
		}
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	/**
	 * Resolves the icon the same way getNickName resolves the name. A party id of "0" gives an
	 * empty string, and the fallback is the Icon field.
	 */
	public String getIcon() {
		if (id != 0) {
			String senderId = dbType == DBTYPE_SEND ? this.ReceiverId
					: this.SenderId;
			if ("0".equals(senderId)) {
				return "";
			}
			try {
				UserDetail userDetail = ModelManager.getInstance()
						.getSettingStore().findUser(senderId);
				return userDetail.getIcon();
			} catch (Exception e) {
			}
		}
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public int getDbType() {
		return dbType;
	}

	public void setDbType(int dbType) {
		this.dbType = dbType;
	}

	public int getDynamicId() {
		return DynamicId;
	}

	public void setDynamicId(int dynamicId) {
		DynamicId = dynamicId;
	}

	/**
	 * The result is not cached. Each call on a stored row with sessionId 0 queries the cache store
	 * again using dbType, both ids, GroupId, MsgType and Type. A nonzero value set through
	 * setSessionId takes precedence.
	 */
	public int getSessionId() {
		if (this.sessionId == 0 && id != 0) {
			return ModelManager.getInstance().getCacheStore()
					.getSessionId(dbType, SenderId, ReceiverId, GroupId, MsgType, Type);
		}
		return sessionId;
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	/**
	 * This goes through getSessionId, so a stored row counts its session's unread chats from the
	 * cache store on every call; three unread rows give 3. The unReadNum field is returned only
	 * when the session id is 0.
	 */
	public int getUnReadNum() {
		int sessionId = this.getSessionId();
		if (sessionId != 0) {
			List<?> list = ModelManager.getInstance().getCacheStore()
					.getUnreadChats(sessionId);
			return list.size();
		}
		return unReadNum;
	}

	public void setUnReadNum(int unReadNum) {
		this.unReadNum = unReadNum;
	}

	public boolean isRetry() {
		return retry;
	}

	public void setRetry(boolean retry) {
		this.retry = retry;
	}

	public int getContentType() {
		return ContentType;
	}

	public void setContentType(int contentType) {
		ContentType = contentType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getRefId() {
		return RefId;
	}

	public void setRefId(int refId) {
		RefId = refId;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public String getDynamicContent() {
		return DynamicContent;
	}

	public void setDynamicContent(String dynamicContent) {
		DynamicContent = dynamicContent;
	}

	public void setSender(UserDetail sender) {
		Sender = sender;
	}

	public String getInitiateUserId() {
		return InitiateUserId;
	}

	public void setInitiateUserId(String initiateUserId) {
		InitiateUserId = initiateUserId;
	}

	public int getGroupId() {
		return GroupId;
	}

	public void setGroupId(int groupId) {
		GroupId = groupId;
	}

	public String getRefName() {
		return RefName;
	}

	public void setRefName(String refName) {
		RefName = refName;
	}

	public int getCommentId() {
		return CommentId;
	}

	public void setCommentId(int commentId) {
		CommentId = commentId;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	/**
	 * Unlike getNickName and getIcon, this lookup has no try/catch, so an exception from findUser
	 * reaches the caller. A party id of "0" returns null, and rows not yet stored return whatever
	 * setSender stored.
	 */
	public UserDetail getSender() {
		if (id != 0) {
			String senderId = dbType == DBTYPE_SEND ? this.ReceiverId
					: this.SenderId;
			if ("0".equals(senderId)) {
				return null;
			}
			UserDetail userDetail = ModelManager.getInstance()
					.getSettingStore().findUser(senderId);
			return userDetail;
		}
		return Sender;
	}

	public GroupChat getGroupInfo() {
		return GroupInfo;
	}

	public void setGroupInfo(GroupChat groupInfo) {
		GroupInfo = groupInfo;
	}

	public int getMsgId() {
		return MsgId;
	}

	public void setMsgId(int msgId) {
		MsgId = msgId;
	}

	public String getAttributeSeconds() {
		return AttributeSeconds;
	}

	public void setAttributeSeconds(String attributeSeconds) {
		AttributeSeconds = attributeSeconds;
	}

	public boolean isPlay() {
		return isPlay;
	}

	public void setPlay(boolean isPlay) {
		this.isPlay = isPlay;
	}

	/**
	 * @return the aPI_VERSION
	 */
	public String getAPI_VERSION() {
		return API_VERSION;
	}

	/**
	 * @param apiVersion the apiVersion to set
	 */
	public void setAPI_VERSION(String apiVersion) {
		API_VERSION = apiVersion;
	}

	/**
	 * @return the typeDescription
	 */
	public String getTypeDescription() {
		return TypeDescription;
	}

	/**
	 * @param typeDescription the typeDescription to set
	 */
	public void setTypeDescription(String typeDescription) {
		TypeDescription = typeDescription;
	}

}
