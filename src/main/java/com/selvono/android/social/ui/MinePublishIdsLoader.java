/*
 * Calls EsfHouseApi.refreshHouse with the given type, an id string and manage.cityId, then stores
 * the response in manage.refWrapper and returns it. The id string is built from
 * manage.visibleEntities only when the type is "0". Any other type sends an empty string.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class MinePublishIdsLoader extends PagedApiTask {
    private final Activity activity;
    private final String type;
    final CzfMinePublishManage manage;

    MinePublishIdsLoader(final CzfMinePublishManage manage, final Activity activity, final Callback cb, final Activity activity2, final String type) {
        super(activity, cb);
        this.manage = manage;
        this.activity = activity2;
        this.type = type;
    }

    @Override
    public final Object fetchPage(final int page, final int pageSize) {
        final EsfHouseApi esfHouseApi = new EsfHouseApi(this.activity);
        String string = "";
        // For example, visible entities with ids 12 and 40 give "12,40,", trailing comma included.
        // With no visible entities the string stays empty.
        if ("0".equals(this.type)) {
            String s = string;
            // comma-separated ids of the listed houses, each followed by ","
            for (int i = 0; i < this.manage.visibleEntities.size(); ++i) {
                final String id = "" + ((EsfMinePublishEntity) this.manage.visibleEntities.get(i)).getID();
                s = s + id + ",";
            }
            string = s;
        }
        // page and pageSize play no part in the request.
        this.manage.refWrapper = esfHouseApi.refreshHouse(this.type, string, this.manage.cityId);
        return this.manage.refWrapper;
    }
}
