/*
 * Appends a page of dynamics to dynamicList after a refresh and chooses which footer half is
 * visible. A full page shows footerLeft and sets firstLoad false; a shorter page shows footerRight
 * and sets firstLoad true. A failure only shows a toast and leaves the footers and flags
 * untouched.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class NewestListRefreshCallback implements Callback
{
    final DynamicNewestActivity activity;

    NewestListRefreshCallback(DynamicNewestActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result)
    {
        DynamicNewestWrapper wrapper = (DynamicNewestWrapper) result;
        // For example, if defaultPageSize() is 20, exactly 20 rows takes this branch, while 0 to
        // 19 rows takes the other.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize())
        {
            this.activity.footerLeft.setVisibility(View.VISIBLE);
            this.activity.footerRight.setVisibility(View.GONE);
            this.activity.firstLoad = false;
        }
        else
        {
            this.activity.footerLeft.setVisibility(View.GONE);
            this.activity.footerRight.setVisibility(View.VISIBLE);
            this.activity.firstLoad = true;
        }
        this.activity.dynamicList.addAll(wrapper.getResponse());
        this.activity.adapter.setItems(this.activity.dynamicList);
    }

    @Override
    public final void onFail(String message)
    {
        Toast.makeText(this.activity.getApplicationContext(), message,
                Toast.LENGTH_SHORT).show();
    }
}
