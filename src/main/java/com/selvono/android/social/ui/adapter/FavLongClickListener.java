/*
 * On a long press, opens a choice dialog tagged "Fav" with the single fav entry. The choice is
 * handled by a FavDialogListener for this dynamic.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.fragment.ChoiceDialogFragment;

final class FavLongClickListener implements View.OnLongClickListener {
	final DynamicListAdapter3 parent;
	private final Dynamic dynamic;

	FavLongClickListener(final DynamicListAdapter3 parent, final Dynamic dynamic) {
		this.parent = parent;
		this.dynamic = dynamic;
	}

	@Override
	public boolean onLongClick(View v) {

		ChoiceDialogFragment.show(parent.adapter, new int[] { R.string.fav },
				new FavDialogListener(this, dynamic), "Fav");

		// Returning false leaves the long click unconsumed, so the view's own long-press handling
		// can still run.
		return false;

	}
}
