/*
 * Applies a successful consultant removal to the static houseDetail consultant list, where the
 * result is the removed index, then rebuilds the list view through initAdapter.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class ConsultantRemoveCallback implements Callback {
	final HouseDetailPropertyListActivity activity;

	ConsultantRemoveCallback(HouseDetailPropertyListActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onSucceed(Object result) {
		Integer integer = (Integer) result;
		
		// The loop leaves available at the first consultant whose status is "N", or at the list
		// size when no consultant has that status.
		int available = 0;
		for (available = 0; available < HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().size(); available++) {
			if ("N".equals(HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().get(available).getStatus())) {
				break;
			}
		}
		
		// 如果删除的顾问执行了截点规则，则将自己的截点规则删除，转移到下一位顾问
		if (available == integer
				&& HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().size() > available + 1) {
			HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().get(available + 1).setCutOffRule(true);
		}
		
		HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().remove(integer.intValue());
		activity.initAdapter();
	}

	@Override
	public final void onFail(String errorMessage) {
		UiUtils.showToastOnUiThread(activity.activity, errorMessage);
	}
}
