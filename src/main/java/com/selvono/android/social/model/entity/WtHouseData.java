package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 委托房源列表
 */
public class WtHouseData implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<WtHouseEntity> WtHouseEntity;

	public List<WtHouseEntity> getWtHouseEntity() {
		return WtHouseEntity;
	}
}
