/*
 * Opens ActivityMineInfo for the rule stored as the clicked view's tag. The tag must be a
 * JiFenRule, or the cast throws ClassCastException.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.JiFenRule;

final class PrizeRuleClickListener implements View.OnClickListener {
    /**
     * activity
     */
    final ActivityPrizeCenter_2 activity;

    PrizeRuleClickListener(ActivityPrizeCenter_2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityMineInfo.start(activity,
                (JiFenRule) view.getTag());
    }
}
