/*
 * Fetches one page of the shared pager as a separate ActivityTask. It reads the index before
 * advancing it, so successive runs fetch pages 1, 2 and 3.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class PagedApiTaskRunner extends ActivityTask {
	final PagedApiTask pager;

	PagedApiTaskRunner(PagedApiTask pager,
			Activity activity, Callback callback) {
		super(activity, callback);

		this.pager = pager;
	}

	@Override
	public final Object request() {
		PagedApiTask pagedApiTask = this.pager;
		PagedApiTask current = this.pager;
		int i = current.pageIndex;
		this.pager.pageIndex = (i + 1);
		return pagedApiTask.fetchPage(i, this.pager.pageSize);
	}
}
