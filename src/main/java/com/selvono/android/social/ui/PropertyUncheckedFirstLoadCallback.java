/*
 * Handles the first response of the unchecked property list. Failure clears the in-flight flag,
 * sets the error state, and shows the failure hint and a toast. Success copies the response into a
 * fresh list, shows a count hint, binds the adapter and chooses the empty or normal state. A page
 * shorter than the default size sets hasLoaded, which makes the load-more listener stop
 * requesting.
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

final class PropertyUncheckedFirstLoadCallback implements Callback {
    final PropertyUncheckedListActivity activity;

    PropertyUncheckedFirstLoadCallback(PropertyUncheckedListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFail(String msg) {
        this.activity.isRequesting = false;
        this.activity.loadingState = LoadingState.IS_ERROR;
        PropertyUncheckedListActivity.showLoadFailedHint(this.activity);
        UiUtils.showToastOnUiThread(this.activity, StringHelper.feedbackContent(msg));
    }

    @Override
    public final void onSucceed(Object result) {
        final PropertyConsultantWrapper wrapper = (PropertyConsultantWrapper) result;
        this.activity.isRequesting = false;
        if (wrapper.getResponse() != null) {
            // A new list is built and filled so that later appends change only the activity's copy
            // and not the response list.
            this.activity.consultants = new ArrayList();
            this.activity.consultants.addAll(wrapper.getResponse());
            // This hint counts the items received in this first page rather than a server total. A
            // first page of 20 shows 20 even if more items exist.
            this.activity.hintHeaderText.setText(this.activity.resources.getString(R.string.xmjj_msg_list_hint, new Object[]{Integer.valueOf(this.activity.consultants.size())}));
            this.activity.hintView.setVisibility(View.VISIBLE);
            this.activity.listView.setSelection(0);
            this.activity.adapter.setItems(this.activity.consultants);
            if (this.activity.consultants.isEmpty()) {
                this.activity.listView.setAdapter(this.activity.adapter);
                this.activity.loadingState = LoadingState.IS_EMPTY;
                PropertyUncheckedListActivity.showNoDataHint(this.activity);
                return;
            }
            this.activity.loadingState = LoadingState.IS_NORMAL;
            // Example: with a default size of 20, a page of 7 ends paging and hides the footer
            // layout, while a page of 20 leaves paging open and shows the footer.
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
        PropertyUncheckedListActivity.showNoDataHint(this.activity);
    }
}
