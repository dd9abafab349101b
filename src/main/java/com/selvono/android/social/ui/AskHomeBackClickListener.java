/*
 * Click listener that routes a view click into the ask home screen's back-press handling.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class AskHomeBackClickListener implements View.OnClickListener {
	final AskHomeActivity askHomeActivity;

    AskHomeBackClickListener(AskHomeActivity activity) {
        askHomeActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        askHomeActivity.onBackPressed();
    }

}
