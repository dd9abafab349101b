/*
 * Receives the result of a support toggle request for one DynamicNewest. On success it flips the
 * item's support state and count and rebinds the list; on failure it only shows the error.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class DynamicSupportCallback implements Callback {

    final DynamicSupportClickListener parent;
    
	private final DynamicNewest dynamic;
	
	DynamicSupportCallback(final DynamicSupportClickListener parent, final DynamicNewest dynamic) {
        this.parent = parent;
		this.dynamic = dynamic;
	}

    @Override
	public final void onSucceed(Object result) {
		// The branch is chosen by the state before the flip. For example, count 5 and not
		// supported becomes 6 and supported, while count 5 and supported becomes 4 and not
		// supported.
		if (dynamic.isIsSupport()) {
			MessageDialogs.showMessage(parent.adapter.context, "取消赞成功");
			dynamic.setSupportNum(dynamic.getSupportNum() - 1);
		} else {
			MessageDialogs.showMessage(parent.adapter.context, "赞成功");
			dynamic.setSupportNum(dynamic.getSupportNum() + 1);
		}
		dynamic.setIsSupport(!dynamic.isIsSupport());
		// The rebind refreshes the thumb icon and count text from the changed item.
		parent.adapter.notifyDataSetChanged();
    }

    @Override
	public final void onFail(String error) {
		// The error text is shown as a short toast using the application context, and the item is
		// left unchanged.
		Toast.makeText(parent.adapter.context.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
	}
}
