/*
 * Handles the result of deleting a published house on the publish management screen. When the
 * response reports at least one deleted item, it shows the server's delete message as a toast. It
 * then reloads the list of the selected tab, on sale or sold, passing that tab's callback. A
 * delete count of zero does nothing. A failure shows the error text as a toast.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfHouseDeleteWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class HouseDeleteCallback implements Callback {

    private final EsfMinePublishManage manage;

    HouseDeleteCallback(EsfMinePublishManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onSucceed(Object result) {
        EsfHouseDeleteWrapper deleteResult = (EsfHouseDeleteWrapper) result;
        if (deleteResult.getResponse().getDeleteCount() > 0) {
            UiUtils.showToast((Context) manage.activity, deleteResult.getResponse()
                    .getDeleteMessage());
            // Reload the list of the tab that is currently shown
            switch (manage.currentTabId) {
            // A tab id that matches neither case reloads nothing.
            case R.id.rb_esf_onsale:
                manage.loadOnSale(manage.activity, manage.onSaleCallback);
                break;
            case R.id.rb_esf_sold:
                manage.loadSold(manage.activity, manage.soldCallback);
                break;
            }
        }
    }

    @Override
    public final void onFail(String error) {
        UiUtils.showToast((Context) manage.activity, error);
    }
}
