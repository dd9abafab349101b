/*
 * Posts a comment with images. Each picked image is uploaded in turn, the successful uploads are
 * described as JSON, and that JSON goes to the data source with the comment fields. The task runs
 * with no Activity, and the data source's reply is the task result.
 */
package com.selvono.android.social.model.provider;

import com.google.gson.Gson;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.entity.DynamicCommentPostImage;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.ui.entity.ImageEntity;

import java.util.ArrayList;
import java.util.List;

	final class CommentPostImagesTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final ArrayList images;
 	 private final int sourceId, postType,state,dynamicId;
 	 private final String content;

	CommentPostImagesTask(
			SocialDataProvider provider,
			Callback callback, ArrayList images, int sourceId, int postType, int state, String content, int dynamicId) {
		 super(null, callback);
		 this.provider = provider;
		 this.images = images;
		 this.sourceId = sourceId;
		 this.postType = postType;
		this.state = state;
		this.content = content;
		this.dynamicId = dynamicId;
	}	 
	
	/** {@inheritDoc} */
	@Override
	public Object runInBackground() {

		final List<DynamicCommentPostImage> imageList = new ArrayList<DynamicCommentPostImage>();
		// A null or empty list skips the loop. Gson then writes an empty JSON array, and the
		// comment is still posted.
		if (images != null && images.size() > 0) {
			for (final Object item : images) {
				final ImageEntity entity = (ImageEntity) item;
				final DynamicCommentPostImage i = new DynamicCommentPostImage();

				i.setImageHeight(entity.getHeight());
				i.setImageWidth(entity.getWidth());

				final QiNiuEntity entity1 = new QiNiuImageUploader()
						.uploadImageAdaptive(provider.context, null,
								entity.getPath());
				// A failed upload returns null, and that image is left out. With three images and
				// the second failing, the JSON holds two entries.
				if (entity1 != null) {
					i.setImageUrl(entity1.getMultimediaPath());
					imageList.add(i);
				}
			}
		}
		final String text = new Gson().toJson(imageList);
		
		return provider.dataSource.postCommentWithImages(sourceId, postType, 
				state, content, dynamicId, text);
	}
}
