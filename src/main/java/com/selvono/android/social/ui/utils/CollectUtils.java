/*
 * Static helpers that add or remove a favorite for an InformationEntity through the photo store.
 * On success each updates the entity's collection flag and favorite id and shows a toast. On
 * failure each shows the callback's message and leaves the entity unchanged.
 */
package com.selvono.android.social.ui.utils;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.model.entity.CollectionWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.widget.CustomToast;

public class CollectUtils {

	/**
	 * Passes the entity's stored favorite id to getInformationStat and clears the collection flag
	 * once the call succeeds.
	 */
	public static void cancelCollect(final Activity activity,
			final InformationEntity entity) {
		/**
		 * 取消收藏
		 */
		ModelManager.getInstance().getPhotoStore()
				.getInformationStat(activity, new Callback<EntityWrapper>() {

					@Override
					public void onSucceed(EntityWrapper response) {
						entity.setIsCollection(false);
						CustomToast.show(activity, "收藏已取消");
					}

					@Override
					public void onFail(String msg) {
						Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
								.show();
					}

				}, entity.getFavoriteID());
	}

	public static void collect(final Activity activity,
			final InformationEntity entity) {
		/**
		 * 用户收藏
		 */
		int circleId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		// Integer.valueOf throws NumberFormatException for a non-numeric user id, before any
		// request is sent.
		int userId = Integer.valueOf(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
		// Sends, in order, the user id, image URL, the whole entity serialized to JSON by Gson,
		// UIHelper's current time string, entity id, current city id and the constant 2.
		ModelManager.getInstance().getPhotoStore()
				.addCollection(activity,
						new Callback<CollectionWrapper>() {

							@Override
							public void onSucceed(CollectionWrapper response) {
								response.toString();
								if (response != null) {
									CollectionListEntity dataentity = response
											.getResponse();
									entity.setIsCollection(true);
									// Keeps the returned collection id as the favorite id, which
									// cancelCollect later passes back to the store.
									entity.setFavoriteID(dataentity
											.getCollectionId());
									CustomToast.show(activity, "收藏成功");
								}

							}

							@Override
							public void onFail(String msg) {
								// The entity keeps its earlier flag and favorite id.
								Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
										.show();
							}

						}, userId, entity.getImageUrl(),
						new Gson().toJson(entity), UIHelper.getStringTime(),
						entity.getId(), circleId, 2);
	}
}
