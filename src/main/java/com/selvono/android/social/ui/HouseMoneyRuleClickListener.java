/*
 * Opens the rule detail screen for the rule stored in the clicked view's tag.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.JiFenRule;

final class HouseMoneyRuleClickListener implements View.OnClickListener {

	final ActivityHouseMoney houseMoneyActivity;

    HouseMoneyRuleClickListener(ActivityHouseMoney activity) {
    	houseMoneyActivity = activity;
    }

    @Override
    public final void onClick(View v) {
    	// The tag has to be a JiFenRule; any other tag type throws here.
    	JiFenRule jiFenRule = (JiFenRule) v.getTag();
    	ActivityMineInfo.start(houseMoneyActivity,jiFenRule);
    }

}
