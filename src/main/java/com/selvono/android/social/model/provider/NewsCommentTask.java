package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.HashMap;
import java.util.Map;

final class NewsCommentTask extends ActivityTask {
    final CaptchaProvider m_DataProvider;
    private final String imagePath;
    private final String newsId;
    private final String comment;
    private final double latitude;
    private final double longitude;
    private final String location;

    NewsCommentTask(CaptchaProvider _DataProvider, Activity activity,
	    Callback listener, String imagePath, String newsId, String comment,
	    double latitude, double longitude, String location) {
	super(activity, listener);
	m_DataProvider = _DataProvider;

	this.imagePath = imagePath;
	this.newsId = newsId;
	this.comment = comment;
	this.latitude = latitude;
	this.longitude = longitude;
	this.location = location;
    }

    @Override
    public final Object execute() {
	// This stays null when no image was given, which keeps the Images key out of the request.
	String _ImgUrl = null;
	if (imagePath != null) {
	    // local images are uploaded first and sent by their remote path
	    if (imagePath.startsWith("file://")) {
		QiNiuEntity tUploadResponse = new QiNiuImageUploader()
			.uploadImageAdaptive(m_DataProvider.context, null,
				imagePath);
		// A null upload result aborts the whole comment with a RuntimeException, so no text-only
		// comment is posted in its place.
		if (tUploadResponse == null)
		    throw new RuntimeException("上传图片失败");
		_ImgUrl = tUploadResponse.getMultimediaPath();
	    } else {
		_ImgUrl = imagePath;
	    }
	}
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("NewsId", this.newsId);
	params.put("Comment", this.comment);
	if (_ImgUrl != null) {
	    params.put("Images", _ImgUrl);
	}
	// Both coordinates must be strictly positive. Lat 31.2 with lng 121.5 is sent, while a 0.0 or
	// any negative value such as lat -33.9 drops both keys.
	if (this.latitude > 0.0 && this.longitude > 0.0) {
	    params.put("Lat", this.latitude);
	    params.put("Lng", this.longitude);
	}
	// Null or blank as judged by UiUtils.isBlank leaves the Location key out.
	if (!UiUtils.isBlank(this.location)) {
	    params.put("Location", this.location);
	}
	String json = m_DataProvider.httpClient.post(
		"http://api.example/API/V2/News/Comment", null, params);
	return new Gson().fromJson(json, EntityWrapper.class);
    }
}
