/*
 * Click listener handed to the comment panels that forwards every click to the owning
 * DynamicListAdapter4's abstract onActionClick.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

final class DynamicClickListener implements View.OnClickListener {

    final DynamicListAdapter4 adapter;
    
    DynamicClickListener(DynamicListAdapter4 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.onActionClick(v);
    }
}
