/*
 * Maps the checked filter button to query settings on the owner, then rebinds the adapter and
 * requests dynamics again. Each case clears categoryId; rb_xx starts at page 0, the others at page
 * 1, and only rb_jh uses sort type "Y".
 */
package com.selvono.android.social.ui.fragment;

import android.widget.RadioGroup;

import com.selvono.android.social.R;

final class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final FragmentCircleOwner owner;

	FilterCheckedListener(FragmentCircleOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_all:
			owner.categoryId = null;
			owner.sortType = "N";
			owner.pageNo = 1;
			break;
		case R.id.rb_xx:
			owner.categoryId = null;
			owner.sortType = "N";
			owner.pageNo = 0;
			break;
		case R.id.rb_jh:
			owner.categoryId = null;
			owner.sortType = "Y";
			owner.pageNo = 1;
			break;
		}
		// Runs for any checked id, so an id outside the three cases reloads with the previous
		// settings.
		owner.refreshListView.setAdapter(owner.circleAdapter);
		owner.requestDynamics();
	}
}
