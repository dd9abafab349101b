/*
 * Click listener that does nothing, so a view holding it consumes taps on the ask screen.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class AskEmptyClickListener implements View.OnClickListener {
	final AskActivity askActivity;

    AskEmptyClickListener(AskActivity activity) {
        askActivity = activity;
    }

    @Override
    public final void onClick(View v) {
    	//屏蔽事件穿透
    }
}
