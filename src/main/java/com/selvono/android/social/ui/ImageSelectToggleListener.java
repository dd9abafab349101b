/*
 * Toggles selection mode on the image list, using the static HouseImageListActivity.loaded flag as
 * the mode. Leaving the mode hides the manage bar, clears the shared checked list, relabels the
 * button and hides the checkboxes. Entering the mode shows the bar, looks up its five controls,
 * wires them to the activity's listeners and shows the checkboxes.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CheckedImageData;
import com.selvono.android.social.ui.fragment.LoupanImagesFragment;

import java.util.HashMap;

final class ImageSelectToggleListener implements View.OnClickListener {
	final HouseImageListActivity activity;

	ImageSelectToggleListener(HouseImageListActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View view) {
		// The checkbox map comes from the fragment at tabIndex, so only that tab's boxes change.
		HashMap<Integer, CheckBox> hashMap = ((LoupanImagesFragment) activity.pagerAdapter
				.getFragment(activity.tabIndex)).getCheckBoxes();
		if (HouseImageListActivity.loaded) {
			// 隐藏管理栏
			activity.manageBar.setVisibility(View.GONE);
			CheckedImageData mcheckedImageData = CheckedImageData
					.getCheckedImageData();
			mcheckedImageData.setCheckedImageList(null);
			activity.selectView.setText("选择");
			HouseImageListActivity.loaded = false;

			int j;
			// 隐藏CHECK框
			for (j = 0; j < hashMap.size(); j++) {
				if (!hashMap.containsKey(Integer.valueOf(j))) {
					continue;
				}
				CheckBox checkbox = (CheckBox) hashMap.get(j);
				if (checkbox == null) {
					continue;
				}
				checkbox.setVisibility(View.INVISIBLE);
			}

		} else {
			activity.selectView.setText("取消");
			HouseImageListActivity.loaded = true;
			activity.manageBar.setVisibility(View.VISIBLE);
			// The bar's views are looked up and their listeners assigned again each time the mode
			// is entered.
			activity.imageView = (ImageView) activity.manageBar.findViewById(R.id.manage_bar_share);
			activity.typeView2 = (TextView) activity.manageBar.findViewById(R.id.manage_bar_save);
			activity.typeView3 = (TextView) activity.manageBar.findViewById(R.id.manage_bar_more);
			activity.countView = (TextView) activity.manageBar.findViewById(R.id.manage_bar_count);
			activity.typeView1 = (TextView) activity.manageBar.findViewById(R.id.manage_bar_change);

			activity.typeView2.setOnClickListener(activity.saveClickListener);
			activity.imageView.setOnClickListener(activity.shareClickListener);
			activity.typeView1.setOnClickListener(activity.tabClickListener);
			activity.typeView3.setOnClickListener(activity.moreClickListener);
			activity.countView.setOnClickListener(activity.selectClickListener);

			// 显示CHECK框
			for (int i = 0; i < hashMap.size(); i++) {
				if (!hashMap.containsKey(Integer.valueOf(i))) {
					continue;
				}
				CheckBox checkbox = (CheckBox) hashMap.get(i);
				if (checkbox == null) {
					continue;
				}
				checkbox.setVisibility(View.VISIBLE);
			}
		}
	}

}
