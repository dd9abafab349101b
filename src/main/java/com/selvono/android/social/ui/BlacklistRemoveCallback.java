/*
 * Reverses the blocked state after a successful unblock request. It clears activity.blacklisted,
 * restores the block-button label and the chat section, closes activity.unblockDialog and stores
 * false as the user's flag in the setting store. On failure only the dialog is closed, and the
 * screen stays blocked.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class BlacklistRemoveCallback implements Callback {
    final NearBuyHousePersonInfoActivity activity;

    BlacklistRemoveCallback(NearBuyHousePersonInfoActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object result) {
        activity.blacklisted = false;
        activity.blockButton.setText(R.string.menu_text_block_sb);
        activity.chatSection.setVisibility(View.VISIBLE);
        activity.unblockDialog.dismiss();
        ModelManager.getInstance().getSettingStore().setUserFlag(activity.userId, false);
    }

    public final void onFail(String message) {
        activity.unblockDialog.dismiss();
    }
}
