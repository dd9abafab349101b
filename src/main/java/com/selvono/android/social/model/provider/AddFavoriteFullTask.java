/*
 * Adds a favorite with an extra value, the nickname from addFavoriteDetailed, through the owner's
 * remote API. It then upserts the returned record into the local favorites table.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.FavoritesWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.LogI;

	final class AddFavoriteFullTask extends ActivityTask {
		final FavoritesProvider owner;
		private final String entityId;
		private final String entityType;
		FavoritesWrapper2 wrapper;
		private final String remark;
		private final String extra;
		
		AddFavoriteFullTask(FavoritesProvider owner, Activity activity,Callback callback, 
				String entityId, String entityType, String remark, String extra){
			super(activity,callback);
			this.owner = owner;
			this.entityId = entityId;
			this.entityType = entityType;
			this.remark = remark;
			this.extra = extra;
		}
		
		/** {@inheritDoc} */
		@Override
		public Object runInBackground(){
			// This uses the same filter layout as the by-id task, except that extra is the fifth
			// argument instead of null.
			wrapper = owner.remote.getFavoritesByFilter(this.entityId, null, this.entityType, this.remark, this.extra);
			return null;
		}

		@Override
		public void saveResult() {
			try{
				MyDatabase.getFavoritesDao().createOrUpdate(wrapper.getResponse());
			}catch(Exception e){
				// Failures while saving, including a null wrapper, are logged under the tag "test"
				// and not rethrown.
				LogI.e("test", e.toString());
			}
		}
	}
