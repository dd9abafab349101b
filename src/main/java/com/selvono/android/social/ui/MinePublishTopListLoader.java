/*
 * Requests one page of listings from getTrueHouseList. requestParam is set to type 1, IsTop 0,
 * HouseData 0, an empty keyword, IsTrueHouse "0", the page, the size and manage.cityId. The
 * response is stored in manage.rentWrapper and returned.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class MinePublishTopListLoader extends PagedApiTask {
    private final Activity activity;
    final CzfMinePublishManage manage;

    MinePublishTopListLoader(final CzfMinePublishManage manage, final Activity activity, final Callback cb, final Activity activity2) {
        super(activity, cb);
        this.manage = manage;
        this.activity = activity2;
    }

    @Override
    public final Object fetchPage(final int page, final int pageSize) {
        final EsfHouseApi esfHouseApi = new EsfHouseApi(this.activity);
        // Every field the request uses is set before the call. The same requestParam object is
        // reused by the screen's other loaders with other values, for example HouseData 2 in
        // MinePublishHouseDataLoader.
        this.manage.requestParam.Type=1;
        this.manage.requestParam.IsTop=0;
        this.manage.requestParam.HouseData=0;
        this.manage.requestParam.KeyWord = "";
        this.manage.requestParam.IsTrueHouse = "0";
        this.manage.requestParam.pageIndex = page;
        this.manage.requestParam.pageSize = pageSize;
        this.manage.requestParam.SiteId = this.manage.cityId;
        this.manage.rentWrapper = esfHouseApi.getTrueHouseList(this.manage.requestParam);
        return this.manage.rentWrapper;
    }
}
