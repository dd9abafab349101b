/*
 * Serves a user's asks and a comment's details as paged lists. Each first-page call builds a paged
 * task, stores it in a field and starts it. The matching more-call runs that stored task again, so
 * each pair of methods shares one task per list.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.CommentDynamicApi;
import com.selvono.android.social.model.face.CommentService;
import com.selvono.android.social.model.util.AppUtils2;

	public final class DynamicDataProvider implements CommentService {
		private Context context;
		/**
		 * This field is package-visible so the paged tasks can call it through their owner
		 * reference. It is built once in the constructor.
		 */
		CommentDynamicApi remote;
		private PagedApiTask<DynamicWrapper> dynamicTask;
		private PagedApiTask<CommentWrapper> commentTask;
		
		public DynamicDataProvider(Context context){
			this.context = context;
			this.remote = new DynamicCommentProvider(this.context);
		}

		@Override
		public final void getMyAsks(Activity activity, Callback<DynamicWrapper> callback, String userId){
			// Replaces the previous dynamic task; getMoreMyAsks continues whichever task was
			// created last.
			dynamicTask = new DynamicPagedTask(DynamicDataProvider.this,activity,callback,userId);
			AppUtils2.executeAsyncTask(dynamicTask, new Void[0]);
		}
		
		@Override
		public final void getMoreMyAsks(Activity activity, Callback<DynamicWrapper> callback){
			// getMyAsks must run first, or dynamicTask is still null.
			dynamicTask.executeAsync(activity, callback);
		}
		
		@Override
		public final void getAskComments(Activity activity, Callback<CommentWrapper> callback, int commentId, int pageSize){
			// commentId and pageSize are fixed in the task for every later page. The pageSize
			// value reaches the server as the ordering argument.
			commentTask = new CommentPagedTask(DynamicDataProvider.this,activity,callback, commentId, pageSize);
			AppUtils2.executeAsyncTask(commentTask, new Void[0]);
		}
		
		@Override
		public final void getMoreAskComments(Activity activity, Callback<CommentWrapper> callback){
			// getAskComments must run first, or commentTask is still null.
			commentTask.executeAsync(activity, callback);
		}
	}
