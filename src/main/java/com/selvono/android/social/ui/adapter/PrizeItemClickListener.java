/*
 * Opens the detail screen for the prize captured when its grid cell was bound, passing the grid's
 * activity and its sourceTag so the detail screen receives the tag given to the grid.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.ui.ActivityPrzeDetail;

final class PrizeItemClickListener
  implements android.view.View.OnClickListener
{

    final PrizeGridAdapter adapter;
    private final UserPrize prize;

    PrizeItemClickListener(PrizeGridAdapter prizegridadapter, UserPrize userprize)
    {
        adapter = prizegridadapter;
        prize = userprize;
    }

    public final void onClick(View view)
    {
        Activity activity = adapter.activity;
        String s = adapter.sourceTag;
        ActivityPrzeDetail.start(activity, prize, s);
    }
}
