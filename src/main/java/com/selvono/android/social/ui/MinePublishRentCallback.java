/*
 * Handles the first page, or a reload, of the list held in saleEntities. Success replaces the list
 * and its visible copy and builds the list view or swaps its items. It then shows the content,
 * resets the pendingClick, dataReady and isLoaded flags, and marks the end of data on a short or
 * empty page. Failure clears the busy flag, sets isLoaded and picks a toast or the error view.
 * Both paths end by completing saleRefresh.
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

final class MinePublishRentCallback implements Callback {
    final CzfMinePublishManage manage;

    MinePublishRentCallback(final CzfMinePublishManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onSucceed(final Object o) {
        final EsfMinePublishWrapper esfMinePublishWrapper = (EsfMinePublishWrapper) o;
        this.manage.loadingProgress.setVisibility(View.GONE);
        this.manage.footerText.setVisibility(View.GONE);
        this.manage.saleEntities = esfMinePublishWrapper.getResponse();
        if (this.manage.saleEntities != null) {
            this.manage.visibleEntities = (ArrayList<EsfMinePublishEntity>) this.manage.saleEntities.clone();
        } else {
            this.manage.visibleEntities.clear();
        }
        // initSaleList builds the list only the first time. Later results just replace the
        // adapter's items.
        if (this.manage.saleAdapter == null) {
            CzfMinePublishManage.initSaleList(this.manage);
        } else {
            this.manage.saleAdapter.setItems(this.manage.saleEntities);
        }
        this.manage.showContent();
        CzfMinePublishManage.markSaleLoaded(this.manage);
        // pendingClick is the busy flag and dataReady the end-of-data flag read by
        // MinePublishRentLoadMore. Both are cleared so paging can resume.
        this.manage.pendingClick = false;
        this.manage.dataReady = false;
        this.manage.isLoaded = false;
        // For example, if defaultPageSize() were 20 and 12 rows came back, dataReady becomes true
        // and the footer shows, which blocks load-more.
        if (this.manage.saleEntities != null && this.manage.saleEntities.size() < UIHelper.defaultPageSize()) {
            this.manage.dataReady = true;
            this.manage.loadingProgress.setVisibility(View.GONE);
            this.manage.footerText.setVisibility(View.VISIBLE);
        }
        // Null or zero rows show the footer with its empty-list text. A null list skips the
        // short-page branch because of its null check.
        if (this.manage.saleEntities == null || this.manage.saleEntities.size() == 0) {
            this.manage.footerText.setVisibility(View.VISIBLE);
            this.manage.footerText.setText("\u6682\u65e0\u623f\u6e90");
        }
        this.manage.saleRefresh.onRefreshComplete();
    }

    @Override
    public final void onFail(final String s) {
        this.manage.pendingClick = false;
        this.manage.isLoaded = true;
        this.manage.visibleEntities.clear();
        // A built adapter means rows may still be on screen, so only a toast is shown. Otherwise
        // the error view replaces the content.
        if (this.manage.saleAdapter != null) {
            UiUtils.showToast((Context) this.manage.activity, "\u52a0\u8f7d\u5931\u8d25\u8bf7\u4e0b\u62c9\u5237\u65b0");
        } else {
            this.manage.showError();
        }
        this.manage.saleRefresh.onRefreshComplete();
    }
}
