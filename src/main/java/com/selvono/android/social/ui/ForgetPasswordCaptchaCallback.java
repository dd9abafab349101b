/*
 * Receives the result of a captcha request for a password reset. On success it closes the loading
 * dialog, starts MatchingCaptchaActivity and finishes this screen. On failure it shows the text
 * after the first ']' in an alert, or the whole message as a toast when nothing follows it.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class ForgetPasswordCaptchaCallback implements Callback {
    /**
     * ForgetPasswordConfirmListener
     */
    final ForgetPasswordConfirmListener parent;

    ForgetPasswordCaptchaCallback(ForgetPasswordConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSucceed(Object o) {
        PhoneCaptchaWrapper wrap = (PhoneCaptchaWrapper) o;

        parent.parent.activity.loadingDialog.dismiss();

        Intent intent = new Intent(parent.parent.activity, MatchingCaptchaActivity.class);
        intent.putExtra("isClear", true);
        // The phone passed on is the raw field text, not the space-stripped number used for the
        // request. isClear is true and style is empty.
        intent.putExtra("phoneNumber", parent.parent.activity.phoneInput.getText().toString());
        intent.putExtra("style", "");
        intent.putExtra("captcha", wrap.getResponse().getCaptcha());
        parent.parent.activity.startActivity(intent);
        parent.parent.activity.finish();
    }

    @Override
    public final void onFail(String s) {
        parent.parent.activity.loadingDialog.dismiss();

        // indexOf returns -1 when there is no ']', so the substring starts at 0 and keeps the
        // whole string. "[E1]Wrong number" gives "Wrong number", "Wrong number" stays as it is,
        // and "[E1]" gives an empty string, which falls to the toast.
        String temp = s.substring(s.indexOf(']') + 1, s.length());

        if (!temp.equals("")) {
            AlertDialogBuilder builder = new AlertDialogBuilder(parent.parent.activity);
            builder.setTitle(R.string.activity_settingpassword_hint);
            builder.setMessage(s.substring(s.indexOf(']') + 1, s.length()));
            builder.setNegativeButton(R.string.ok,
                    new ForgetPasswordErrorDismissListener(this)).create();
            parent.parent.activity.errorDialog = builder.create();
            parent.parent.activity.errorDialog.show();
        } else {
            Toast.makeText(parent.parent.activity, s, Toast.LENGTH_SHORT).show();
        }
    }
}
