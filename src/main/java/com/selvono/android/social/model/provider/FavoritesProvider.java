/*
 * Acts as the front for favorites. Writes go to the server through remote-backed tasks that also
 * update the local favorites table, while the full list and the search read the local search
 * store. Every method starts one new task through AppUtils2.executeAsyncTask, except the two
 * paging continuations, which rerun a stored task. Two fields hold those paged tasks, and each
 * must be created by its first-page method before its continuation is called.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.FavoritesApi;
import com.selvono.android.social.model.face.FavoritesWrapperApi;
import com.selvono.android.social.model.util.AppUtils2;

import java.util.List;

	public final class FavoritesProvider implements FavoritesApi {
		private Context context;
		/**
		 * This field is package-visible so the add, update and remove tasks reach the server
		 * through owner.remote.
		 */
		FavoritesWrapperApi remote;
		/**
		 * dynamicTask pages the full list and commentTask pages the recent list; each is replaced
		 * when its first-page method runs.
		 */
		private PagedApiTask<List<Favorites>> dynamicTask,commentTask;

		public FavoritesProvider(Context context) {
			this.context = context;
			this.remote = new FavoritesProvider2(this.context);
		}

		/**
		 * 增加收藏夹实体信息
		 */
		@Override
		public final void addFavorite(Activity activity,Callback<Void> callback,String entityId,
				String entityType, String name){
			  AppUtils2.executeAsyncTask(new AddFavoriteByIdTask(FavoritesProvider.this,activity,callback,entityId,entityType, name),new Void[0]);
		}
		
		/**
		 * 增加收藏夹实体信息(举报)
		 */
		@Override
		public final void reportFavorite(Activity activity,Callback<Void> callback,String entityId,
				String entityType, String remark){
			  // Reports go through AddFavoriteByNameTask, which puts entityType in a different
			  // filter slot than addFavorite does.
			  AppUtils2.executeAsyncTask(new AddFavoriteByNameTask(FavoritesProvider.this,activity,callback,entityId,entityType,remark),new Void[0]);
		}
		
		/**
		 * 增加收藏夹实体信息
		 */
		@Override
		public final void addFavoriteDetailed(Activity activity,Callback<Void> callback,
				String entityId, String entityType, String remark, String nickname){
			  // nickname becomes the task's extra value, which is the fifth filter argument.
			  AppUtils2.executeAsyncTask(new AddFavoriteFullTask(FavoritesProvider.this,activity, callback, entityId, entityType, remark, nickname), new Void[0]);

		}

		/**
		 * 修改收藏夹实体信息
		 */
		@Override
		public final void updateFavoritesComment(Activity activity,
				Callback<Void> callback, int entityId, String entityType) {
			AppUtils2.executeAsyncTask(new UpdateFavoriteTask(FavoritesProvider.this, activity, callback, entityId,entityType), new Void[0]);
		}
		
		/**
		 * 获取当前人的收藏夹信息列表
		 */
		@Override
		public final void loadFavorites(Activity activity,
				final Callback<List<Favorites>> callback) {
			// Replaces any earlier list task; loadMoreFavorites continues the one made last.
			dynamicTask = new FavoritesListTask(FavoritesProvider.this,activity, callback);
			AppUtils2.executeAsyncTask(dynamicTask, new Void[0]);
		}
		
		/**
		 * 获取分页的当前人的收藏夹信息列表
		 */
		@Override
		public final void loadMoreFavorites(Activity activity,final Callback<List<Favorites>> callback){
			// loadFavorites must run first, or dynamicTask is still null.
			dynamicTask.executeAsync(activity, callback);
		}
		
		/**
		 * 删除指定的收藏夹数据
		 */
		@Override
		public final void deleteFavorite(Activity activity, Callback<Void> callback, int entityId){
			AppUtils2.executeAsyncTask(new RemoveFavoriteTask(FavoritesProvider.this,activity, callback, entityId), new Void[0]);
		}
		
		@Override
		public final void clearFavorites(Activity activity, Callback<Void> callback){
			  AppUtils2.executeAsyncTask(new FavoritesSyncTask(FavoritesProvider.this,activity, callback), new Void[0]);
		}
		
		@Override
		public final void getRecentFavorites(Activity activity, Callback<List<Favorites>> callback){
			commentTask = new FavoritesPageTask(FavoritesProvider.this,activity, callback);
			// The larger page size is set before the task starts, and getFavoritesByType reruns
			// this same task object.
			commentTask.setLargePageSize();
			AppUtils2.executeAsyncTask(commentTask, new Void[0]);
		}
		
		/**
		 * 获取分页的收藏数据
		 */
		@Override
		public final void getFavoritesByType(Activity activity, Callback<List<Favorites>> callback){
			// This continues the task made by getRecentFavorites, so that method must run first or
			// commentTask is null.
			commentTask.executeAsync(activity, callback);
		}
		
		/**
		 * 查询指定的收藏数据
		 */
		@Override
		public final void searchFavorites(Activity activity,Callback<List<Favorites>> callback, String ship){
			AppUtils2.executeAsyncTask(new FavoritesQueryTask(FavoritesProvider.this,activity, callback, ship), new Void[0]);
		}
	}
