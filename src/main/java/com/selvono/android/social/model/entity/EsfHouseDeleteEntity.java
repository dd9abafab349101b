/*
 * Carries the result of deleting houses: a count and a message.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfHouseDeleteEntity implements Serializable{

	private static final long serialVersionUID = -9184987221570467993L;
	/**
	 * DeleteCount 删除条数 
	 * DeleteMessage 删除错误信息(正常为空)
	 */
	private int DeleteCount;
	private String DeleteMessage;
	public int getDeleteCount() {
		return DeleteCount;
	}
	public void setDeleteCount(int deleteCount) {
		DeleteCount = deleteCount;
	}
	public String getDeleteMessage() {
		return DeleteMessage;
	}
	public void setDeleteMessage(String deleteMessage) {
		DeleteMessage = deleteMessage;
	}
	
	
	
}
