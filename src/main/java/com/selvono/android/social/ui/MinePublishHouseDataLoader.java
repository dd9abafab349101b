/*
 * Fetches one page of the user's listings. It fills the shared manage.requestParam with type 1,
 * IsTop 0, HouseData 2, an empty keyword, the page, the size and the city, then calls EsfHouseApi.
 * manage.openRentTab picks the endpoint, and the result is stored in manage.saleWrapper and
 * returned.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class MinePublishHouseDataLoader extends PagedApiTask {
    private final Activity activity;
    final CzfMinePublishManage manage;

    MinePublishHouseDataLoader(final CzfMinePublishManage manage, final Activity activity, final Callback cb, final Activity activity2) {
        super(activity, cb);
        this.manage = manage;
        this.activity = activity2;
    }

    @Override
    public final Object fetchPage(final int pageIndex, final int pageSize) {
        // requestParam is the same object the screen's other loaders fill with other values. Every
        // field this request relies on is set here rather than assumed.
        this.manage.requestParam.Type=1;
        this.manage.requestParam.IsTop=0;
        this.manage.requestParam.HouseData=2;
        this.manage.requestParam.KeyWord = "";
        this.manage.requestParam.pageIndex = pageIndex;
        this.manage.requestParam.pageSize = pageSize;
        this.manage.requestParam.SiteId = this.manage.cityId;

        final EsfHouseApi esfHouseApi = new EsfHouseApi(this.activity);
        // When openRentTab is true, IsTrueHouse "1" is sent to getMinePublishList. Otherwise "0"
        // is sent to getTrueHouseList.
        if (this.manage.openRentTab) {
            this.manage.requestParam.IsTrueHouse = "1";
            this.manage.saleWrapper = esfHouseApi.getMinePublishList(this.manage.requestParam);
        } else {
            this.manage.requestParam.IsTrueHouse = "0";
            this.manage.saleWrapper = esfHouseApi.getTrueHouseList(this.manage.requestParam);
        }
        return this.manage.saleWrapper;
    }
}
