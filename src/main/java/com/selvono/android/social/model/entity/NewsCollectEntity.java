/*
 * Holds one collected item as Strings for id, title, source, link and added date, plus a boxed
 * isDelete flag, with accessors that pass values through unchanged.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 快报等收藏
 *
 */
public class NewsCollectEntity implements Serializable{

	private static final long serialVersionUID = 7511714687034578800L;
	/**
     * 主键id
     */
    private String Id;
    
    /**
     * 标题
     */
    private String Title;
    
    /**
     * 来源
     */
    private String DataSource;
    
    /**
     * 地址
     */
    private String LinkUrl;
    
    /**
     * 添加日期
     */
    private String AddDate;
    
    /**
     * This is a boxed Boolean, so it is null until set. In that case, unboxing getIsDelete() into
     * a boolean, as in if (getIsDelete()), throws NullPointerException, while
     * Boolean.TRUE.equals(getIsDelete()) safely returns false.
     */
    private Boolean isDelete;

	public Boolean getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Boolean isDelete) {
		this.isDelete = isDelete;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getDataSource() {
		return DataSource;
	}

	public void setDataSource(String dataSource) {
		DataSource = dataSource;
	}

	public String getLinkUrl() {
		return LinkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		LinkUrl = linkUrl;
	}

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String addDate) {
		AddDate = addDate;
	}
    
    
}
