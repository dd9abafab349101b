/*
 * Forwards a click on a dynamic row's praise control to the DynamicAdapter callback as
 * onPraiseClick, with the position captured at bind time.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class PraiseClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;
    private final int position;

    PraiseClickListener(DynamicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.callback.onPraiseClick(position);
    }
}
