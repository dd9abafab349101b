/*
 * When an entry of the long-press dialog is chosen, passes the text currently shown in the
 * activity's comment view to UIHelper.copyText. The which argument is not checked, so every entry
 * copies.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.utils.UIHelper;

final class FavoritesTextCopyDialogListener implements DialogInterface.OnClickListener {
    /**
     * FavoritesTextLongClickListener
     */
    final FavoritesTextLongClickListener parent;

    FavoritesTextCopyDialogListener(FavoritesTextLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UIHelper.copyText(parent.activity, parent.activity.commentView.getText());
    }
}
