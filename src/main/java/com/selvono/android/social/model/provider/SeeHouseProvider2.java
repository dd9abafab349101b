/*
 * Starts house-viewing requests on background tasks that read this provider's dataSource. Detail,
 * code and registration requests each run a fresh one-shot task. List loading keeps the last paged
 * task in a field instead. requestSeeHouseListPage or requestSeeHouseRefresh creates that task and
 * starts it, and requestSeeHouseList or requestSeeHouseMore call executeAsync on the same task for
 * the next page.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.entity.CodeWrapper;
import com.selvono.android.social.model.entity.HouseRegisterWrapper;
import com.selvono.android.social.model.entity.SeeHouseDetailWrapper;
import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.SeeHouseRequester;
import com.selvono.android.social.model.face.SeeHouseService;
import com.selvono.android.social.model.util.AppUtils2;

public final class SeeHouseProvider2 implements SeeHouseRequester {
    /**
     * Package-visible so the task classes can reach it as owner.dataSource.
     */
    SeeHouseService dataSource;

    private Context context;
    /**
     * Replaced on every list-page or refresh request; the follow-up calls use whichever task was
     * set last.
     */
    private PagedApiTask<SeeHouseWrapper> task;

    public SeeHouseProvider2(Context context) {
        this.context = context;
        this.dataSource = new SeeHouseProvider(this.context);
    }

    @Override
    public final void requestSeeHouseListPage(Activity activity, Callback<SeeHouseWrapper> cb, int page) {
        task = new SeeHouseListTask(this, activity, cb, page);
        task.execute(new Void[0]);
    }

    @Override
    public final void requestSeeHouseList(Activity context, Callback<SeeHouseWrapper> Callback) {
        // Needs an earlier requestSeeHouseListPage or requestSeeHouseRefresh, since only those
        // assign task; before that it is null.
        task.executeAsync(context, Callback);
    }

    @Override
    public final void requestSeeHouseDetail(Activity activity, Callback<SeeHouseDetailWrapper> Callback, String houseid) {
        AppUtils2.executeAsyncTask(new SeeHouseDetailTask(this, activity, Callback, houseid), new Void[0]);
    }

    @Override
    public final void requestCodeWithCallback(Activity activity, Callback<CodeWrapper> Callback, String phone) {
        AppUtils2.executeAsyncTask(new CodeRequestTask(this, activity, Callback, phone), new Void[0]);
    }

    @Override
    public final void requestHouseRegister(Activity activity, Callback<HouseRegisterWrapper> callback, String phoneOrEmail, String password, String phone, String mobilePhone, String userId, int houseType, int roomType) {
        AppUtils2
                .executeAsyncTask(new HouseRegisterTask(this, activity, callback, phoneOrEmail, password, phone, mobilePhone, userId, houseType, roomType), new Void[0]);
    }

    @Override
    public final void requestSeeHouseRefresh(Activity activity,Callback<SeeHouseWrapper> callback) {
        // Started through AppUtils2, unlike requestSeeHouseListPage, which calls execute on the
        // task itself.
        task = new SeeHouseTask(this, activity, callback);
        AppUtils2.executeAsyncTask(this.task, new Void[0]);
    }

    @Override
    public final void requestSeeHouseMore(Activity activity, Callback<SeeHouseWrapper> Callback) {
        this.task.executeAsync(activity, Callback);
    }
}
