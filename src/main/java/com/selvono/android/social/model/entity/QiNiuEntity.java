package com.selvono.android.social.model.entity;

/**
 * Reply of an upload to the Qiniu store: the URL of the stored file, of its image
 * (for a video) and the file's hash.
 */
public class QiNiuEntity {

	private String MultimediaPath;
	private String MultimediaImgPath;
	private String hash;

	public String getMultimediaPath() {
		return MultimediaPath;
	}

	public String getMultimediaImgPath() {
		return MultimediaImgPath;
	}

	public String getHash() {
		return hash;
	}
}
