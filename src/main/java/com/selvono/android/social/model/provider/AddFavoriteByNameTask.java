/*
 * Sends the favorite request used by reportFavorite through the owner's remote API in the
 * background. It keeps the response so that saveResult can upsert it into the local favorites
 * table.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.FavoritesWrapper2;
import com.selvono.android.social.model.face.Callback;

	final class AddFavoriteByNameTask extends ActivityTask {
			final FavoritesProvider owner;
			private final String entityId;
			private final String entityType;
			FavoritesWrapper2 wrapper;
			private final String remark;
			
			
			AddFavoriteByNameTask(FavoritesProvider owner, Activity activity,Callback callback, String entityId, String entityType, String remark){
				super(activity,callback);
				this.owner = owner;
				this.entityId = entityId;
				this.entityType = entityType;
				this.remark = remark;
			}
			
			/** {@inheritDoc} */
			@Override
			public Object runInBackground(){
				// Unlike the by-id task, entityType fills the second filter slot and the third is
				// null; remark is passed on unchanged.
				this.wrapper = this.owner.remote.getFavoritesByFilter(this.entityId, this.entityType, null, this.remark, null);
				return null;
			}

			@Override
			public void saveResult() {
				try{
					MyDatabase.getFavoritesDao().createOrUpdate(this.wrapper.getResponse());
					}catch(Exception e){}
			}
	}
