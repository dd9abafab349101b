/*
 * Publishes a post in the background and then shares it. publishDynamicInBackground uploads each
 * local image through QiNiuImageUploader and keeps only those that return an entity. It uploads
 * the video if there is one, reads the stored coordinates when a location text is set, and sends
 * everything through the owning SocialDataProvider's CircleApi. When the reply's status is 0 it
 * copies the video fields into the response and calls DataCache.share once for each requested
 * share type, choosing an image per type. saveDynamicLocally and deleteLocalDynamic write and
 * remove a Dynamic record in the TagStore keyed by dynamicId, and every field is final and set
 * only in the constructor.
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
import com.selvono.android.social.model.face.CircleApi;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.StoragePaths;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class DynamicPublishTask extends ActivityTask {
   
   private final Activity activity;
   private final String videoPath;
   private final int loupanId;
   /**
    * Supplies the Android context for uploads, sharing and storage paths, and the CircleApi the
    * post is sent through.
    */
   final SocialDataProvider provider;
   /**
    * Local image paths, read as Strings; the first entry is also the source of the local copy made
    * for some share targets.
    */
   private final List imagePaths;
   private final String comment;
	private final String location;
	/**
	 * Integer share-target codes; each one produces exactly one DataCache.share call after a
	 * successful publish.
	 */
	private final List shareTypes;
	/**
	 * Used as both the id and the error id of the local record; 0 means deleteLocalDynamic does
	 * nothing.
	 */
	private final int dynamicId;
	private final String loupanName;
	/**
	 * The constructor always sets this to 2, and it is sent with every publish.
	 */
	private final int postType;
	
	/**
	 * The first activity goes to ActivityTask together with the callback; the second is kept in
	 * the activity field.
	 */
	DynamicPublishTask(SocialDataProvider provider,
			Activity activity, Callback callback, List imagePaths,
			Activity activity1, String videoPath, 
			 String location, int loupanId, String comment, 
			 List shareTypes, int dynamicId,
			String loupanName) {
		super(activity, callback);
		this.provider = provider;
		this.imagePaths = imagePaths;
		this.activity = activity1;
		this.videoPath = videoPath;
		this.location = location;
		this.loupanId = loupanId;
		this.postType = 2;
		this.comment = comment;
		this.shareTypes = shareTypes;
		this.dynamicId = dynamicId;
		this.loupanName = loupanName;
	}

	/**
	 * Uploads the media, then sends the post and returns the server wrapper whatever its status; a
	 * failed video upload throws instead of returning.
	 */
	@Override
	public final DynamicWrapper2 publishDynamicInBackground() {
		String multimediaPaths = null;
		String videoUrl = null;
		String imageUrl = null;
		String hashCode = null;
		// Holds only the uploads that succeeded, in input order, so index 0 is the first image
		// that uploaded rather than necessarily imagePaths.get(0).
		List newUrlsList = new ArrayList();
		QiNiuImageUploader uploader = null;
		StringBuilder urlBuilder = null;
		
		if (imagePaths != null && imagePaths.size() > 0) {
			urlBuilder = new StringBuilder();
			for (int i = 0; i < imagePaths.size(); i++) {
				uploader = new QiNiuImageUploader();
				QiNiuEntity qiniu = uploader.uploadImageAdaptive(provider.context,
				null, (String) imagePaths.get(i));
				// A failed image is skipped rather than aborting the publish.
				if (qiniu == null) {
					continue;
				}
				// A comma goes in only once the list already has an entry, so there is never a
				// leading comma: with uploads a, (failed), c the result is "a,c".
				if (newUrlsList.size() > 0) {
					urlBuilder.append(",");
				}
				newUrlsList.add(qiniu.getMultimediaPath());
				urlBuilder.append(qiniu.getMultimediaPath());
			}
			// This is "" when every upload failed, but stays null when there were no images at
			// all.
			multimediaPaths = urlBuilder.toString();
		}
		if (videoPath != null) {
			QiNiuImageUploader qiniu = new QiNiuImageUploader();
			QiNiuEntity qiniu1 = qiniu.uploadImageAdaptive(provider.context, null, videoPath);
			if (qiniu1 == null) {
				// Unlike an image, a failed video stops the whole publish, and nothing is sent to
				// the server.
				throw new RuntimeException("上传视频失败");
			}
			videoUrl = qiniu1.getMultimediaPath();
			imageUrl = qiniu1.getMultimediaImgPath();
			hashCode = qiniu1.getHash();
		}
		// Without a location text the post is sent with coordinates 0.0, 0.0.
		double d1 = 0.0D;
		double d2 = 0.0D;
		if (location != null) {
			
			LocationEntity location2 = ModelManager.getInstance().getMessageStore().getLocation(false);   
			d1 = location2.getLatitude();
			d2 = location2.getLongitude();
		}
		CircleApi provider2 = provider.dataSource;
		int loupanId = this.loupanId;
		String comment = this.comment;
		String location = this.location;
		SocialDataProvider provider = this.provider;
		// The value passed in the userId slot is the current city's id.
		int userId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		DynamicWrapper2 dynamicWrapper2 = provider2.sendDynamicWithLocation(
				loupanId, comment, multimediaPaths, d1, d2, location, userId, videoUrl, imageUrl, hashCode, postType);
		if (dynamicWrapper2.getMeta().getStatus() == 0) {
			// The locally known video URL, cover image and hash are written into the response so
			// the caller sees them even if the server omits them.
			dynamicWrapper2.getResponse().setVideoPath(videoUrl);
			dynamicWrapper2.getResponse().setVideoImageUrl(imageUrl);
			dynamicWrapper2.getResponse().setVideoHashCode(hashCode);
		// Shares that carry an image only happen when at least one image uploaded; the else below
		// handles every other case.
		if (newUrlsList.size() > 0) {
			if (shareTypes != null && shareTypes.size() > 0) {
				StringBuffer stringbuffer = new StringBuffer();
				// With no comment a fixed default text is shared; otherwise the comment, a fixed
				// suffix and the dynamic's link are joined with no extra separator.
				if (TextUtils.isEmpty(comment)) {
					stringbuffer.append("我在示例圈，发的楼盘图，快来围观。");
				} else {
					stringbuffer.append(comment);
					stringbuffer.append(" 来自@示例圈");
					stringbuffer.append(dynamicWrapper2.getResponse()
					.getLoupanDynamicLink());
				}
				
				for (Iterator iterator = shareTypes.iterator(); iterator.hasNext();) {
					Integer integer = (Integer) iterator.next();
					String imageUrl3 = null;
					// Some share targets take the uploaded image URL, others a local copy of the first image
					switch (integer.intValue()) {
					default:
						break;
					case 1:
					case 5:
					case 8:
						// Uses the server URL of the first image that uploaded.
						imageUrl3 = UIHelper.getNormalUrl((String) newUrlsList
						.get(0));
						break;
					case 2:
					case 3:
					case 6:
						// Always writes to the same 0.jpg in the photo directory, overwriting the
						// copy from any earlier share.
						imageUrl3 = (new StringBuilder()).append(StoragePaths.getPhotoDir(provider.context))
						.append("/0.jpg").toString();
						AppUtils2.compressAndSaveBitmap(StoragePaths.resolveImagePath(provider.context, 
						(String) imagePaths.get(0))
						, imageUrl3);
						break;
					}
					// Types outside both case groups are shared with a null image.
					ModelManager.getInstance().getDataCache().share(provider.context, integer.intValue(), imageUrl3, stringbuffer.toString(), dynamicWrapper2.getResponse().getLoupanDynamicLink());
				}

			} 
		} else {
			StringBuffer stringbuffer1 = new StringBuffer();
			if (TextUtils.isEmpty(comment)) {
				stringbuffer1.append("我在示例圈，发的楼盘图，快来围观");
			} else {
				stringbuffer1.append(comment);
				stringbuffer1.append(" 来自@示例圈");
				stringbuffer1.append(dynamicWrapper2.getResponse()
				.getLoupanDynamicLink());
			}
			if (shareTypes != null && shareTypes.size() > 0) {
				for (Iterator iterator1 = shareTypes.iterator(); iterator1
				.hasNext();) {
					Integer integer1 = (Integer) iterator1.next();
					 ModelManager.getInstance().getDataCache().share(provider.context, 
							 integer1.intValue(), null, stringbuffer1.toString(), 
							 dynamicWrapper2.getResponse().getLoupanDynamicLink());
				}
			}
		 }
		}
		return dynamicWrapper2;
	}

   /**
    * Records the post in the TagStore with the current user's name, icon and id and a post state
    * of 2.
    */
   @Override
   public final void saveDynamicLocally() {
   	Dynamic dynamic = new Dynamic();
   	dynamic.setDynamicId(dynamicId);
   	dynamic.setErrorID(dynamicId);
   	dynamic.setLoupanId(loupanId);
   	dynamic.setLoupanName(loupanName);
   	dynamic.setComment(comment);
   	// Stores the local file paths, not the uploaded URLs.
   	dynamic.setDynamicImages(imagePaths);
   	dynamic.setAddDate(AppUtils2.currentTimestamp());
   	UserDetail userDetail;
   	userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();
   	dynamic.setNickName(userDetail.getNickName());
   	dynamic.setUserIcon(userDetail.getIcon());
   	dynamic.setUserId(userDetail.getUserID());
   	// The share codes are flattened into one string by AppUtils2.joinWithTripleComma.
   	dynamic.setDbShares(AppUtils2.joinWithTripleComma(shareTypes));
   	dynamic.setLocation(location);
   	dynamic.setPostState(2);
   	ModelManager.getInstance().getTagStore().saveDynamic(dynamic);
   }

   /**
    * Deletes only when there is a non-zero id and a record with that id actually exists.
    */
   @Override
   public final void deleteLocalDynamic() {
         if (dynamicId != 0 
         && ModelManager.getInstance().getTagStore().getDynamic(dynamicId) != null) {
     		ModelManager.getInstance().getTagStore().deleteDynamic(dynamicId);
         }
   }

}
