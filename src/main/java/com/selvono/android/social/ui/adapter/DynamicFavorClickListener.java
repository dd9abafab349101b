/*
 * Bound to slot 7 of a DynamicListAdapter2 row, the btnComment view. A click reports the row
 * position to actionListener.onFavorClick.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class DynamicFavorClickListener implements View.OnClickListener {
    final DynamicListAdapter2 adapter;

    private final int position;
    DynamicFavorClickListener(final DynamicListAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position=position;
    }
    
    @Override
    public final void onClick(View v) {
    	adapter.actionListener.onFavorClick(position);
    }
}
