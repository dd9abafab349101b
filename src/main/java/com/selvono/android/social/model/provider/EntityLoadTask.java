/*
 * Background task that loads one information entity by id from the outer provider's service and
 * passes the returned object on unchanged as the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class EntityLoadTask extends ActivityTask {
        final InformationProviderImpl outer;
	private final int entityId;

	EntityLoadTask(final InformationProviderImpl outer,
			final Activity activity, final Callback callback, final int entityId) {
		super(activity, callback);
		this.outer = outer;
		this.entityId = entityId;
	}

	@Override
	public final Object request() {
		return outer.service.queryInfoEntity(entityId);
	}
}
