package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 描述：视频相关实体
 * 文件名:VideoEntity.java
 */
public class VideoEntity implements Serializable{

	/**
	 * A fixed UID keeps older serialized copies readable after compatible changes such as adding a
	 * field.
	 */
	private static final long serialVersionUID = 1L;
	
	private int DynamicId;
	/**
	 * All of these, including Status and HashCode, are Strings and stay null until set. HashCode
	 * is an ordinary field and has no effect on Object.hashCode or equality.
	 */
	private String VideoId, VideoName, VideoPath, Status, HashCode, VideoImageUrl;
	/**
	 * @return the dynamicId
	 */
	public int getDynamicId() {
		return DynamicId;
	}
	/**
	 * @param dynamicId the dynamicId to set
	 */
	public void setDynamicId(int dynamicId) {
		DynamicId = dynamicId;
	}
	/**
	 * @return the videoId
	 */
	public String getVideoId() {
		return VideoId;
	}
	/**
	 * @param videoId the videoId to set
	 */
	public void setVideoId(String videoId) {
		VideoId = videoId;
	}
	/**
	 * @return the videoName
	 */
	public String getVideoName() {
		return VideoName;
	}
	/**
	 * @param videoName the videoName to set
	 */
	public void setVideoName(String videoName) {
		VideoName = videoName;
	}
	/**
	 * @return the videoPath
	 */
	public String getVideoPath() {
		return VideoPath;
	}
	/**
	 * @param videoPath the videoPath to set
	 */
	public void setVideoPath(String videoPath) {
		VideoPath = videoPath;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return Status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		Status = status;
	}
	/**
	 * @return the hashCode
	 */
	public String getHashCode() {
		return HashCode;
	}
	/**
	 * @param hashCode the hashCode to set
	 */
	public void setHashCode(String hashCode) {
		HashCode = hashCode;
	}
	/**
	 * @return the videoImageUrl
	 */
	public String getVideoImageUrl() {
		return VideoImageUrl;
	}
	/**
	 * @param videoImageUrl the videoImageUrl to set
	 */
	public void setVideoImageUrl(String videoImageUrl) {
		VideoImageUrl = videoImageUrl;
	}

}
