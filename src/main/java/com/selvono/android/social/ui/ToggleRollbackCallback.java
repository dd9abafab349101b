package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class ToggleRollbackCallback implements Callback {
    final ScreenLiveClickListener2 owner;

    ToggleRollbackCallback(ScreenLiveClickListener2 paramScreenLiveClickListener2) {
        this.owner = paramScreenLiveClickListener2;
    }

    public final void onSucceed(Object paramObject) {
    }

    /**
     * Reverts the toggle to unchecked when the request fails; success leaves it as the user set
     * it.
     */
    public final void onFail(String paramString) {
        this.owner.screen.anonymousCheckBox.setChecked(false);
    }
}
