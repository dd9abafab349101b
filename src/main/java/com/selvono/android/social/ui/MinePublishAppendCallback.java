/*
 * Handles the result of a next-page request for the list held in rentEntities on a
 * CzfMinePublishManage screen. Success clears the loadingMore busy flag and hides the progress and
 * footer views, then either marks the end of data or appends the new rows and gives the grown list
 * to rentAdapter. Failure clears the busy flag and shows the error text as a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;

final class MinePublishAppendCallback implements Callback {
    final CzfMinePublishManage manage;

    MinePublishAppendCallback(final CzfMinePublishManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onSucceed(final Object o) {
        final EsfMinePublishWrapper esfMinePublishWrapper = (EsfMinePublishWrapper) o;
        this.manage.loadingMore = false;
        this.manage.loadingProgress.setVisibility(View.GONE);
        this.manage.footerText.setVisibility(View.GONE);
        // A null or empty page means there is no more data. The footer stays visible and
        // refreshing is set, which makes MinePublishListLoadMore refuse any further request.
        if (esfMinePublishWrapper.getResponse() == null || esfMinePublishWrapper.getResponse().size() == 0) {
            this.manage.footerText.setVisibility(View.VISIBLE);
            this.manage.refreshing = true;
            return;
        }
        this.manage.rentEntities.addAll(esfMinePublishWrapper.getResponse());
        this.manage.rentAdapter.setItems(this.manage.rentEntities);
        // visibleEntities gets its own copy of the grown list, so later appends to rentEntities do
        // not change it until the next page arrives.
        this.manage.visibleEntities = (ArrayList<EsfMinePublishEntity>) this.manage.rentEntities.clone();
    }

    @Override
    public final void onFail(final String s) {
        this.manage.loadingMore = false;
        this.manage.loadingProgress.setVisibility(View.GONE);
        UiUtils.showToastOnUiThread(this.manage, s);
    }
}
