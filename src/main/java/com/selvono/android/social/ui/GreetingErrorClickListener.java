/*
 * OK-button handler for the greeting-failure dialog from GreetingSendCallback; it reaches the
 * activity through two owner links and dismisses actionDialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class GreetingErrorClickListener implements DialogInterface.OnClickListener {
    final GreetingSendCallback owner;

    GreetingErrorClickListener(GreetingSendCallback owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.actionDialog.dismiss();
    }
}
