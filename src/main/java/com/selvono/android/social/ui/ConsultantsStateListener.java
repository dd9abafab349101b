/*
 * Task listener that drives the consultant screen's display: onStart shows the loading view, and
 * both onComplete and onError call showError without changing any other state.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.util.TaskListener;

final class ConsultantsStateListener implements TaskListener {
    final PropertyConsultantsListActivity activity;

    ConsultantsStateListener(PropertyConsultantsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.showError();
    }

    @Override
    public void onError() {
        activity.showError();
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }
}
