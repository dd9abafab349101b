/*
 * Fetches pages of posts for one user, or for the logged-in user when none was given, from the
 * owner's remote API.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

	final class DynamicPagedTask extends PagedApiTask {
		private final int pageSize2;
		private final int pageStart;
		private final String userId;
		final DynamicDataProvider owner;

		DynamicPagedTask(DynamicDataProvider owner, Activity activity,
				Callback callback, String userId) {
			super(activity, callback);
			this.owner = owner;
			this.userId = userId;
			this.pageStart = 0;
			this.pageSize2 = 3;
		}

		/** {@inheritDoc} */
		@Override
		public Object fetchPage(int offset, int pageSize) {
			// The fallback id is read on every page fetch, so a later page uses whoever is logged
			// in at that time.
			String index = this.userId;
			if (index == null) {
				index = ModelManager.getInstance().getAlbumStore().getLogin()
						.getUserID();
			}
			// pageStart stays 0; the offset and size come from PagedApiTask.
			return this.owner.remote.getDynamicByCode(index, this.pageStart,
					offset, pageSize);
		}
	}
