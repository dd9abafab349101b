/*
 * Fetches pages of one comment's details; PagedApiTask supplies the offset and size for each page.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	final class CommentPagedTask extends PagedApiTask {
		final DynamicDataProvider owner;
		
		private final int commentId;
		private final int orderBy;
		
		CommentPagedTask(DynamicDataProvider provider,Activity activity, Callback callback, int commentId, int pageSize){
			super(activity, callback);
			this.owner = provider;
			this.commentId = commentId;
			// The constructor's pageSize argument is kept as orderBy. It is separate from the
			// per-page size that fetchPage receives.
			this.orderBy = pageSize;
		}
		
		/** {@inheritDoc} */
		@Override
		public Object fetchPage(int offset, int pageSize){
			return this.owner.remote.getCommentDetail(this.commentId, offset, pageSize, orderBy);
		}
	}
