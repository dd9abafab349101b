/*
 * Adds newly found nearby users to the radar grid. Each returned user who is not already in
 * entities is wrapped in a RadarEntity and placed into the next free slot, and the adapter is
 * refreshed after each placement.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.RadarEntity;

final class RadarUserListCallback implements Callback {

	final RadarActivity activity;
	
	RadarUserListCallback(RadarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSucceed(Object result) {
		UserDetailList list = (UserDetailList) result;
		// A null or empty response changes nothing.
		if (list.getResponse() == null || list.getResponse().size() == 0) {
			return;
		}
		
		for (UserDetail detail : list.getResponse()) {
			boolean has = false;
			for (RadarEntity node : activity.entities) {
				// Users are matched by id and empty slots are skipped. For example, a response
				// with ids A and B adds only B when A already sits in a slot.
				if (node != null && detail.getUserID().equals(node.getUserDetail().getUserID())) {
					has = true;
					break;
				}
			}
			
			if (!has) {
				RadarEntity entity = new RadarEntity();
				entity.setUserDetail(detail);
				
				// filledSlots counts filled slots. New users go to slot randomOrder[filledSlots], and
				// once slotCount slots are full, further users are dropped.
				if (activity.filledSlots < activity.slotCount) {
				activity.entities.set(activity.randomOrder[activity.filledSlots], entity);
				activity.adapter.notifyDataSetChanged();
				activity.filledSlots++;
				}
			}		
		}
	}
	
	@Override
	public void onFail(String code) {
	}
}
