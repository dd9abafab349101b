/*
 * Background task that asks the outer provider's service to delete the information entity with the
 * given id and passes the service's result on as the task result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class EntityDeleteTask extends ActivityTask {
        private final int entityId;
        final InformationProviderImpl outer;

	EntityDeleteTask(final InformationProviderImpl outer, final Activity activity,
			final Callback callback, final int entityId) {
		super(activity, callback);
		this.outer = outer;
		this.entityId = entityId;
	}

	@Override
	public final Object request() {
		return outer.service.deleteInfoEntity(entityId);
	}
}
