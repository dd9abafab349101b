/*
 * Opens the gallery on the tapped image. It rebuilds the adapter's shared selectedEntities list
 * from every entity whose content type is 1, in list order.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.ui.AlbumChatsGalleryActivity;
import com.selvono.android.social.ui.entity.ChatEntity;

/**
 * 
 * 图片事件
 */
final class ImageGalleryClickListener implements OnClickListener {

	final ChatAdapter adapter;

	ImageGalleryClickListener(
			ChatAdapter adapter) {

		super();
		this.adapter = adapter;
	}

	@Override
	final public void onClick(View view) {
		// 跳到图片浏览
		ChatEntity status = (ChatEntity)view.getTag();
		// The list is cleared first so images from an earlier tap are not counted twice.
		adapter.selectedEntities.clear();
		for (ChatEntity item : adapter.entities) {
			if (item.getContentType() == 1) {
				adapter.selectedEntities.add(item);
			}
		}

		// indexOf returns -1 if the tapped entity is not in the list, for example when its content
		// type is not 1.
		int position = adapter.selectedEntities.indexOf(status);
		AlbumChatsGalleryActivity.startWithPosition(
				adapter.activity, adapter.selectedEntities, position);
	}

}
