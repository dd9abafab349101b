package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

/**
 * The operate sheet of a newest-dynamic row (showOperateMenu): id 0 reports it, 1 deletes it and
 * 2 opens the publish screen for a wanted post on this loupan. Ids 1 and 2 are offered to admins
 * only.
 */
final class ShowOperateMenuListener implements View.OnClickListener {
	final HouseDetail2Activity activity;

	ShowOperateMenuListener(HouseDetail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case 0:
			UiUtils.submitRequest(activity, activity.selectedNewest.getUserId() + "",
					activity.selectedNewest.getComment() + "", activity.selectedNewest.getAddDate() + "");
			break;
		case 1:
			activity.loupanService.deleteDynamic(activity, activity.deleteLoupanCallback, activity.selectedNewest.getId());
			break;
		case 2:
			DynamicNewestPublishActivity.launch(activity, 2, activity.houseDetail.isIsKfsAdmin() || activity.houseDetail.isIsVip(),
					activity.houseDetail.getLoupanId(), activity.houseDetail.getLoupanName(), 4);
			break;
		default:
			break;
		}
	}
}
