/*
 * Handles a page of the newest-dynamics list. Both outcomes dismiss the wait dialog if one is
 * shown, clear the loading flag and end the pull-to-refresh state. A full page, whose size equals
 * the default page size, attaches the footer view and sets firstLoad false; a shorter page sets
 * firstLoad true. The rows are appended to dynamicList and pushed to the adapter.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;
import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class NewestListCallback implements Callback
{
    final DynamicNewestActivity activity;

    NewestListCallback(DynamicNewestActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result)
    {
        DynamicNewestWrapper wrapper = (DynamicNewestWrapper) result;
        if (this.activity.waitDialog != null)
        {
            this.activity.waitDialog.dismiss();
        }

        this.activity.loading = false;

        // For example, if defaultPageSize() returns 20, a reply of 20 rows adds the footer, while
        // 7 rows leaves the footer as it was.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize())
        {
            ListView view = (ListView) this.activity.listView.getRefreshableView();
            view.removeFooterView(this.activity.headerView);// 先移除再添加，避免重复添加
            view.addFooterView(this.activity.headerView);
            this.activity.firstLoad = false;
        }
        else
        {
            this.activity.firstLoad = true;
        }
        this.activity.dynamicList.addAll(wrapper.getResponse());
        this.activity.adapter.setItems(this.activity.dynamicList);

        this.activity.listView.onRefreshComplete();
    }

    @Override
    public final void onFail(String message)
    {
        if (this.activity.waitDialog != null)
        {
            this.activity.waitDialog.dismiss();
        }

        this.activity.loading = false;

        this.activity.listView.onRefreshComplete();
        Toast.makeText(this.activity.getApplicationContext(), message,
                Toast.LENGTH_SHORT).show();
    }
}
