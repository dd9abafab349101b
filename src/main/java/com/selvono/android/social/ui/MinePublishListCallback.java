/*
 * Handles the first page, or a reload, of the list shown through onlineAdapter. Success replaces
 * onlineEntities and its visible copy, then builds the list or swaps its items. It then shows the
 * content, resets the sellMode, rentMode and isLoaded flags, and sets the footer for a short or
 * empty page. Failure empties visibleEntities and shows a toast or the error view. Both paths end
 * by completing onlineRefresh.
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

final class MinePublishListCallback implements Callback {
    final CzfMinePublishManage manage;

    MinePublishListCallback(final CzfMinePublishManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onSucceed(final Object o) {
        final EsfMinePublishWrapper esfMinePublishWrapper = (EsfMinePublishWrapper) o;
        this.manage.loadingProgress.setVisibility(View.GONE);
        this.manage.footerText.setVisibility(View.GONE);
        this.manage.onlineEntities = esfMinePublishWrapper.getResponse();
        if (this.manage.onlineEntities != null) {
            this.manage.visibleEntities = (ArrayList<EsfMinePublishEntity>) this.manage.onlineEntities.clone();
        } else {
            this.manage.visibleEntities.clear();
        }
        // A null adapter means the list has not been built yet, so initOnlineList creates it.
        // After that, only the adapter's items are replaced.
        if (this.manage.onlineAdapter == null) {
            CzfMinePublishManage.initOnlineList(this.manage);
        } else {
            this.manage.onlineAdapter.setItems(this.manage.onlineEntities);
        }
        this.manage.showContent();
        CzfMinePublishManage.markOnlineLoaded(this.manage);
        // sellMode is the busy flag and rentMode the end-of-data flag, both read by
        // MinePublishSaleLoadMore. Clearing them lets paging resume after a reload.
        this.manage.sellMode = false;
        this.manage.rentMode = false;
        this.manage.isLoaded = false;
        // A page shorter than UIHelper.defaultPageSize() is taken as the last one. For example, if
        // that size were 20 and 7 rows came back, rentMode becomes true and the footer shows, so
        // load-more stops.
        if (this.manage.onlineEntities != null && this.manage.onlineEntities.size() < UIHelper.defaultPageSize()) {
            this.manage.rentMode = true;
            this.manage.loadingProgress.setVisibility(View.GONE);
            this.manage.footerText.setVisibility(View.VISIBLE);
        }
        // Null or zero rows show the footer with its empty-list text. A null list skips the
        // short-page branch above because of that branch's null check.
        if (this.manage.onlineEntities == null || this.manage.onlineEntities.size() == 0) {
            this.manage.footerText.setVisibility(View.VISIBLE);
            this.manage.footerText.setText("\u6682\u65e0\u623f\u6e90");
        }
        this.manage.onlineRefresh.onRefreshComplete();
    }

    @Override
    public final void onFail(final String s) {
        this.manage.sellMode = false;
        // isLoaded is set and the visible copy emptied. A list that is already built only gets a
        // toast, while a screen without one shows the error view.
        this.manage.isLoaded = true;
        this.manage.visibleEntities.clear();
        if (this.manage.onlineAdapter != null) {
            UiUtils.showToast((Context) this.manage.activity, "\u52a0\u8f7d\u5931\u8d25\u8bf7\u4e0b\u62c9\u5237\u65b0");
        } else {
            this.manage.showError();
        }
        this.manage.onlineRefresh.onRefreshComplete();
    }
}
