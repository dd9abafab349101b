/*
 * Publishes a post with images. Each image is uploaded in turn, and the uploaded ones are sent as
 * a JSON array to postDynamicWithImages. The same list is then attached to the reply, which
 * becomes the task result. Location, limit and tag are not taken from the caller.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.google.gson.Gson;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.entity.DynamicCommentImageEntity;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.ui.entity.ImageEntity;

import java.util.ArrayList;

	final class CommentWithImagesTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final ArrayList images;
	private final int sourceId;
	private final String content, extra;

	private final double latitude;

	private final double longitude;

	private final String address;

	private final int limit;

	private final String tag;

	CommentWithImagesTask(SocialDataProvider provider, Activity activity,
			Callback callback, ArrayList images, int sourceId, String content,
			String extra) {
		super(activity, callback);
		this.provider = provider;
		this.images = images;
		this.sourceId = sourceId;
		this.content = content;
		this.extra = extra;
		// This constructor sets the coordinates to 0.0, the address and tag to null and the limit
		// to -1. These values reach the server unchanged.
		latitude = 0.0;
		longitude = 0.0;
		address = null;
		limit = -1;
		tag = null;
	}

	/** {@inheritDoc} */
	@Override
	public Object runInBackground() {
		final ArrayList<DynamicCommentImageEntity> imageList = new ArrayList<DynamicCommentImageEntity>();
		if (images != null && images.size() > 0) {
			for (final Object item : images) {
				final ImageEntity entity = (ImageEntity) item;
				final DynamicCommentImageEntity i = new DynamicCommentImageEntity();

				i.setImageHeight(entity.getHeight());
				i.setImageWidth(entity.getWidth());

				final QiNiuEntity entity1 = new QiNiuImageUploader()
						.uploadImageAdaptive(provider.context, null,
								entity.getPath());
				// Images whose upload returns null are dropped from both the JSON and the attached
				// list.
				if (entity1 != null) {
					i.setImageUrl(entity1.getMultimediaPath());
					imageList.add(i);
				}
			}
		}
		final String text = new Gson().toJson(imageList);

		final DynamicWrapper2 junk = provider.dataSource
				.postDynamicWithImages(this.sourceId, this.content, this.extra, text,
						this.latitude, this.longitude, this.address,
						this.limit, this.tag);
		// The attached list holds the uploaded URLs with each image's width and height, in upload
		// order, as built above.
		junk.getResponse().setKuaiXunImages(imageList);
		return junk;
	}

}
