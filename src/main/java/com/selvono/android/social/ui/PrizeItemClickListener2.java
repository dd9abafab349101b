/*
 * Opens the prize detail screen for a tapped row. It passes the prize at the same index in
 * userPrizes and the score label's current text.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.UserPrize;

/**
 * 奖品项点击监听器
 *
 */
final class PrizeItemClickListener2 implements AdapterView.OnItemClickListener {
    final ActivityHouseMoney_2 activity;

    PrizeItemClickListener2(ActivityHouseMoney_2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes userPrizes directly, so adapter rows must map one to one onto that
        // list.
        ActivityPrzeDetail.start(activity.hostActivity, (UserPrize) activity.userPrizes.get(i), activity.scoreText.getText().toString());
    }
}
