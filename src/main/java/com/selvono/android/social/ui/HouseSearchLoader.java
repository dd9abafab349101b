/*
 * Background page loader for the agent search. It URL-encodes the activity's keyword as UTF-8 and
 * calls EsfHouseApi.searchRealtors with the encoded keyword, the user id, the flag "y" and the
 * page values. The result is stored in activity.listWrapper and returned.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.entity.EsfJJRListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class HouseSearchLoader extends PagedApiTask {

    private final EsfJJRListActivity activity;
    private final Activity context;

    HouseSearchLoader(EsfJJRListActivity activity, Activity owner,
            Callback callback, Activity context) {
        super(owner, callback);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Object fetchPage(int pageIndex, int pageSize) {
        return loadHouses(pageIndex, pageSize);
    }

    private EsfJJRListWrapper loadHouses(int pageIndex, int pageSize) {
        EsfHouseApi api = new EsfHouseApi(context);
        // If encoding throws, the stack trace is printed and the search runs with this initial
        // keyword. The activity's keyword must be non-null, because URLEncoder.encode throws on
        // null.
        String keyword = "";
        try {
            keyword = URLEncoder.encode(activity.keyword, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        activity.listWrapper = api.searchRealtors(keyword, activity.userId, "y",
                pageIndex, pageSize);
        return activity.listWrapper;
    }
}
