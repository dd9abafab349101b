package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 委托房源删除、接受的结果
 */
public class WtHouseDeleteEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private String Message;

	public String getMessage() {
		return Message;
	}
}
