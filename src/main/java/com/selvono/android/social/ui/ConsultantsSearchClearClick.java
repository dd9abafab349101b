/*
 * Click handler with the same effect as the filter-clear handler: it reloads consultants on the
 * activity, leaving the keyword unchanged, and sets the empty-view action text to the loading
 * message.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;

final class ConsultantsSearchClearClick implements android.view.View.OnClickListener {
    final PropertyConsultantsListActivity activity;

    ConsultantsSearchClearClick(PropertyConsultantsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadConsultants();
        activity.emptyActionText.setText(activity.getResources().getString(R.string.loading_please_wait));
    }
}
