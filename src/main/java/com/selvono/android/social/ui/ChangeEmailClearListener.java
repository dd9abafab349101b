/*
 * Empties emailInput and hides clearButton. INVISIBLE keeps the button's layout space, so the row
 * does not shift.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class ChangeEmailClearListener implements View.OnClickListener {
    final ChangeEmailActivity activity;

    ChangeEmailClearListener(ChangeEmailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.emailInput.setText("");
        this.activity.clearButton.setVisibility(View.INVISIBLE);
    }
}
