/*
 * Task listener for the unchecked list display: onStart calls showLoading, and both onComplete and
 * onError call showError, so finishing and failing reach the same activity call.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.util.TaskListener;

final class PropertyUncheckedStateListener implements TaskListener {
    final PropertyUncheckedListActivity activity;

    PropertyUncheckedStateListener(PropertyUncheckedListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        this.activity.showError();
    }

    @Override
    public final void onError() {
        this.activity.showError();
    }

    @Override
    public final void onStart() {
        this.activity.showLoading();
    }
}
