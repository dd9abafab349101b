/*
 * Handles the reply to an unfollow request from FollowClickListener. Failure shows the message in
 * a toast; success shows a message naming the house circle, sets the tapped button back to its
 * unfollowed image and clears the entity's attention flag, so the next click sends a follow
 * request.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class UnfollowCallback implements Callback {

	UnfollowCallback(FollowClickListener followclicklistener, CircleHouseEntity circlehouseentity,
			View view) {
		this.listener = followclicklistener;
		this.entity = circlehouseentity;
		this.view = view;
	}

	@Override
	public final void onFail(String message) {
		Toast.makeText(this.listener.adapter.activity, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSucceed(Object data) {
		MessageDialogs.showMessage(this.listener.adapter.activity, "取消关注"
				+ this.entity.getLoupanName() + "圈子");
		((ImageView) this.view).setImageResource(R.drawable.btn_circle_blur);
		this.entity.setIsAttention(false);
	}

	final FollowClickListener listener;
	private final CircleHouseEntity entity;
	private final View view;
}
