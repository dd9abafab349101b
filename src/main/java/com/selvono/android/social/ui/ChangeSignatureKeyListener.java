/*
 * Key listener that lets the Enter key trigger ChangeSignatureActivity's saveSignature.
 */
package com.selvono.android.social.ui;

import android.view.KeyEvent;
import android.view.View;

final class ChangeSignatureKeyListener implements View.OnKeyListener {
    final ChangeSignatureActivity activity;

    ChangeSignatureKeyListener(ChangeSignatureActivity activity) {
        this.activity = activity;
    }

    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Matching only the down action makes one press save once, although Enter sends both a
        // down and an up event. True consumes the key; any other key returns false and reaches the
        // view.
        boolean handled = false;
        // Enter key pressed down saves the signature
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            this.activity.saveSignature();
            handled = true;
        }
        return handled;
    }
}
