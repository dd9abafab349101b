/*
 * Keeps the three type radio buttons of SearchHouseForNewEsfCzfActivity mutually exclusive and
 * records the choice as 1, 2 or 3 in the static searchType. It then reruns the current keyword so
 * the results match the new type.
 */
package com.selvono.android.social.ui;

import android.widget.RadioGroup;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.StringUtils;

final class SearchHouseEsfCzfCheckedListener implements
		RadioGroup.OnCheckedChangeListener {
	final SearchHouseForNewEsfCzfActivity activity;

	SearchHouseEsfCzfCheckedListener(
			final SearchHouseForNewEsfCzfActivity searchHouseForNewEsfCzfActivity) {
		this.activity = searchHouseForNewEsfCzfActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_type_one:
			// searchType is static, so all instances share it. SearchHouseEsfCzfLoadMoreListener
			// reads it to pick its paging path.
			SearchHouseForNewEsfCzfActivity.searchType = 1; // 新房
			activity.typeOneRadio.setChecked(true);
			activity.typeTwoRadio.setChecked(false);
			activity.typeThreeRadio.setChecked(false);

			break;
		case R.id.rb_type_two:
			SearchHouseForNewEsfCzfActivity.searchType = 2; // 二手房
			activity.typeOneRadio.setChecked(false);
			activity.typeTwoRadio.setChecked(true);
			activity.typeThreeRadio.setChecked(false);
			break;
		case R.id.rb_type_three:
			SearchHouseForNewEsfCzfActivity.searchType = 3; // 出租房
			activity.typeOneRadio.setChecked(false);
			activity.typeTwoRadio.setChecked(false);
			activity.typeThreeRadio.setChecked(true);
			break;

		// An unknown id leaves searchType unchanged but still reaches the re-search below.
		default:
			break;
		}
		// A blank keyword sends no request, so switching type before typing only moves the checked
		// button.
		if (!StringUtils.isBlank(activity.keyword)) {

			activity.search(activity.keyword);

		}
	}
}
