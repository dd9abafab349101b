/*
 * Applies the server's sign-in state to the daily sign-in screen. A positive count from the
 * UserIsSignature response disables the button and shows the streak stored in prefs under "day";
 * zero or less re-enables it.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.UserIsSignature;
import com.selvono.android.social.model.face.Callback;

final class SignInCallback implements Callback {
    
    final ActivityHouseMoney_2 activity;
    
    SignInCallback(ActivityHouseMoney_2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object response) {
        UserIsSignature isSignature = (UserIsSignature) response;
        activity.signedCount = isSignature.getResponse();
        if (activity.signedCount > 0) {
            activity.exchangeButton.setText("\u5df2\u7b7e\u5230");
            activity.exchangeButton.setClickable(false);
            activity.refreshing = true;
            // The day count comes from local preferences, defaulting to 0, not from the response.
            activity.detailText.setText("\u60a8\u5df2\u7ecf\u8fde\u7eed\u7b7e\u5230" + activity.prefs.getInt("day", 0) + "\u5929");
        } else {
            activity.exchangeButton.setText("\u6bcf\u65e5\u7b7e\u5230");
            activity.refreshing = false;
            activity.exchangeButton.setClickable(true);
        }
    }

    @Override
    public final void onFail(String arg0) {
        // Failure only shows a long toast; signedCount, the button and refreshing keep their
        // previous values.
        Toast.makeText(activity, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25", Toast.LENGTH_LONG).show();
    }
    
}
