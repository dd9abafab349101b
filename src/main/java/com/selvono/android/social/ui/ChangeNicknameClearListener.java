/*
 * Clears nicknameInput and hides clearButton as INVISIBLE, so the button keeps its space in the
 * layout.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class ChangeNicknameClearListener implements View.OnClickListener {
    final ChangeNicknameActivity activity;

    ChangeNicknameClearListener(ChangeNicknameActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.nicknameInput.setText("");
        this.activity.clearButton.setVisibility(View.INVISIBLE);
    }
}
