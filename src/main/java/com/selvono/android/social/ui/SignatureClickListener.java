/*
 * Submits a check-in when the header is tapped. It passes the activity and the activity's
 * signatureCallback to the message store, along with the value 3.
 */
package com.selvono.android.social.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.selvono.android.social.model.ModelManager;

final class SignatureClickListener implements View.OnClickListener {
    final SignatureCallback parent;

    SignatureClickListener(SignatureCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {

        Drawable drawable = this.parent.activity.getResources().getDrawable(2130838091);
        drawable.setBounds(0, 0, 30, 30);
        ModelManager.getInstance().getMessageStore()
                .submitSignature(this.parent.activity, this.parent.activity.signatureCallback, 3);
    }
}
