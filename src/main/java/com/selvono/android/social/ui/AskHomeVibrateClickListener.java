/*
 * On click, gives a short vibration and then opens the ask screen from the ask home screen.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

final class AskHomeVibrateClickListener implements View.OnClickListener {
	final AskHomeActivity askHomeActivity;

    AskHomeVibrateClickListener(AskHomeActivity activity) {
        askHomeActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        Vibrator vib = (Vibrator) askHomeActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // A 30 ms buzz, skipped when no vibrator service is returned; the ask screen opens either
        // way.
        if (vib != null) {
            vib.vibrate(30);
        }
        AskActivity.launch(askHomeActivity);
    }

}
