/*
 * On a long press of a row's content text, shows a one-entry copy dialog whose choice is handled
 * by CopyDialogClickListener for the item at the position captured when the row was bound.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGou;
import com.selvono.android.social.ui.fragment.ChoiceDialogFragment;

final class CopyLongClickListener implements View.OnLongClickListener {
	final DynamicKuaiDiDaoGouAdapter adapter;
	private final int position;

	CopyLongClickListener(DynamicKuaiDiDaoGouAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onLongClick(View v) {
		// Starts the adapter's shared throttle flag with a 1000 delay before the dialog is shown.
		adapter.throttle.startPendingDelayed(1000);
		final DynamicKuaiDiDaoGou item = (DynamicKuaiDiDaoGou) adapter.getItem(position);
		DialogInterface.OnClickListener l = new CopyDialogClickListener(this, item);

		ChoiceDialogFragment.show(adapter.activity, new int[] { R.string.copy }, l, "CopyFav");
		// Returning true consumes the long press, so the plain click listener on the same text
		// does not also fire.
		return true;
	}
}
