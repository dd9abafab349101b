package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGou;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewLifecycle;

final class DynamicLoushiListLoadMoreListener implements ViewLifecycle {
    final DynamicLoushiListActivity activity;

    DynamicLoushiListLoadMoreListener(DynamicLoushiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {
        // The label shows the current time as the last update.
        activity.listView.setLastUpdatedLabel((new StringBuilder("最近更新　"))
                .append(DateUtils.getCurrentTime()).toString());
        // With nothing loaded, the first page is asked for again.
        if (activity.dynamicList.isEmpty()) {
            activity.reload();
            return;
        }
        // The last loaded item marks where the next page starts
        DynamicKuaiDiDaoGou dynamic = (DynamicKuaiDiDaoGou) activity.dynamicList
                .get(activity.dynamicList.size() - 1);
        // The next page key comes from the last item: its add date through UIHelper.getTime
        // truncated to int, plus its KuaiXunId.
        activity.timestamp = (new StringBuilder(String.valueOf((int) UIHelper.getTime(dynamic
                .getAddDate()))).toString());
        activity.pageIndex = dynamic.getKuaiXunId();
        String total = "======dynamicID====" + activity.pageIndex + "====dynamicTime====="
                + activity.timestamp + "============";
        activity.reload();
    }

}
