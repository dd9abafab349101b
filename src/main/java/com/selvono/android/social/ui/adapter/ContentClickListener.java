package com.selvono.android.social.ui.adapter;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;
    private final int position;

    ContentClickListener(DynamicAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        // Any exception from the callback is swallowed, so a failing content click shows nothing.
        try {
            adapter.callback.onContentClick(position);
        } catch (Exception ex) {
        }
    }
}
