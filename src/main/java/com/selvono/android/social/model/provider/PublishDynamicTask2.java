/*
 * Publishes a post. execute first uploads every local image through QiNiuImageUploader and then
 * the video, if one is set. It then resolves coordinates, sends everything to
 * dataService.publishDynamic and, when the reply status is 0, shares the post to each requested
 * share type through the data cache. saveDraft stores the same fields as a local Dynamic record in
 * the tag store. cancel deletes such a stored record by dynamicId. Uploads and the publish call
 * run in sequence inside execute, so the publish request always carries the upload results.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.text.TextUtils;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.StoragePaths;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PublishDynamicTask2 extends ActivityTask {
	final DataProvider owner;
	/**
	 * Local image paths, as given by the caller; saveDraft stores these rather than uploaded URLs.
	 */
	private final List imagePaths;
	private final String videoPath;
	private final String location;
	private final double latitude;
	private final double longitude;
	private final int loupanId;
	private final int dynamicType;
	private final String comment;
	private final int price;
	private final int cityId;
	private final String district;
	/**
	 * Integer share-type codes; each one triggers one share call after a successful publish.
	 */
	private final List shareTypes;
	/**
	 * Identifies the locally stored draft; cancel treats 0 as meaning no stored draft.
	 */
	private final int dynamicId;
	private final String loupanName;

	PublishDynamicTask2(DataProvider ref, Activity a, Callback cb, List images, String loc, double lat, double lng,
			int lid, int type, String comment2, int p, int cid, String dist, List shares, int did, String lname) {
		super(a, cb);
		owner = ref;
		imagePaths = images;
		// The constructor takes no video argument and sets this to null.
		videoPath = null;
		location = loc;
		latitude = lat;
		longitude = lng;
		loupanId = lid;
		dynamicType = type;
		comment = comment2;
		price = p;
		cityId = cid;
		district = dist;
		shareTypes = shares;
		dynamicId = did;
		loupanName = lname;
	}

	@Override
	public final Object execute() {
		String imagePathString = null;
		String videoUrl = null;
		String videoImageUrl = null;
		String videoHash = null;
		// Holds one entry per image, including null for a failed upload, so its size equals the
		// number of image paths and index 0 matches the first local image.
		List imageUrls = new ArrayList();
		if (imagePaths != null && imagePaths.size() > 0) {
			StringBuilder imagePathBuilder = new StringBuilder();
			for (int i = 0; i < imagePaths.size(); i++) {
				// Successful upload results are joined with commas; a failed upload is left out.
				QiNiuEntity entity = (new QiNiuImageUploader()).uploadImageAdaptive(owner.context, null,
						(String) imagePaths.get(i));
				String imageUrl = null;
				if (null != entity)
					imageUrl = entity.getMultimediaPath();
				imageUrls.add(imageUrl);
				if (imageUrl != null) {
					if (imagePathBuilder.length() > 0)
						imagePathBuilder.append(",");
					imagePathBuilder.append(imageUrl);
				}
			}
			// If every upload failed, the joined string stays null instead of empty.
			if (imagePathBuilder.length() > 0)
				imagePathString = imagePathBuilder.toString();
		}
		// A failed video upload throws, so the post is never published without its video.
		if (videoPath != null) {
			QiNiuEntity entity = (new QiNiuImageUploader()).uploadImageAdaptive(owner.context, null, videoPath);
			if (null == entity)
				throw new RuntimeException("\u4e0a\u4f20\u89c6\u9891\u5931\u8d25");
			videoUrl = entity.getMultimediaPath();
			videoImageUrl = entity.getMultimediaImgPath();
			videoHash = entity.getHash();
		}
		// Both coordinates stay 0.0 when location is null, whatever latitude and longitude were
		// given.
		double mLatitude = 0.0D;
		double mLongitude = 0.0D;
		if (location != null) {
			// Fall back to the current location when no valid coordinates were given
			if (!(latitude < 0.0D) && !(longitude < 0.0D)) {
				mLatitude = latitude;
				mLongitude = longitude;
			} else {
				LocationEntity locationEntity = ModelManager.getInstance().getMessageStore().getLocation(false);
				mLatitude = locationEntity.getLatitude();
				mLongitude = locationEntity.getLongitude();
			}
		}
		DynamicWrapper2 wrapper = owner.dataService.publishDynamic(loupanId, dynamicType, comment, imagePathString,
				mLatitude, mLongitude, location, videoUrl, videoImageUrl, videoHash, price, cityId, district);
		// Only a meta status of 0 leads to sharing; any other status returns the wrapper
		// untouched.
		if (wrapper.getMeta().getStatus() == 0) {
			// The uploaded video fields are copied onto the response so the returned object
			// carries them.
			wrapper.getResponse().setVideoPath(videoUrl);
			wrapper.getResponse().setVideoImageUrl(videoImageUrl);
			wrapper.getResponse().setVideoHashCode(videoHash);
			// This is true whenever any image paths were given, even if every upload failed,
			// because failed uploads still add a null entry.
			if (imageUrls.size() > 0) {
				if (shareTypes != null && shareTypes.size() > 0) {
					StringBuffer buf = new StringBuffer();
					// An empty comment uses a fixed message; otherwise the comment is followed by
					// a fixed suffix and the post link from the response.
					if (TextUtils.isEmpty(comment)) {
						buf.append("\u6211\u5728\u793a\u4f8b\uff0c\u53d1\u7684\u697c\u76d8\u56fe\uff0c\u5feb\u6765\u56f4\u89c2\u3002");
					} else {
						buf.append(comment);
						buf.append(" \u6765\u81ea@\u793a\u4f8b");
						buf.append(wrapper.getResponse().getLoupanDynamicLink());
					}
					Integer type;
					String imagePath;
					// The share call sits in the loop's update clause, so it runs after the body
					// has chosen type and imagePath for the current entry.
					for (Iterator iterator = shareTypes.iterator(); iterator.hasNext(); ModelManager.getInstance()
							.getDataCache()
							.share(owner.context, type.intValue(), imagePath, buf.toString(),
									wrapper.getResponse().getLoupanDynamicLink())) {
						type = (Integer) iterator.next();
						// Reset for each entry, so any type not listed below is shared with a null
						// image.
						imagePath = null;
						switch (type.intValue()) {
							case 1:
							case 5:
							case 8:
								// These types get the remote URL form of the first uploaded image,
								// which is null if that upload failed.
								imagePath = UIHelper.getNormalUrl((String) imageUrls.get(0));
								break;

							case 2:
							case 3:
							case 6:
								// These types get a local file: the first local image is
								// compressed into the photo directory as 0.jpg, overwriting any
								// earlier file of that name.
								imagePath = (new StringBuilder(
										String.valueOf(StoragePaths.getPhotoDir(owner.context)))).append("/0.jpg")
										.toString();
								AppUtils2.compressAndSaveBitmap(
										StoragePaths.resolveImagePath(owner.context, (String) imagePaths
												.get(0)),
										imagePath);
								break;

							default:
								break;
						}
					}
				}

			} else {
				// With no images the share text is built even when no share types are set, and
				// every share is sent with a null image.
				StringBuffer buf = new StringBuffer();
				if (TextUtils.isEmpty(comment)) {
					buf.append("\u6211\u5728\u793a\u4f8b\uff0c\u53d1\u7684\u697c\u76d8\u56fe\uff0c\u5feb\u6765\u56f4\u89c2");
				} else {
					buf.append(comment);
					buf.append(" \u6765\u81ea@\u793a\u4f8b");
					buf.append(wrapper.getResponse().getLoupanDynamicLink());
				}
				if (shareTypes != null && shareTypes.size() > 0) {
					Integer type;
					for (Iterator iterator1 = shareTypes.iterator(); iterator1.hasNext(); ModelManager.getInstance()
							.getDataCache()
							.share(owner.context, type.intValue(), null, buf.toString(),
									wrapper.getResponse().getLoupanDynamicLink())) {
						type = (Integer) iterator1.next();
					}
				}
			}
		}
		// The wrapper is returned whatever its status, so callers must check the meta status
		// themselves.
		return ((Object) (wrapper));
	}

	@Override
	public final void saveDraft() {
		Dynamic dynamic = new Dynamic();
		dynamic.setDynamicId(dynamicId);
		dynamic.setErrorID(dynamicId);
		dynamic.setLoupanId(loupanId);
		dynamic.setLoupanName(loupanName);
		dynamic.setComment(comment);
		dynamic.setDynamicImages(imagePaths);
		dynamic.setAddDate(AppUtils2.currentTimestamp());
		// The nickname, icon and user id come from the current user in the album store at the time
		// of saving.
		UserDetail userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();
		dynamic.setNickName(userDetail.getNickName());
		dynamic.setUserIcon(userDetail.getIcon());
		dynamic.setUserId(userDetail.getUserID());
		dynamic.setDbShares(AppUtils2.joinWithTripleComma(shareTypes));
		dynamic.setLocation(location);
		dynamic.setPostState(2);
		ModelManager.getInstance().getTagStore().saveDynamic(dynamic);
	}

	@Override
	public final void cancel() {
		if (dynamicId == 0)
			return;
		Dynamic dynamic = ModelManager.getInstance().getTagStore().getDynamic(dynamicId);
		if (dynamic == null)
			return;
		ModelManager.getInstance().getTagStore().deleteDynamic(dynamicId);
	}
}
