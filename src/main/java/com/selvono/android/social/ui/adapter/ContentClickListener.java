package com.selvono.android.social.ui.adapter;

import android.util.Log;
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
        // Any exception from the callback is logged, so a failing content click is recorded.
        try {
            adapter.callback.onContentClick(position);
        } catch (Exception ex) {
            Log.e("ContentClickListener", "Content click callback failed at position " + position, ex);
        }
    }
}
