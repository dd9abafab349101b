/*
 * Updates a favorite on the server through the owner's remote API, then writes the returned record
 * to the local favorites table.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.model.entity.FavoritesWrapper2;
import com.selvono.android.social.model.face.Callback;

	final class UpdateFavoriteTask extends ActivityTask {
		final FavoritesProvider owner;
		private final int favoriteId;
		private final String type;
		FavoritesWrapper2 wrapper;
		
		UpdateFavoriteTask(FavoritesProvider owner, Activity activity, Callback callback, int favoriteId, String type){
			super(activity,callback);
			this.owner = owner;
			this.favoriteId = favoriteId;
			this.type = type;
		}
		
		/** {@inheritDoc} */
		@Override
		public Object runInBackground(){
			this.wrapper = this.owner.remote.getFavoritesByKey(this.favoriteId,this.type);
			return null;
		}
		@Override
		public void saveResult() {
			try{
				final Favorites f = wrapper.getResponse();
				// The add date is overwritten with the update date before the upsert. A null
				// wrapper throws here and lands in the catch, so nothing is written.
				f.setAddDate(f.getUpdateDate());
				MyDatabase.getFavoritesDao().createOrUpdate(wrapper.getResponse());
			}catch(Exception e){
				
			}
		}
	}
