/*
 * Holds one app-update description: app name, version, change log, publish date, file name and
 * size, download URL, two minimum-version strings and a forced-update flag. All fields are plain
 * values with getters and setters. No version comparison or URL handling happens here.
 */
package com.selvono.android.social.model.entity;

/**
 * 版本升级实体
 * 
 */
public class UpdateEntity {
    public String getMinSysVersion() {
        return MinSysVersion;
    }

    public void setMinSysVersion(String minSysVersion) {
        MinSysVersion = minSysVersion;
    }

    /**
     * Separate from MinVersion. Both are strings, so any ordering between versions has to be
     * worked out by the caller.
     */
    private  String MinSysVersion;
	public String getAppName() {
		return AppName;
	}

	public void setAppName(String appName) {
		AppName = appName;
	}

	private String AppName;

	/**
	 * Kept as text. A plain string comparison orders "10" before "9", so version order needs
	 * parsing outside this class.
	 */
	private String Version;

	/**
	 * 版本更新说明
	 */
	private String ChangeLog;

	/**
	 * 版本发布日期
	 */
	private String PublishDate;

	/**
	 * 文件名
	 */
	private String FileName;

	/**
	 * 文件大小
	 */
	private String FileSize;

	/**
	 * 下载地址
	 */
	private String Url;

	/**
	 * 最小版本号
	 */
	private String MinVersion;

	/**
	 * 是否强制升级
	 */
	private boolean MustUpdate;

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public String getChangeLog() {
		return ChangeLog;
	}

	public void setChangeLog(String changeLog) {
		ChangeLog = changeLog;
	}

	public String getPublishDate() {
		return PublishDate;
	}

	public void setPublishDate(String publishDate) {
		PublishDate = publishDate;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public String getFileSize() {
		return FileSize;
	}

	public void setFileSize(String fileSize) {
		FileSize = fileSize;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getMinVersion() {
		return MinVersion;
	}

	public void setMinVersion(String minVersion) {
		MinVersion = minVersion;
	}

	/**
	 * Returns false unless setMustUpdate(true) was called.
	 */
	public boolean isMustUpdate() {
		return MustUpdate;
	}

	public void setMustUpdate(boolean mustUpdate) {
		MustUpdate = mustUpdate;
	}
}
