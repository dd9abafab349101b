/*
 * Click listener for the title bar that finishes the helper's activity when the titlebar_back view
 * is tapped; clicks on other ids do nothing.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;

final class TitleBarBackClickListener implements View.OnClickListener {
    final TitleBarHelper helper;

    TitleBarBackClickListener(TitleBarHelper helper) {
        this.helper = helper;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
        case R.id.titlebar_back:
            this.helper.activity.finish();
            break;
        }
    }
}
