/*
 * Handles the first-page result for the list held in rentEntities. Success replaces the list and
 * its visible copy and builds the list view through initRentList. It then shows the content,
 * resets the loadingMore, refreshing and isLoaded flags, and marks the end of data on a short or
 * empty page. Failure empties visibleEntities and shows a toast or the error view. Both paths
 * finish by completing rentRefresh.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import android.view.View;

import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class MinePublishOtherCallback implements Callback {
    final CzfMinePublishManage manage;

    MinePublishOtherCallback(final CzfMinePublishManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onSucceed(final Object o) {
        final EsfMinePublishWrapper esfMinePublishWrapper = (EsfMinePublishWrapper) o;
        this.manage.rentEntities = esfMinePublishWrapper.getResponse();
        if (this.manage.rentEntities != null) {
            this.manage.visibleEntities = (ArrayList<EsfMinePublishEntity>) this.manage.rentEntities.clone();
        } else {
            this.manage.visibleEntities.clear();
        }
        // initRentList runs on every success, not only when rentAdapter is null as in the other
        // first-page callbacks.
        CzfMinePublishManage.initRentList(this.manage);
        this.manage.loadingProgress.setVisibility(View.GONE);
        this.manage.showContent();
        CzfMinePublishManage.markRentLoaded(this.manage);
        // loadingMore and refreshing are the busy and end-of-data flags read by
        // MinePublishListLoadMore. Clearing them re-enables paging.
        this.manage.loadingMore = false;
        this.manage.refreshing = false;
        this.manage.isLoaded = false;
        // For example, if defaultPageSize() were 20 and 5 rows arrived, refreshing becomes true
        // and the footer shows, so no further page is requested.
        if (this.manage.rentEntities != null && this.manage.rentEntities.size() < UIHelper.defaultPageSize()) {
            this.manage.refreshing = true;
            this.manage.loadingProgress.setVisibility(View.GONE);
            this.manage.footerText.setVisibility(View.VISIBLE);
        }
        // Null or zero rows also set the footer's empty-list text.
        if (this.manage.rentEntities == null || this.manage.rentEntities.size() == 0) {
            this.manage.footerText.setVisibility(View.VISIBLE);
            this.manage.footerText.setText("\u6682\u65e0\u623f\u6e90");
        }
        this.manage.rentRefresh.onRefreshComplete();
    }

    @Override
    public final void onFail(final String s) {
        // Failure leaves the loadingMore and refreshing flags unchanged. Only whether rentAdapter
        // exists decides between a toast and the full error view.
        this.manage.visibleEntities.clear();
        if (this.manage.rentAdapter != null) {
            UiUtils.showToast((Context) this.manage.activity, "\u52a0\u8f7d\u5931\u8d25\u8bf7\u4e0b\u62c9\u5237\u65b0");
        } else {
            this.manage.showError();
        }
        this.manage.rentRefresh.onRefreshComplete();
    }
}
