/*
 * Adds a favorite on the server in the background and keeps the returned wrapper. The request goes
 * through the owning provider's remote API, and saveResult then upserts the response into the
 * local favorites table with createOrUpdate.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.FavoritesWrapper2;
import com.selvono.android.social.model.face.Callback;

	final class AddFavoriteByIdTask extends ActivityTask {
		final FavoritesProvider owner;
		private final String entityId;
		private final String entityType;
		FavoritesWrapper2 wrapper;
		private final String remark;

		AddFavoriteByIdTask(FavoritesProvider owner, Activity activity,Callback callback, String entityId, String entityType, String remark){
			super(activity,callback);
			this.owner = owner;
			this.entityId = entityId;
			this.entityType = entityType;
			this.remark = remark;
		}
		
		/** {@inheritDoc} */
		@Override
		public Object runInBackground(){
			// entityType goes in the third filter slot and the second is left null.
			// AddFavoriteByNameTask swaps these two slots.
			this.wrapper = this.owner.remote.getFavoritesByFilter(this.entityId, null, this.entityType, this.remark, null);
			return null;
		}
		
		@Override
		public void saveResult() {
			try{
				MyDatabase.getFavoritesDao().createOrUpdate(this.wrapper.getResponse());
				}catch(Exception e){}
		}
	}
