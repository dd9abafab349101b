/*
 * Handles a click on a consultant row's check image. It reads the consultant from the image's tag,
 * flips the user's select flag, and adds or removes that user in the activity's selectedUsers
 * list.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.UserDetail;

import java.util.List;

/**
 * @ClassName: ConsultantCheckClickListener
 * @Description: 置业顾问的复选框点击事件监听器
 * 
 * 
 */
final class ConsultantCheckClickListener implements View.OnClickListener {
	private ConsultantViewHolder holder;

	final ConsultantListAdapter adapter;

	ConsultantCheckClickListener(ConsultantListAdapter adapter,
			ConsultantViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	public final void onClick(View view) {
		// The tag is read at click time, so a recycled row acts on the consultant that getView
		// bound last.
		PropertyConsultant consultant = (PropertyConsultant) holder.checkView
				.getTag();
		UserDetail user = consultant.getUserDetail();

		if (!user.isSelect()) {
			List<UserDetail> selectedUsers = adapter.activity.selectedUsers;

			// The image changes only when list membership changes, but the flag flips in every
			// case.
			if (!selectedUsers.contains(user)) {
				selectedUsers.add(user);

				holder.checkView.setImageResource(2130840386);
			}
			user.setSelect(true);
		} else {
			List<UserDetail> selectedUsers = adapter.activity.selectedUsers;

			if (selectedUsers.contains(user)) {
				selectedUsers.remove(user);

				holder.checkView.setImageResource(2130840385);
			}

			user.setSelect(false);
		}
	}
}
