/*
 * Toggles a consultant's selection when a whole row of SelectContactForAtActivity2's list is
 * tapped, using the same rules as the check-image listener. The user's select flag flips, the user
 * enters or leaves selectedUsers, and the row's check image is swapped when membership changes.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;

import java.util.List;

/**
 * @ClassName: ConsultantItemClickListener2
 * @Description: 置业顾问点击事件监听器
 * 
 * 
 */
final class ConsultantItemClickListener2 implements
		AdapterView.OnItemClickListener {
	private SelectContactForAtActivity2 activity;
	private ImageView checkView;

	ConsultantItemClickListener2(SelectContactForAtActivity2 activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		View checkedView = view.findViewById(R.id.contact_checked);
		// Kept in a field, but reassigned from the tapped row on every click.
		checkView=(ImageView) checkedView;

		// 列表带有下拉刷新头部，数据位置需减一
		int dataPos = position - 1;
		// Tapped position 1 reads consultants[0], so this list must be in the same order as the
		// rows shown.
		UserDetail user = activity.consultants.get(dataPos).getUserDetail();

		if (!user.isSelect()) {
			List<UserDetail> list = activity.selectedUsers;

			if (!list.contains(user)) {
				list.add(user);

				checkView.setImageResource(2130840386);
			}

			user.setSelect(true);
		} else {
			List<UserDetail> list = activity.selectedUsers;

			if (list.contains(user)) {
				list.remove(user);

				checkView.setImageResource(2130840385);
			}

			user.setSelect(false);
		}
	}
}
