/*
 * Confirm handler for the choose-favorite dialog. It closes the dialog and gives the chosen
 * favorite back to whoever started the hosting activity, as the "Content" extra with RESULT_OK. It
 * then finishes that activity with an exit animation.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class ConfirmReturnListener implements DialogInterface.OnClickListener {
	final FavoritesItemClickListener item;

	private final Favorites favorite;

	ConfirmReturnListener(FavoritesItemClickListener listener,
			Favorites favorite) {
		this.item = listener;
		this.favorite = favorite;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.putExtra("Content", this.favorite);
		// The activity is reached through the item listener's adapter, so the result goes to the
		// activity that owns the favorites list.
		this.item.adapter.activity.setResult(Activity.RESULT_OK, intent);
		this.item.adapter.activity.finish();
		
		UIHelper.animSwitchActivity(this.item.adapter.activity, AnimDisplayMode.PUSH_BOTTOM_EXIT);
	}
}
