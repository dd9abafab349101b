/*
 * Forwards taps on the confirm button to the ConfirmAction held by the owning ButtonHolder.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    final ButtonHolder owner;

    ButtonClickListener(ButtonHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only btn_confirm is handled, and a tap from any other view id is ignored.
        switch (view.getId()) {
            default:
                return;
            case R.id.btn_confirm:
                owner.callback.execute();
                return;
        }
    }
}
