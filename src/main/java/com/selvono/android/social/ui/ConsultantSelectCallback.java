/*
 * Moves a chosen consultant to the cut-off position in the static houseDetail list after a
 * successful select call. The result is the chosen index, and a negative value is reported as a
 * failure toast. The cut-off rule is first cleared from every consultant, then given only to the
 * consultant placed right after the moved one, if there is one.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class ConsultantSelectCallback implements Callback {
	final HouseDetailPropertyListActivity activity;

	ConsultantSelectCallback(HouseDetailPropertyListActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onSucceed(Object result) {
		Integer integer = (Integer) result;
		if (integer >= 0) {
			// 把选择的顾问移到截点处，截点规则转给下一位顾问
			// 查找可用顾问的位置
			int available = 0;
			// available becomes the index of the first consultant with status "N", or the list
			// size if there is none. It is found before the chosen consultant is marked "Y".
			for (available = 0; available < HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().size(); available++) {
				if ("N".equals(HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().get(available).getStatus())) {
					break;
				}
			}
			
			// 先清除顾问的截点规则
			for (int j = 0; j < HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().size(); j++) {
				HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().get(j).setCutOffRule(false);
			}
			PropertyConsultant propertyConsultant = HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().get(integer);
			propertyConsultant.setStatus("Y");
			
			// Removing the chosen consultant shortens the list by one, so available is clamped to
			// the new size to keep add in range. Example: statuses Y,N,N with index 2 chosen give
			// available 1, and the list becomes Y, chosen, N with the rule on index 2. With no
			// "N", size 3 and index 0 chosen, available drops from 3 to 2 and the consultant is
			// appended.
			HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().remove(integer.intValue());
			available = Math.min(available, HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().size());
			// 在指定位置插入选择的顾问
			HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().add(available, propertyConsultant);
			
			// 把截点规则转移到下个顾问，如果有下个顾问
			if (HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().size() > (available + 1)) {
				HouseDetailPropertyListActivity.houseDetail.getPropertyConsultants().get(available + 1).setCutOffRule(true);
			}
			
			activity.initAdapter();
		} else {
			UiUtils.showToastOnUiThread(activity.activity, "处理失败，请稍后再试！");
		}
	}

	@Override
	public final void onFail(String errorMessage) {
		UiUtils.showToastOnUiThread(activity.activity, errorMessage);
	}
}
