/*
 * Opens the detail screen for the user at the captured position, passing the UserDetail as a
 * serializable extra under "UserDetail", then runs a push-left transition.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.NearBuyHousePersonInfoActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.io.Serializable;

final class NearUserClickListener
  implements android.view.View.OnClickListener
{

    final NearUserAdapter adapter;
    /**
     * Fixed at bind time and looked up in the adapter's list on click, so the list must still hold
     * that index.
     */
    private final int position;

    NearUserClickListener(NearUserAdapter nearUserAdapter, int index)
    {
        adapter = nearUserAdapter;
        position = index;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, NearBuyHousePersonInfoActivity.class);
        Serializable serializable = (Serializable)adapter.users.get(position);
        intent.putExtra("UserDetail", serializable);
        intent.setFlags(0x10000000);
        adapter.context.startActivity(intent);
        UIHelper.animSwitchActivity(adapter.activity, AnimDisplayMode.PUSH_LEFT);
    }
}
