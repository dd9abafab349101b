/*
 * Applies a finished like toggle to the item. On success it shows a message, moves the count by
 * one according to the state before the toggle, flips that state and rebinds the list; on failure
 * it only toasts the message, leaving the item as it was.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGou;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class SupportResultCallback implements Callback {
	final SupportClickListener4 supportClickListener4;
	private final DynamicKuaiDiDaoGou item;

	SupportResultCallback(SupportClickListener4 supportClickListener4, DynamicKuaiDiDaoGou item) {
		this.supportClickListener4 = supportClickListener4;
		this.item = item;
	}

	@Override
	public final void onSucceed(Object data) {
		// The count is adjusted from the old state before flipping it: a supported item with 5
		// likes drops to 4 and becomes unsupported.
		if (item.isIsSupport()) {
			MessageDialogs.showMessage(supportClickListener4.adapter.activity, "取消赞成功");
			item.setSupportNum(item.getSupportNum() - 1);
		} else {
			MessageDialogs.showMessage(supportClickListener4.adapter.activity, "赞成功");
			item.setSupportNum(item.getSupportNum() + 1);
		}
		item.setIsSupport(!item.isIsSupport());
		// Rebinding makes bindData redraw the new count and the matching like icon.
		supportClickListener4.adapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String failMsg) {
		Toast.makeText(supportClickListener4.adapter.activity.getApplicationContext(), failMsg, Toast.LENGTH_SHORT)
				.show();
	}
}
