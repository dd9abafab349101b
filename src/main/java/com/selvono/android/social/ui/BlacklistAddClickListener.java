/*
 * Confirm handler for blocking a user: closes the confirmation dialog, shows a loading dialog and
 * asks friendActionProvider to blacklist activity.userId.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class BlacklistAddClickListener implements DialogInterface.OnClickListener {
    final NearBuyHousePersonInfoActivity activity;

    BlacklistAddClickListener(NearBuyHousePersonInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.actionDialog.dismiss();
        // The dialog must be stored in unblockDialog before the request starts, because
        // BlacklistAddCallback dismisses activity.unblockDialog in both outcomes.
        activity.unblockDialog = LoadingDialog.showWithResId(activity, R.string.prompt_requesting_data);
        activity.unblockDialog.show();
        activity.friendActionProvider.addToBlacklist(activity, new BlacklistAddCallback(this), activity.userId);
    }
}
