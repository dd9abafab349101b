package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;

final class DynamicNewestDeleteListener implements DialogInterface.OnClickListener {
    final DynamicNewestActivity activity;

    DynamicNewestDeleteListener(DynamicNewestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The callback keeps the item activity.dynamic holds on confirm, as the share, reply and
        // favor handlers overwrite that field.
        ModelManager.getInstance().getGroupStore().deleteComment(activity.getParent(),
                new DynamicNewestDeleteCallback(this), activity.dynamic.getId());
    }
}
