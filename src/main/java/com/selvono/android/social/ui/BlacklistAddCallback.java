/*
 * Completes the add-to-blacklist request started by BlacklistAddClickListener. On success it
 * closes the progress dialog, hides the chat section and relabels the block button to unblock. It
 * then records the blocked flag both in the activity and in the setting store. On failure it only
 * closes the dialog and shows a fixed toast.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class BlacklistAddCallback implements Callback {
    final BlacklistAddClickListener owner;

    BlacklistAddCallback(BlacklistAddClickListener owner) {
        this.owner = owner;
    }

    public final void onSucceed(Object result) {
        owner.activity.unblockDialog.dismiss();
        owner.activity.chatSection.setVisibility(View.GONE);
        owner.activity.blockButton.setText(R.string.menu_text_unblock);
        owner.activity.blacklisted = true;
        ModelManager.getInstance().getSettingStore().setUserFlag(owner.activity.userId, true);
    }

    public final void onFail(String message) {
        owner.activity.unblockDialog.dismiss();
        Toast.makeText(owner.activity.getApplicationContext(), "加入黑名单失败", Toast.LENGTH_LONG).show();
    }
}
