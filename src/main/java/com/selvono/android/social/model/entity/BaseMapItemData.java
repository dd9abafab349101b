/*
 * Plain data holder for one map point: coordinates, title and content text, address, image path, a
 * LoupanId and an optional marker Drawable, all public fields.
 */
package com.selvono.android.social.model.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class BaseMapItemData implements Serializable {
	/*
	 * 定义序列化ID
	 */
	private static final long serialVersionUID = 1L;

	// 经纬度
	public double douLongtitude;
	public double douLatitude;

	public String strTitle;
	public String strContent;
	public String strAddress;
	public String strImagePath;
	public int LoupanId;

	// Marker
	public Drawable markerDrawable = null;

}
