/*
 * Handles the choice dialog opened by a long press on a dynamic's content. Whichever entry is
 * picked, the dynamic's comment text is handed to UIHelper.copyText with the adapter's activity.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.ui.utils.UIHelper;

final class CopyTextDialogListener implements DialogInterface.OnClickListener {
    final DynamicItemLongClickListener parent;

    private final DynamicNewest dynamic;

    CopyTextDialogListener(DynamicItemLongClickListener parent, DynamicNewest dynamic) {
        this.parent = parent;
        this.dynamic = dynamic;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UIHelper.copyText(parent.adapter.context, dynamic.getComment());
    }
}
