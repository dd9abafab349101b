/*
 * Holds the full-size and thumbnail paths returned for one uploaded picture.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfPictureUploadEntity implements Serializable {

    /**
     * ImgPath 字符串类型  图片路径
     * SmallImgPath 字符串类型  缩略图路径
     */
    private static final long serialVersionUID = 1713425821032819189L;
    private String ImgPath;
    /**
     * Either path may be null; callers needing a preview should check this before falling back to
     * ImgPath.
     */
    private String SmallImgPath;

    public String getImgPath() {
	return ImgPath;
    }

    public void setImgPath(String imgPath) {
	ImgPath = imgPath;
    }

    public String getSmallImgPath() {
	return SmallImgPath;
    }

    public void setSmallImgPath(String smallImgPath) {
	SmallImgPath = smallImgPath;
    }

}
