/*
 * Reloads the attention-people list whenever the filter radio button changes. The chosen button
 * takes filterType from one of three activity fields and shows registerButton only for radio_vips.
 * Then users and the adapter are emptied, showError is called, and loadUserDetails is requested
 * for houseId with the new filterType, reporting to listCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

final class HouseDetailAttentionPeopleCheckedListener implements RadioGroup.OnCheckedChangeListener{
  final HouseDetailAttentionPeopleActivity activity;
  HouseDetailAttentionPeopleCheckedListener(HouseDetailAttentionPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An id outside the three cases leaves filterType and the button unchanged, but the list
		// is still reloaded.
		switch (checkedId) {
	        case  R.id.radio_all:
	        	activity.filterType = activity.filterState;
	        	activity.registerButton.setVisibility(View.INVISIBLE);
	        	break;
	        case  R.id.radio_friends:
	        	activity.filterType = activity.pageStart;
	        	activity.registerButton.setVisibility(View.INVISIBLE);
	        	break;
	        case  R.id.radio_vips:
	        	activity.filterType = activity.pageNumber;
	        	activity.registerButton.setVisibility(View.VISIBLE);
	        	break;
		}
		
		activity.users.clear();
		activity.adapter.setItems(activity.users);
		activity.showError();
		ModelManager.getInstance().getMessageStore().loadUserDetails(activity.activity, activity.listCallback, activity.houseId, activity.filterType);
  }
}
