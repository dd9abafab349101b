/*
 * Forwards a click on a dynamic row's support area to the DynamicAdapter callback as
 * onSupportClick, with the bound row position.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class SupportClickListener7 implements View.OnClickListener {
    final DynamicAdapter adapter;
    private final int position;

    SupportClickListener7(DynamicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.callback.onSupportClick(position);
    }
}
