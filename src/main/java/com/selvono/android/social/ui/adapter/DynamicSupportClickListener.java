/*
 * Tap on a dynamic row's support button: it sends a request asking for the opposite of the item's
 * current support state. A DynamicSupportCallback then applies the change locally once the request
 * succeeds.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.util.UiUtils;

final class DynamicSupportClickListener implements View.OnClickListener {

    final DynamicListAdapter2 adapter;
    
	private final DynamicNewest dynamic;
	
    DynamicSupportClickListener(final DynamicListAdapter2 adapter, final DynamicNewest dynamic) {
        this.adapter = adapter;
		this.dynamic = dynamic;
	}

    @Override
	public final void onClick(View v) {
		// The request is sent only when redirectIfNotLoggedIn returns false; otherwise the tap
		// does nothing more here.
		if (!UiUtils.redirectIfNotLoggedIn(adapter.context)) {
		    ModelManager
            .getInstance()
            .getGroupStore()
            .setDynamicVisible(adapter.context, new DynamicSupportCallback(this, dynamic),
                        dynamic.getId(),
                        !dynamic.isIsSupport());
        }
    }
}
