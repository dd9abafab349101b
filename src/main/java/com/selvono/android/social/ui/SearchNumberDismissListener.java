/*
 * Dialog button listener for SearchNumber that only closes the dialog it is attached to and leaves
 * the activity unchanged.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class SearchNumberDismissListener implements DialogInterface.OnClickListener {

    final SearchNumber searchNumber;

    SearchNumberDismissListener(SearchNumber searchNumber) {
        this.searchNumber = searchNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();// 关闭alertDialog
    }

}
