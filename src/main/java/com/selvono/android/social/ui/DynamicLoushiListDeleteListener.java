/*
 * Positive button of the loushi list's delete dialog. It dismisses the dialog, then calls the
 * group store's deleteComment with the selected dynamic's KuaiXunId, using the activity's parent
 * as context.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;

final class DynamicLoushiListDeleteListener implements DialogInterface.OnClickListener {
    final DynamicLoushiListActionListener listener;

    DynamicLoushiListDeleteListener(DynamicLoushiListActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ModelManager.getInstance().getGroupStore().deleteComment(listener.activity.getParent(),
                new DynamicLoushiListDeleteCallback(this), listener.activity.selectedDynamic.getKuaiXunId());
    }
}
