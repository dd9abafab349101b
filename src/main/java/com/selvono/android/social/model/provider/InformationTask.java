/*
 * Paged task whose fetch passes the page and size supplied by PagedApiTask straight to the
 * service's information query. The provider keeps this instance so a later call can run it again.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class InformationTask extends PagedApiTask {
    final InformationProviderImpl outer;

    InformationTask(final InformationProviderImpl outer,final Activity activity, 
            final Callback callback) {
        super(activity, callback);
        this.outer = outer;
    }

	@Override
	public final Object fetchPage(final int page, final int size) {
		return outer.service.queryInformation(page, size);
	}

}
