/*
 * Click listener that routes a view click into the ask screen's back-press handling.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class AskBackClickListener implements View.OnClickListener {
	final AskActivity askActivity;

    AskBackClickListener(AskActivity activity) {
        askActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        askActivity.onBackPressed();
    }
}
