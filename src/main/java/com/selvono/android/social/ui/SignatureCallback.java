/*
 * Shows the user's check-in state in the talk screen's header. A nonzero response is the number of
 * days checked in, and the header shows that count with one icon and sets isLoading. A zero
 * response shows a different icon and gives the header a SignatureClickListener, which submits a
 * check-in.
 */
package com.selvono.android.social.ui;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.selvono.android.social.model.entity.UserIsSignature;
import com.selvono.android.social.model.face.Callback;

final class SignatureCallback implements Callback {
    final LouShiTalkActivity activity;

    SignatureCallback(LouShiTalkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        UserIsSignature signature = (UserIsSignature) result;
        if (signature.getResponse() != 0) {
            this.activity.isLoading = true;

            // An alpha of 100 out of 255 dims the icon.
            Drawable drawable = this.activity.getResources().getDrawable(2130838091);
            drawable.setAlpha(100);

            this.activity.headerTextView.setText("已经签到" + signature.getResponse() + "天");

            // Bounds must be set because setCompoundDrawables draws a drawable at its bounds.
            // These make the icon 30 by 30 pixels.
            drawable.setBounds(0, 0, 30, 30);
            this.activity.headerTextView.setCompoundDrawables(drawable, null,
                    null, null);

        } else {
            Drawable drawable = this.activity.getResources().getDrawable(2130838090);
            drawable.setAlpha(100);
            drawable.setBounds(0, 0, 30, 30);
            this.activity.headerTextView.setCompoundDrawables(drawable, null,
                    null, null);
            this.activity.headerTextView
                    .setOnClickListener(new SignatureClickListener(this));
        }
    }

    @Override
    public final void onFail(String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
    }
}
