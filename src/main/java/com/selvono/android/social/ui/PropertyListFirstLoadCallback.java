/*
 * Handles the first response of the property list for the owning activity. Failure clears the
 * in-flight flag, sets the error state, and shows the failure hint and a toast. Success copies the
 * response into a fresh list, shows a hint with the server's total count, binds the adapter and
 * chooses the empty or normal state. A short page sets hasLoaded so that the load-more listener
 * stops requesting.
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

final class PropertyListFirstLoadCallback implements Callback {
    final PropertyListActivity activity;

    PropertyListFirstLoadCallback(PropertyListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFail(String msg) {
        this.activity.isRequesting = false;
        this.activity.loadingState = LoadingState.IS_ERROR;
        PropertyListActivity.showLoadFailedHint(this.activity);
        UiUtils.showToastOnUiThread(this.activity, StringHelper.feedbackContent(msg));
    }

    @Override
    public final void onSucceed(Object result) {
        final PropertyConsultantWrapper wrapper = (PropertyConsultantWrapper) result;
        this.activity.isRequesting = false;
        if (wrapper.getResponse() != null) {
            // A new ArrayList is filled from the response, so later page appends change only the
            // activity's own list and never the wrapper's.
            this.activity.consultants = new ArrayList();
            this.activity.consultants.addAll(wrapper.getResponse());
            // The hint uses getTotalsize, the server's full count. With 55 results on the server
            // and 20 in this page, it shows 55.
            this.activity.hintText.setText(this.activity.resources.getString(R.string.xmjj_msg_list_hint, new Object[]{Integer.valueOf(wrapper.getTotalsize())}));
            this.activity.hintView.setVisibility(View.VISIBLE);
            this.activity.listView.setSelection(0);
            this.activity.adapter.setItems(this.activity.consultants);
            if (this.activity.consultants.isEmpty()) {
                this.activity.listView.setAdapter(this.activity.adapter);
                this.activity.loadingState = LoadingState.IS_EMPTY;
                PropertyListActivity.showNoDataHint(this.activity);
                return;
            }
            this.activity.loadingState = LoadingState.IS_NORMAL;
            // A page smaller than the default size means there are no more pages. A page of equal
            // size keeps load-more active and shows the footer.
            if (wrapper.getResponse().size() < UIHelper.defaultPageSize()) {
                this.activity.hasLoaded = true;
                this.activity.footerLayout.setVisibility(View.GONE);
            } else if (this.activity.footerView != null) {
                this.activity.footerView.setVisibility(View.VISIBLE);
            }
            this.activity.listView.setAdapter(this.activity.adapter);
            return;
        }
        this.activity.consultants = new ArrayList();
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.loadingState = LoadingState.IS_EMPTY;
        PropertyListActivity.showNoDataHint(this.activity);
    }
}
