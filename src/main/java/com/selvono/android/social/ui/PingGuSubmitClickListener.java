/*
 * Submit button of the valuation form. When isInputValid passes it calls collectInput and then
 * submit, in that order; otherwise a short toast asks for complete input.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

final class PingGuSubmitClickListener implements View.OnClickListener {
    final HousePingGuActivity activity;

    PingGuSubmitClickListener(HousePingGuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        boolean hasValidInput = activity.isInputValid();
        if (hasValidInput) {
            activity.collectInput();
            activity.submit();
        } else {
            Toast.makeText(activity, "请输入完整信息", Toast.LENGTH_SHORT).show();
        }
    }

}
