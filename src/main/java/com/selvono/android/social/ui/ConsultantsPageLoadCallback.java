/*
 * Handles each next-page response for the consultant grid. Both outcomes end the pull-to-refresh
 * animation and clear the in-flight flag. A null or empty page hides the header layout, shows the
 * header title, disables pulling and sets loaded. A non-empty page is appended to the shared list,
 * and the adapter is given the grown list.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;

final class ConsultantsPageLoadCallback implements Callback {
    final PropertyConsultantsListActivity activity;

    ConsultantsPageLoadCallback(PropertyConsultantsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFail(String message) {
        activity.gridRefreshView.onRefreshComplete();
        activity.isRequesting = false;
        activity.headerLayout.setVisibility(View.GONE);
        activity.headerTitleText.setVisibility(View.GONE);
        // Failure leaves loaded false, so a later pull can ask again.
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }

    @Override
    public final void onSucceed(Object result) {
        PropertyConsultantWrapper wrapper = (PropertyConsultantWrapper)result;
        activity.isRequesting = false;
        activity.gridRefreshView.onRefreshComplete();
        if (wrapper.getResponse() == null || wrapper.getResponse().size() == 0) {
            activity.headerLayout.setVisibility(View.GONE);
            activity.headerTitleText.setVisibility(View.VISIBLE);
            // Turning the mode off stops further pull gestures, which matches the loaded flag that
            // the load-more listener also checks.
            activity.gridRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
            activity.loaded = true;
            return;
        } else {
            activity.headerLayout.setVisibility(View.GONE);
            activity.consultants.addAll(wrapper.getResponse());
            activity.adapter.setItems(activity.consultants);
            return;
        }
    }
}
