/*
 * Searches favorites in the local search store by keyword in the background and returns the
 * matches as the task result. No remote call is made.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

	 final class FavoritesQueryTask extends ActivityTask {
			final FavoritesProvider owner;
			private final String keyword;
			
			FavoritesQueryTask(FavoritesProvider owner, Activity activity, Callback callback,String keyword){
				super(activity,callback);
				this.owner = owner;
				this.keyword = keyword;
			}
			
			/** {@inheritDoc} */
			@Override
			public Object runInBackground(){
				return ModelManager.getInstance().getSearchStore().searchFavorites(this.keyword);
			}
	 }
