/*
 * Marks several items read in one call by joining their ids into a comma list for the data source.
 * The reply is stored in the inherited result field, and runInBackground returns null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

import java.util.List;

	final class IntListJoinTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final List ids;
	
		IntListJoinTask(SocialDataProvider provider, Activity activity, Callback callback,
				List ids) {
			super(activity, callback);
			this.provider = provider;
			this.ids = ids;
		}
	
	 /** {@inheritDoc} */
	@Override
	public Object runInBackground() {
		  // ids joined with commas
		  StringBuilder readList = new StringBuilder();
		  for (final Integer id : (List<Integer>) ids) {
		    // A comma goes before every id except the first, so [3, 7, 9] becomes "3,7,9".
		    if (readList.length() != 0) {
		      readList.append(",");
		    }
		    readList.append(id);
		  }
		  result = provider.dataSource.markRead(readList.toString());
		  return null;
	}
	
	}
