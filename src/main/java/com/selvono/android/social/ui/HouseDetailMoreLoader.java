/*
 * Background page loader for the realtor's houses with trade type 4. It stores each result in the
 * activity's saleWrapper and also returns it. Because the page counter advances only when the
 * wrapper is non-null, a request that yields null asks for the same page next time.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class HouseDetailMoreLoader extends PagedApiTask {

    private final EsfJJRDPActivity activity;
    private final Activity context;
    private final int tradeType;

    HouseDetailMoreLoader(EsfJJRDPActivity activity, Activity owner,
            Callback callback, Activity context) {
        super(owner, callback);
        this.activity = activity;
        this.context = context;
        // The trade type sent to the API is always 4 in this loader; HouseListPageLoader sends 1.
        this.tradeType = 4;
    }

    @Override
    public final Object fetchPage(int pageIndex, int pageSize) {
        // The page number comes from activity.salePage, not from pageIndex. The counter goes up
        // only after a request returns a result.
        int nextPage = activity.salePage + 1;
        EsfHouseApi api = new EsfHouseApi(context);
        activity.saleWrapper = api.getRealtorShopHouses(activity.userId,
                activity.cityId, tradeType, nextPage, pageSize);
        if (activity.saleWrapper != null) {
            activity.salePage = nextPage;
        }
        return activity.saleWrapper;
    }
}
