/*
 * Text listener that stores the ready text as the activity's keyword and then reloads consultants,
 * so the new load runs with the updated keyword.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.util.TextListener;

final class ConsultantsSearchWatcher implements TextListener {
    final PropertyConsultantsListActivity activity;

    ConsultantsSearchWatcher(PropertyConsultantsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onTextReady(CharSequence text) {
        activity.keyword = text.toString();
        activity.loadConsultants();
    }
}
