/*
 * Fills ActivityHouseMoney_2's prize list from a loaded UserPrize, whose response holds the prize
 * entries. It stores that list in prizes, copies it into userPrizes, and hides signLayout when
 * there are none; when goods is also empty it shows userLayout. Failure shows a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.PrizeListAdapter;

import java.util.ArrayList;

final class HouseMoneyPrizeCallback implements Callback {
    final ActivityHouseMoney_2 activity;
    private PrizeListAdapter prizeAdapter;

    HouseMoneyPrizeCallback(ActivityHouseMoney_2 activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object object) {
        UserPrize userPrize = (UserPrize) object;
        if (userPrize != null) {
            activity.userPrizes = new ArrayList();
            activity.prizes = userPrize.getResponse();
            // The list from getResponse() must be non-null for this loop to run.
            for (UserPrize prize : activity.prizes) {
                activity.userPrizes.add(prize);
            }
            if (activity.userPrizes.size() == 0) {
                activity.signLayout.setVisibility(View.GONE);
            }
            // goods must already be set when this runs, since its size is read here.
            if ((activity.goods.size() == 0) && (activity.userPrizes.size() == 0)) {
            	activity.signLayout.setVisibility(View.GONE);
                activity.userLayout.setVisibility(View.VISIBLE);
            }
            // A new adapter is built on every success and replaces the one on prizeList.
            prizeAdapter = new PrizeListAdapter(activity, activity.userPrizes);
            activity.prizeList.setAdapter(prizeAdapter);
        }
    }

    public final void onFail(String message) {
        // Shows a fixed text; the message passed in is not displayed.
        Toast.makeText(activity, "请求数据失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
