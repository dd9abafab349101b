/*
 * Handles the one-entry favourite menu opened by FavLongClickListener. Choosing entry 0 asks the
 * circle store to add a favourite, passing the user id, the first image URL and the add date.
 * FavCallback then handles the reply.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;

final class FavDialogListener implements DialogInterface.OnClickListener {
	private final Dynamic dynamic;
	final FavLongClickListener parent;

	FavDialogListener(
			final FavLongClickListener parent,
			final Dynamic dynamic) {
		this.parent = parent;
		this.dynamic = dynamic;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (which) {
		case 0:
			ModelManager
					.getInstance()
					.getCircleStore()
					.addFavorite(parent.parent.adapter,
							new FavCallback(this),
							dynamic.getUserId(), (String) dynamic.getDynamicImages().get(0),
							dynamic.getAddDate());
			
			break;
		}
	}
}
