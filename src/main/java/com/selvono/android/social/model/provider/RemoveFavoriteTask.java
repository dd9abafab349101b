/*
 * Removes a favorite. The server call goes through the owner's remote API and its reply is kept in
 * result, while saveResult deletes the row with the same id from the local favorites table.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	final class RemoveFavoriteTask extends ActivityTask {
		final FavoritesProvider owner;
		private final int favoriteId;

		RemoveFavoriteTask(FavoritesProvider owner, Activity activity,Callback callback, int favoriteId){
			super(activity,callback);
			this.owner = owner;
			this.favoriteId = favoriteId;
		}
		
		/** {@inheritDoc} */
		@Override
		public Object runInBackground(){
			this.result = this.owner.remote.getEntityById(this.favoriteId);
			return null;
		}
		
		@Override
		public void saveResult() {
			try{
				MyDatabase.getFavoritesDao().deleteById(this.favoriteId);
		}catch(Exception e){}}
	}
