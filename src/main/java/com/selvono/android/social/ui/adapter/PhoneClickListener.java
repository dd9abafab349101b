/*
 * Handles taps on a row's phone text by opening the adapter's call confirmation dialog for the
 * number captured at bind time.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class PhoneClickListener implements View.OnClickListener {
    private final String phone;
    final AgentListAdapter adapter;

    PhoneClickListener(AgentListAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        this.adapter.callPhone(this.phone);
    }

}
