/*
 * Result handler that does nothing on success and, on failure, unchecks the owner screen's
 * anonymousCheckBox so it no longer shows the change.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class ToggleRollbackCallback implements Callback {
    final ScreenLiveClickListener2 owner;

    ToggleRollbackCallback(ScreenLiveClickListener2 owner) {
        this.owner = owner;
    }

    public final void onSucceed(Object result) {
    }

    public final void onFail(String message) {
        this.owner.screen.anonymousCheckBox.setChecked(false);
    }
}
