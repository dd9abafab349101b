/*
 * Runs queryByStatus in the background with a row id, page size, last id and status fixed at
 * construction. It returns the data source's reply as the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	final class IntQuadQueryTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final int rowId, pageSize,lastId,status;
	
		IntQuadQueryTask(SocialDataProvider provider, Activity activity,
				Callback callback, int rowId, int pageSize, int lastId, int status) {
			super(activity, callback);
				this.provider = provider;
				this.rowId = rowId;
				this.pageSize = pageSize;
				this.lastId = lastId;
				this.status = status;
		}

		 /** {@inheritDoc} */
		@Override
		public Object runInBackground() {
			return provider.dataSource.queryByStatus(rowId, pageSize, lastId,status);
		}

	}
