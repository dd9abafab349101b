/*
 * Reacts to the filter radio buttons of CircleDetailActivity. It clears the search key, picks an
 * order flag and resets the page number, then reattaches the adapter and reloads posts.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.RadioGroup;

import com.selvono.android.social.R;

/**
 * 过滤切换监听器
 * 
 */
final class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * 圈子详情(帖子列表)窗口
     */
    final CircleDetailActivity activity;
    
    /**
     * 构造过滤切换监听器
     * @param activity 圈子详情(帖子列表)窗口
     */
    FilterCheckedListener(CircleDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {

        case R.id.radio_filter_h:
            CircleDetailActivity.clearSearchKey(activity);
            activity.orderFlag = "N";
            activity.pageNo = 1;
            break;

        case R.id.radio_filter_nt:
            CircleDetailActivity.clearSearchKey(activity);
            activity.orderFlag = "NT";
            // Unlike the other two filters, which start at page 1, this one resets pageNo to 0.
            activity.pageNo = 0;
            break;

        case R.id.radio_filter_y:
            CircleDetailActivity.clearSearchKey(activity);
            activity.orderFlag = "Y";
            activity.pageNo = 1;
            break;
        }

        // 重新设置适配器并加载数据
        activity.refreshListView.setAdapter(activity.dynamicAdapter);
        // The reload runs even when checkedId matches none of the cases, keeping the previous
        // order flag and page.
        activity.loadDynamics();
    }
    
}
