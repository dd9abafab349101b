/*
 * Opens the prize detail screen for the prize bound to a row, passing along the adapter's activity
 * and source tag. PrizeListAdapter2 attaches a new instance in every getView call, so a reused row
 * opens the prize it currently shows.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.ui.ActivityPrzeDetail;

final class PrizeClickListener implements OnClickListener
{

    PrizeClickListener(PrizeListAdapter2 prizelistadapter2, UserPrize userprize)
    {
        parent = prizelistadapter2;
        prize = userprize;
    }

    @Override
    public void onClick(View view)
    {
        ActivityPrzeDetail.start(parent.activity, prize, parent.sourceTag);
    }

    private final UserPrize prize;
	final PrizeListAdapter2 parent;
}
