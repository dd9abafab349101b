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
        // The item removed is whatever activity.dynamic holds on confirm. The share, reply and
        // favor handlers also overwrite that field.
        ModelManager.getInstance().getGroupStore().deleteComment(activity.getParent(),
                new DynamicNewestDeleteCallback(this), activity.dynamic.getId());
    }
}
