/*
 * Handles the first consultant-list response for the owning activity and writes the outcome into
 * fields that the activity and its other listeners share. On failure it clears the in-flight flag,
 * sets the error state, and shows the failure hint and a toast. On success it replaces the list,
 * sets a counted title, binds the adapter and chooses the normal or empty state. A page shorter
 * than the default size marks the list fully loaded, so later load-more calls stop.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.LoadingState;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.Random;

final class ConsultantsFirstLoadCallback implements Callback {
    final PropertyConsultantsListActivity activity;

    ConsultantsFirstLoadCallback(PropertyConsultantsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFail(String message) {
        // The in-flight flag is cleared first so that the load-more listener, which returns early
        // while isRequesting is true, is not blocked by this finished request.
        activity.isRequesting = false;
        activity.loadingState = LoadingState.IS_ERROR;
        PropertyConsultantsListActivity.showLoadFailedHint(activity);
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }

    @Override
    public final void onSucceed(Object result) {
        PropertyConsultantWrapper wrapper = (PropertyConsultantWrapper)result;
        // The menu button is shown and made clickable only when a response arrives, not when the
        // request fails.
        activity.menuButton.setVisibility(View.VISIBLE);
        activity.menuButton.setClickable(true);
        activity.isRequesting = false;
        if (wrapper.getResponse() != null) {
            activity.consultants = wrapper.getResponse();
            if (!activity.consultants.isEmpty()) {
                Random random = new Random();
                System.out.println(activity.consultants.get(random.nextInt(activity.consultants.size())).getIcon());
            }
            // pageIndex is given the server's total count rather than a page number. With a total
            // of 42, the title is the city name, the property string, then "(42)"; a null city
            // name prints as "null" through String.valueOf.
            activity.pageIndex = wrapper.getTotalsize();
            activity.setTexts(null, (new StringBuilder(String.valueOf(activity.cityName))).append(activity.resources.getString(R.string.property)).append("(").append(activity.pageIndex).append(")").toString(), null);
            activity.loadingDialog.dismiss();
            activity.gridView.setSelection(0);
            activity.adapter.setItems(activity.consultants);
            if (!activity.consultants.isEmpty()) {
                activity.loadingState = LoadingState.IS_NORMAL;
                // Example: if the default page size is 20 and 12 items came back, there is no
                // further page, so loaded is set and the header layout is hidden. Exactly 20 items
                // leave loading open and show the footer.
                if (wrapper.getResponse().size() < UIHelper.defaultPageSize()) {
                    activity.loaded = true;
                    activity.headerLayout.setVisibility(View.GONE);
                } else
                if (activity.footerView != null) {
                    activity.footerView.setVisibility(View.VISIBLE);
                }
                activity.gridView.setAdapter(activity.adapter);
                return;
            } else {
                activity.gridView.setAdapter(activity.adapter);
                activity.loadingState = LoadingState.IS_EMPTY;
                PropertyConsultantsListActivity.showNoDataHint(activity);
                return;
            }
        }
        // A null response is handled like an empty one: an empty list replaces the old data, the
        // adapter is bound and the no-data hint is shown.
        activity.consultants = new ArrayList();
        activity.gridView.setAdapter(activity.adapter);
        activity.loadingState = LoadingState.IS_EMPTY;
        PropertyConsultantsListActivity.showNoDataHint(activity);
    }
}
