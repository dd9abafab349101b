package com.selvono.android.social.model.entity;

/**
 * Reply of an upload to the Qiniu store: the URL of the stored file, of its image
 * (for a video) and the file's hash.
 */
public class QiNiuEntity {

	private String multimediaPath;
	private String multimediaImgPath;
	private String hash;

	public String getMultimediaPath() {
		return multimediaPath;
	}

	public String getMultimediaImgPath() {
		return multimediaImgPath;
	}

	public String getHash() {
		return hash;
	}
}
