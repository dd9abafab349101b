/*
 * After a registration completes, marks the house as applied and redraws the adapter, so the apply
 * button rebinds with the applied label and is disabled.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.entity.SeeHouse;
import com.selvono.android.social.ui.OnCompleteListener;

final class RegisterCallback implements OnCompleteListener {

	final SeeHouseClickListener listener;
	private final SeeHouse house;
	
	RegisterCallback(SeeHouseClickListener listener, SeeHouse house) {
		this.listener = listener;
		this.house= house;
	}

	@Override
	public void onComplete() {		
		house.setIsApply(true);
		listener.adapter.notifyDataSetChanged();
	}

}
