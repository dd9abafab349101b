/*
 * Supplies pages of favorites from the local search store rather than the remote API, with the
 * offset and page size chosen by PagedApiTask.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

	final class FavoritesListTask extends PagedApiTask {
		final FavoritesProvider owner;

		FavoritesListTask(FavoritesProvider owner, Activity activity, Callback callback){
			super(activity,callback);
			this.owner = owner;
		}
		
		/** {@inheritDoc} */
		@Override
		public Object fetchPage(int offset, int pageSize){
			return ModelManager.getInstance().getSearchStore().getFavoritesPage(offset, pageSize);
		}

	}
