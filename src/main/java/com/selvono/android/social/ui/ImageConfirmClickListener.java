/*
 * Submits the images checked in the shared CheckedImageData singleton. It shows a toast when none
 * is checked and stops if a login redirect happens. Otherwise it joins the image ids and passes
 * them to the message store's submitContact with deleteCallback, "Y" and the current user's
 * nickname.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CheckedImageData;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.util.UiUtils;

import java.util.Iterator;

final class ImageConfirmClickListener implements View.OnClickListener {
	final HouseImageListActivity activity;

	ImageConfirmClickListener(HouseImageListActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View view) {
		CheckedImageData mcheckedImageData = CheckedImageData
				.getCheckedImageData();
		activity.loupanImages = mcheckedImageData
				.getCheckedImageList();
		if (activity.loupanImages.size() == 0) {
			Toast.makeText(activity, "没有选择一张图片",
					Toast.LENGTH_LONG).show();
		} else {
			// When redirectIfNotLoggedIn returns true, the click ends here and nothing is sent.
			if (UiUtils.redirectIfNotLoggedIn(activity.getParent())) {
				return;
			}
			// 拼接所选图片的Id，以逗号分隔
			Iterator<HouseDetailItemLoupanImages> iterator = activity.loupanImages
					.iterator();
			// Each id gets a trailing comma, and the last comma is cut afterwards. For example,
			// ids 3 and 8 give "3,8," and then "3,8". The empty check above ensures at least one
			// id, so the substring end is never negative.
			activity.selectedIds = "";
			while (iterator.hasNext()) {
				activity.selectedIds = (new StringBuilder(
						String.valueOf(activity.selectedIds)))
						.append(iterator.next().getImageId()).append(",")
						.toString();
			}
			activity.selectedIds = activity.selectedIds.substring(
					0, activity.selectedIds.length() - 1);
			ModelManager.getInstance().getMessageStore()
					.submitContact(activity, activity.deleteCallback, activity.selectedIds, "Y",
							ModelManager.getInstance().getAlbumStore().getCurrentUser()
									.getNickName());
		}
	}
}
