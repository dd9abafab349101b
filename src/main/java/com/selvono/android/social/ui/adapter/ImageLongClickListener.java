/*
 * On long press, opens a one-choice dialog whose handler, FavDialogClickListener, adds the pressed
 * image, found by its position tag, to favorites.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.fragment.ChoiceDialogFragment;

final class ImageLongClickListener implements View.OnLongClickListener
{
	ImageLongClickListener(DynamicImageAdapter2 adapter) {
		this.adapter = adapter;
	}

	final DynamicImageAdapter2 adapter;

	@Override
	public final boolean onLongClick(View view) {
		Integer index = (Integer) view.getTag();
		ChoiceDialogFragment.show(
			this.adapter.activity,
			new int[] {
				R.string.fav
			}, new FavDialogClickListener(this, index), "Fav");
		// Returning false leaves the long press unconsumed, so the view's click listener can still
		// fire when the finger lifts.
		return false;
	}
}
