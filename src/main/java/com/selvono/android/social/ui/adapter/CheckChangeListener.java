/*
 * Keeps the host adapter's checkedImages list in step with one grid checkbox. Checking plays an
 * animation and adds the image, unchecking removes it, and each real change passes the list to
 * CheckedImageData.
 */
package com.selvono.android.social.ui.adapter;

import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CheckedImageData;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final LoupanImageAdapter host;
	private final HouseDetailItemLoupanImages images;
	private final CheckBox checkBox;

	CheckChangeListener(LoupanImageAdapter host, CheckBox checkBox,
			HouseDetailItemLoupanImages image) {
		this.host = host;
		this.checkBox = checkBox;
		this.images = image;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		checkBox.setChecked(isChecked);
		if (isChecked) {
			checkBox.startAnimation(AnimationUtils.loadAnimation(
					host.activity, R.anim.img_checkbox_check));
			// The contains test stops an image from being added twice when the listener fires
			// again for an item that is already checked. It also skips republishing the list when
			// nothing changed.
			if (!host.checkedImages.contains(images)) {
						host.checkedImages.add(images);
						CheckedImageData.setCheckedImageList(host.checkedImages);
					}
		} else if (host.checkedImages.contains(images)) {
				host.checkedImages.remove(images);
				CheckedImageData.setCheckedImageList(host.checkedImages);
			}
			}
}
