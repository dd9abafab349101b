/*
 * Gathers the ids, content, list position and loupanId for one comment or reply in a plain,
 * non-Serializable bean. All int fields default to 0 and all strings to null until set. No setter
 * checks its value or updates another field.
 */
package com.selvono.android.social.ui.entity;

/**
 * 楼盘评论 或者资讯评论
 */
public class MutualCommentEntity
{
	private int				commentDynamicId;	// 回复的评论id

	/**
	 * User ids are Strings here, while the comment ids commentDynamicId and commentRefId are ints.
	 */
	private String		commentReplyUserId;	// 回复用户id

	private String		commentUserId;		// 用户id

	private String		commentContent;		// 评论内容

	/**
	 * Defaults to 0; nothing here ties it to commentDynamicId.
	 */
	private int				commentRefId;

	/**
	 * Defaults to 0, the first row, so an unset position cannot be told apart from a real first
	 * row.
	 */
	private int				position;			// 评论在listview的位置

	private String		replyNickname;		// 回复用户昵称

	private int				loupanId;			// 楼盘id

	/**
	 * An int here, while InformationEntity keeps its TypeId as a String.
	 */
	private int				typeId;			

	public int getTypeId()
	{
		return typeId;
	}

	public void setTypeId(int typeId)
	{
		this.typeId = typeId;
	}

	public String getCommentReplyUserId()
	{
		return commentReplyUserId;
	}

	public void setCommentReplyUserId(String commentReplyUserId)
	{
		this.commentReplyUserId = commentReplyUserId;
	}

	public String getCommentUserId()
	{
		return commentUserId;
	}

	public void setCommentUserId(String commentUserId)
	{
		this.commentUserId = commentUserId;
	}

	public int getCommentDynamicId()
	{
		return commentDynamicId;
	}

	public void setCommentDynamicId(int commentDynamicId)
	{
		this.commentDynamicId = commentDynamicId;
	}

	public int getCommentRefId()
	{
		return commentRefId;
	}

	public void setCommentRefId(int commentRefId)
	{
		this.commentRefId = commentRefId;
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public String getReplyNickname()
	{
		return replyNickname;
	}

	public void setReplyNickname(String replyNickname)
	{
		this.replyNickname = replyNickname;
	}

	public int getLoupanId()
	{
		return loupanId;
	}

	public void setLoupanId(int loupanId)
	{
		this.loupanId = loupanId;
	}

	public String getCommentContent()
	{
		return commentContent;
	}

	public void setCommentContent(String commentContent)
	{
		this.commentContent = commentContent;
	}

}
