/*
 * Bound to a dynamic row's content text in slot 1. A click reports the row position to
 * actionListener.onItemClick, the same callback that details-layout taps use.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class DynamicItemClickListener implements View.OnClickListener {
    final DynamicListAdapter2 adapter;

    private final int position;

    DynamicItemClickListener(final DynamicListAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.actionListener.onItemClick(position);
    }
}
