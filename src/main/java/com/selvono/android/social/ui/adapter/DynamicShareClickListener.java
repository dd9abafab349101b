/*
 * Bound to slot 8 of a DynamicListAdapter2 row, the dynamicImage view. A click reports the row
 * position to actionListener.onShare.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class DynamicShareClickListener implements View.OnClickListener {
    final DynamicListAdapter2 adapter;
    
    private final int position;
    DynamicShareClickListener(final DynamicListAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position=position;
    }
    
    @Override
    public final void onClick(View v) {
    	adapter.actionListener.onShare(position);
    }
}
