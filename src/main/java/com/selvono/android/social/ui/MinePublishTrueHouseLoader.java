/*
 * Requests one page of the user's listings from getMinePublishList. requestParam is set to type 1,
 * IsTop 0, IsTrueHouse "1", HouseData 0, an empty keyword, the page, the size and manage.cityId.
 * The response is stored in manage.esfWrapper and returned.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

final class MinePublishTrueHouseLoader extends PagedApiTask {
    private final Activity activity;
    final CzfMinePublishManage manage;

    MinePublishTrueHouseLoader(final CzfMinePublishManage manage, final Activity activity, final Callback cb, final Activity activity2) {
        super(activity, cb);
        this.manage = manage;
        this.activity = activity2;
    }

    @Override
    public final Object fetchPage(final int pageIndex, final int pageSize) {
        // requestParam is shared with the screen's other loaders, so each field this call relies
        // on is overwritten here rather than assumed.
        this.manage.requestParam.Type=1;
        this.manage.requestParam.IsTop=0;
        this.manage.requestParam.IsTrueHouse = "1";
        this.manage.requestParam.HouseData=0;
        this.manage.requestParam.KeyWord = "";
        this.manage.requestParam.pageIndex = pageIndex;
        this.manage.requestParam.pageSize = pageSize;
        this.manage.requestParam.SiteId = this.manage.cityId;

        final EsfHouseApi esfHouseApi = new EsfHouseApi(this.activity);
        this.manage.esfWrapper = esfHouseApi.getMinePublishList(this.manage.requestParam);
        return this.manage.esfWrapper;
    }
}
