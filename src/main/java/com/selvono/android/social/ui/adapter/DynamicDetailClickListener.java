package com.selvono.android.social.ui.adapter;

import android.util.Log;
import android.view.View;

/**
 * A tap on the details layout (slot 6) goes to onItemClick, the same as a content tap. Exceptions
 * from the listener are logged.
 */
final class DynamicDetailClickListener implements View.OnClickListener {
    final DynamicListAdapter2 adapter;
    
    private final int position;
    
    DynamicDetailClickListener(final DynamicListAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position=position;
    }
    
    @Override
    public final void onClick(View v) {
        try {
            adapter.actionListener.onItemClick(position);
        } catch (Exception e) {
            Log.e("DynamicDetailClickListener", "Item click callback failed at position " + position, e);
        }
    }
}
