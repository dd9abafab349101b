/*
 * Queries by id and text through getEntityByTypeAndText. The type is always 1 because the
 * constructor does not take one, and the reply is the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

	final class TypedQueryTask extends ActivityTask {
	  final SocialDataProvider provider;
	  private final String content;
	  private final int typeCode;
	  private final int id;
	
		TypedQueryTask(
				SocialDataProvider provider, 
				Activity activity,
				Callback callback,
				int id,
				String content) {
			super(activity, callback);
			this.provider = provider;
			this.id = id;
			this.typeCode = 1;
			this.content = content;
			
		}
	
	 /** {@inheritDoc} */
	@Override
	public Object runInBackground() {
		return provider.dataSource.getEntityByTypeAndText(id, typeCode, content);
	}
	}
