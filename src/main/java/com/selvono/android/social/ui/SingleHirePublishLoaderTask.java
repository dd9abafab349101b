/*
 * Paged API task that loads house detail data for SingleHirePublishActivity, keyed by the current
 * city and a type code given at construction.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class SingleHirePublishLoaderTask extends
        PagedApiTask {

    final SingleHirePublishActivity activity;

    private final int type;

    SingleHirePublishLoaderTask(
            final SingleHirePublishActivity activity, final Activity context,
            final Callback callback, final int type) {
        super(context, callback);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final Object fetchPage(final int page,
            final int pageSize) {
        // page and pageSize are ignored; each call fetches the whole detail for the id of the
        // message store's current city.
        final EsfHouseApi api = new EsfHouseApi(activity);
        final int id = ModelManager.getInstance().getMessageStore().getCurrentCity()
                .getId();
        // Storing the wrapper on the activity before returning it keeps
        // activity.houseDetailWrapper equal to the returned value.
        activity.houseDetailWrapper = api.getHouseDetail(type, id);
        return activity.houseDetailWrapper;
    }

}
