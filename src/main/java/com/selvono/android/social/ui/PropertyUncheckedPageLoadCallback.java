/*
 * Handles next-page responses of the unchecked property list. Both outcomes clear the in-flight
 * flag, and failure adds a toast. A null or empty page hides the footer layout, shows the footer
 * title and sets hasLoaded. A non-empty page also hides the footer layout and shows the footer
 * title, then appends the items and resets the adapter, leaving hasLoaded false so that more pages
 * can still be requested.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class PropertyUncheckedPageLoadCallback implements Callback {
    final PropertyUncheckedListActivity activity;

    PropertyUncheckedPageLoadCallback(PropertyUncheckedListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFail(String msg) {
        this.activity.isRequesting = false;
        UiUtils.showToastOnUiThread(this.activity, StringHelper.feedbackContent(msg));
    }

    @Override
    public final void onSucceed(Object result) {
        final PropertyConsultantWrapper wrapper = (PropertyConsultantWrapper) result;
        this.activity.isRequesting = false;
        if (wrapper.getResponse() == null || wrapper.getResponse().size() == 0) {
            this.activity.footerLayout.setVisibility(View.GONE);
            this.activity.footerTitle.setVisibility(View.VISIBLE);
            this.activity.hasLoaded = true;
            return;
        }
        this.activity.footerLayout.setVisibility(View.GONE);
        this.activity.footerTitle.setVisibility(View.VISIBLE);
        this.activity.consultants.addAll(wrapper.getResponse());
        this.activity.adapter.setItems(this.activity.consultants);
    }
}
