/*
 * Serializable record for one image in a chat album. It holds the image's own id, an album id, its
 * URL, its pixel width and height, shoot and upload times as strings, and an operator id and name.
 * Each accessor reads or overwrites one field with no checks.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class ChatAlbumImage implements Serializable
{
	
	private static final long serialVersionUID = 788848739579098111L;
	
	private int Id;
	/**
	 * Stored as given; nothing here ties it to an album object or checks that one exists.
	 */
	private int AlbumId;
	private String ImageUrl;
	/**
	 * Width and height are plain ints with no range check; each reads 0 until set.
	 */
	private int ImageWidth;
	private int ImageHeight;
	private String ShootTime;
	private String UploadTime;
	private int Operator;
	private String OperatorName;
	
	
	
	public int getId() {
		return Id;
	}
	public String getOperatorName() {
		return OperatorName;
	}
	public void setOperatorName(String operatorName) {
		OperatorName = operatorName;
	}
	public void setId(int id) {
		Id = id;
	}
	public int getAlbumId() {
		return AlbumId;
	}
	public void setAlbumId(int albumId) {
		AlbumId = albumId;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public int getImageWidth() {
		return ImageWidth;
	}
	public void setImageWidth(int imageWidth) {
		ImageWidth = imageWidth;
	}
	public int getImageHeight() {
		return ImageHeight;
	}
	public void setImageHeight(int imageHeight) {
		ImageHeight = imageHeight;
	}
	public String getShootTime() {
		return ShootTime;
	}
	public void setShootTime(String shootTime) {
		ShootTime = shootTime;
	}
	public String getUploadTime() {
		return UploadTime;
	}
	public void setUploadTime(String uploadTime) {
		UploadTime = uploadTime;
	}
	public int getOperator() {
		return Operator;
	}
	public void setOperator(int operator) {
		Operator = operator;
	}
	
	
}
