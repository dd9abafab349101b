/*
 * Handles the choice made in the favorite dialog that ImageLongClickListener opens, adding the
 * pressed image to favorites through the circle store.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DynamicNewestImageEntity;

import java.util.ArrayList;

final class FavDialogClickListener implements DialogInterface.OnClickListener
{
	FavDialogClickListener(ImageLongClickListener parent,
		java.lang.Integer index) {
		this.parent = parent;
		this.index = index;
	}

	final ImageLongClickListener parent;
	private final Integer index;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Choice 0 is the dialog's only entry, the fav string; any other value does nothing.
		switch (which) {
		case 0: {
			ArrayList<String> imgUrls = new ArrayList<String>();
			for (DynamicNewestImageEntity image : this.parent.adapter.dynamic
				.getKuaiXunImages()) {
				imgUrls.add(image.getImageUrl());
			}
			// Sends the dynamic's user id as a string, the URL of the image at the stored index
			// and the dynamic's add date, with FavCallback2 reporting the result.
			ModelManager
				.getInstance()
				.getCircleStore()
				.addFavorite(
					this.parent.adapter.activity,
					new FavCallback2(this),
					"" + this.parent.adapter.dynamic.getUserId(),
					this.parent.adapter.dynamic.getKuaiXunImages().get(
						this.index.intValue()).getImageUrl(),
					this.parent.adapter.dynamic.getAddDate());
		}
		default:
			break;
		}

	}
}
