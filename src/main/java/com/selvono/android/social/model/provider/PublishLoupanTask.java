/*
 * Publishes an entry with an image and a video. Any local image is first uploaded through
 * UpyunUrlBuilder.upload, and any local video through QiNiuImageUploader. The resulting URLs are
 * then sent with the text fields to dataService.submitLongEntry, whose result is returned. The
 * coordinates are kept as strings and passed on without parsing.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.upyun.UpyunUrlBuilder;
import com.selvono.android.social.model.util.UiUtils;

final class PublishLoupanTask extends ActivityTask {
	final DataProvider owner;
	private final String imageUrl;
	private final String videoUrl;
	private final String title;
	private final String address;
	private final String city;
	private final String district;
	private final String street;
	private final String latitude;
	private final String longitude;
	private final String intro;
	private final String price;
	private final String tags;
	private final String houseType;
	private final String area;
	private final String phone;
	private final String contact;
	private final int type;

	PublishLoupanTask(DataProvider ref, Activity a, Callback cb, String imgUrl, String video, String t, String addr,
			String c, String d, String s, String lat, String lng, String i, String p, String tags2, String h, String are,
			String phoneNum, String contactPerson, int tp) {
		super(a, cb);
		owner = ref;
		imageUrl = imgUrl;
		videoUrl = video;
		title = t;
		address = addr;
		city = c;
		district = d;
		street = s;
		latitude = lat;
		longitude = lng;
		intro = i;
		price = p;
		tags = tags2;
		houseType = h;
		area = are;
		phone = phoneNum;
		contact = contactPerson;
		type = tp;
	}

	@Override
	public final Object execute() {
		// Local files are uploaded first; remote URLs are passed through unchanged
		String newImageUrl = imageUrl;
		if (!UiUtils.isBlank(imageUrl) && !imageUrl.startsWith("http://"))
			newImageUrl = UpyunUrlBuilder.upload(owner.context, imageUrl);
		String newVideoUrl = videoUrl;
		if (!UiUtils.isBlank(videoUrl) && !videoUrl.startsWith("http://")) {
			QiNiuEntity qiNiuEntity = (new QiNiuImageUploader()).uploadImageAdaptive(owner.context, null, videoUrl);
			// If the video upload returns null, nothing is published and the failure is reported.
			if (null == qiNiuEntity)
				throw new RuntimeException("上传视频失败");
			// Only the uploaded media path is used; any image path or hash in the upload result is
			// ignored.
			newVideoUrl = qiNiuEntity.getMultimediaPath();
		}
		// The arguments are positional, and newImageUrl sits between latitude and longitude, so
		// any reordering must follow submitLongEntry's parameter list.
		return owner.dataService.submitLongEntry(title, address, city, district, street, latitude, newImageUrl,
				longitude, intro, price, tags, houseType, newVideoUrl, area, phone, contact, type);
	}
}
