/*
 * Handles taps on a dynamic row. It reads the dynamic id and list position that the adapter stored
 * as view tags. It then opens the image gallery at the dynamic's first image when the dynamic has
 * images, or the detail screen otherwise. It reads the adapter's gallery list, position map, user
 * id and host activity, so the adapter's notifyDataSetChanged must have built them first.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.AlbumTrendsGalleryActivity;
import com.selvono.android.social.ui.DynamicDetailActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class DynamicItemClickListener2 implements View.OnClickListener {

	final DynamicListAdapter5 adapter;

	DynamicItemClickListener2(DynamicListAdapter5 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		// Both tags are unboxed directly, so the clicked view must carry both. The adapter sets
		// them on each row's click area together with this listener.
		int id = (Integer) view.getTag(2131231083);
		int position = (Integer) view
				.getTag(2131231117);
		// A dynamic id of 0 opens nothing.
		if (id != 0) {
			int dynamicId = adapter.positionByDynamicId
					.get(id);
			// a non-zero value is the 1-based gallery position of the dynamic's first image
			if (dynamicId != 0) {
				Intent intent = new Intent(
						adapter.activity,
						AlbumTrendsGalleryActivity.class);
				intent.putExtra(
						"datas",
						adapter.galleryEntities);
				// The map holds 1-based positions, so subtracting one gives the 0-based index into
				// the gallery list; for example, a stored 3 opens the third gallery entry, index
				// 2.
				intent.putExtra(
						"targetPosition",
						dynamicId - 1);
				intent.putExtra(
						"userId",
						adapter.userId);
				adapter.activity
						.startActivityForResult(
								intent,
								10060);

			} else {
				Intent intent = new Intent(
						adapter.activity,
						DynamicDetailActivity.class);
				intent.putExtra("dynamicId", id);
				intent.putExtra("position",
						position);
				adapter.activity
						.startActivityForResult(
								intent,
								10061);
				// The push-left transition is applied only on the detail path.
				UIHelper.animSwitchActivity(
						adapter.activity,
						AnimDisplayMode.PUSH_LEFT);
			}
		}
	}

}
