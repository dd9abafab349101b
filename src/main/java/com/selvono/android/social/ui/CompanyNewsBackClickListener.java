/*
 * Shared click handler for the company news screen. Each of its three button ids triggers the
 * activity's back navigation, and any other view id is ignored.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;

final class CompanyNewsBackClickListener
    implements View.OnClickListener
{
    final CompanyNewsActivtity activity;

    CompanyNewsBackClickListener(CompanyNewsActivtity companynewsactivtity)
    {
        activity = companynewsactivtity;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId()){
            case R.id.titleBack:
            case R.id.btn_back:
            case R.id.btn_done:
                activity.onBackPressed();
                break;
        }
    }
}
