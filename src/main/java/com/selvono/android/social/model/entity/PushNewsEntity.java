/*
 * Carries one pushed news message: its id and type string, sender and receiver identity (id, name,
 * icon), content with extra and description text, a send time and the related NewsId. Every field
 * is public and also has a plain getter and setter, so both paths change the same value.
 */
package com.selvono.android.social.model.entity;

//新闻推送
public class PushNewsEntity {
	
	public int MsgId;
	
	/**
	 * MsgType is a free string; nothing here restricts its values.
	 */
	public String MsgType;
	
	public int SenderId;
	
	public String SenderName;
	
	public String SenderIcon;

	public int ReceiverId;
	
	public String ReceiverName;
	
	public String ReceiverIcon;
	
	public String Content;
	
	/**
	 * ContentExtra and ContentDesc are independent of Content; setting one never updates the
	 * others.
	 */
	public String ContentExtra;
	
	public String ContentDesc;
	
	/**
	 * Held as a double; this class fixes no unit or epoch, so callers must agree on one when
	 * reading or writing it.
	 */
	public double SendTime;
	
	public int NewsId;

	public int getMsgId()
	{
		return MsgId;
	}

	public void setMsgId(int value)
	{
		MsgId = value;
	}

	public String getMsgType()
	{
		return MsgType;
	}

	public void setMsgType(String value)
	{
		MsgType = value;
	}

	public int getSenderId()
	{
		return SenderId;
	}

	public void setSenderId(int value)
	{
		SenderId = value;
	}

	public String getSenderName()
	{
		return SenderName;
	}

	public void setSenderName(String value)
	{
		SenderName = value;
	}

	public String getSenderIcon()
	{
		return SenderIcon;
	}

	public void setSenderIcon(String value)
	{
		SenderIcon = value;
	}

	public int getReceiverId()
	{
		return ReceiverId;
	}

	public void setReceiverId(int value)
	{
		ReceiverId = value;
	}

	public String getReceiverName()
	{
		return ReceiverName;
	}

	public void setReceiverName(String value)
	{
		ReceiverName = value;
	}

	public String getReceiverIcon()
	{
		return ReceiverIcon;
	}

	public void setReceiverIcon(String value)
	{
		ReceiverIcon = value;
	}

	public String getContent()
	{
		return Content;
	}

	public void setContent(String value)
	{
		Content = value;
	}

	public String getContentExtra()
	{
		return ContentExtra;
	}

	public void setContentExtra( String value)
	{
		ContentExtra = value;
	}

	public String getContentDesc()
	{
		return ContentDesc;
	}

	public void setContentDesc(String value)
	{
		ContentDesc = value;
	}

	public double getSendTime()
	{
		return SendTime;
	}

	public void setSendTime(double value)
	{
		SendTime = value;
	}

	public int getNewsId()
	{
		return NewsId;
	}

	public void setNewsId(int value)
	{
		NewsId = value;
	}
}
