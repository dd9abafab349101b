/*
 * Handles a next-page result for the onlineEntities list, the one paged by
 * MinePublishSaleLoadMore. Success clears the sellMode busy flag and hides progress and footer,
 * then either flags the end of data or appends the rows. Failure clears the flag and shows the
 * message as a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;

final class MinePublishMoreCallback implements Callback {
    final CzfMinePublishManage manage;

    MinePublishMoreCallback(final CzfMinePublishManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onSucceed(final Object o) {
        final EsfMinePublishWrapper esfMinePublishWrapper = (EsfMinePublishWrapper) o;
        this.manage.sellMode = false;
        this.manage.loadingProgress.setVisibility(View.GONE);
        this.manage.footerText.setVisibility(View.GONE);
        // A null or empty page sets rentMode, which stops further load-more requests, and leaves
        // the footer visible.
        if (esfMinePublishWrapper.getResponse() == null || esfMinePublishWrapper.getResponse().size() == 0) {
            this.manage.footerText.setVisibility(View.VISIBLE);
            this.manage.rentMode = true;
            return;
        }
        // New rows go to the end of onlineEntities and the adapter receives the whole list.
        // visibleEntities is then copied again from the grown list.
        this.manage.onlineEntities.addAll(esfMinePublishWrapper.getResponse());
        this.manage.onlineAdapter.setItems(this.manage.onlineEntities);
        this.manage.visibleEntities = (ArrayList<EsfMinePublishEntity>) this.manage.onlineEntities.clone();
    }

    @Override
    public final void onFail(final String s) {
        this.manage.sellMode = false;
        this.manage.loadingProgress.setVisibility(View.GONE);
        UiUtils.showToastOnUiThread(this.manage, s);
    }
}
