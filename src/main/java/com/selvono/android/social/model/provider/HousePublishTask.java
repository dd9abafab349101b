/*
 * Publishes a user entry. If the media path is local, the image is first uploaded with
 * QiNiuImageUploader and the returned remote path is used in its place. The entry fields and the
 * image path then go to the data service's submitUserEntry, and its result is returned.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.Callback;

final class HousePublishTask extends ActivityTask
{
	HousePublishTask(DataProvider provider, Activity activity, Callback callback
			, String mediaPath
			, String title 
			, String content
			, String address
			, String phone
			, String contactName
			, String districtName
			, String houseType
			, String remark)
	{
		super(activity, callback);
		owner = provider;
		
		this.mediaPath = mediaPath;
		this.title = title;
		this.content = content;
		this.address = address;
		this.phone = phone;
		this.contactName = contactName;
		this.districtName = districtName;
		this.houseType = houseType;
		this.remark = remark;
	}

	@Override
	public Object execute()
	{
		String imagePath = mediaPath;
		if (!mediaPath.startsWith("http://")) {
	    	QiNiuEntity qiNiu = new QiNiuImageUploader()
	    			.uploadImageAdaptive(owner.context, null, mediaPath);
	    	// If the upload returns null, nothing is published and the failure is reported.
	    	if (qiNiu == null) {
	    		throw new RuntimeException("上传图片失败");
	    	}
	    	// The uploaded path replaces the local one, so the submitted entry refers to the
	    	// remote image.
	    	imagePath = qiNiu.getMultimediaPath();
		}
	    // Arguments are passed in a different order from the constructor: the title comes first,
	    // then the image path, then the content.
	    return owner.dataService.submitUserEntry(title, imagePath, content, address, phone, contactName, districtName, houseType, remark);
	}

	final DataProvider owner;
	
	private final String mediaPath;
	private final String title ;
	private final String content ;
	private final String address ;
	private final String phone ;
	private final String contactName ;
	private final String districtName ;
	private final String houseType ;
	private final String remark ;
}
