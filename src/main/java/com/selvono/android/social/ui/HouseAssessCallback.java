/*
 * Fills the community detail screen's assessment list from a HouseAssessWrapper. It stores the
 * records and the minimum date on the activity, writes the total count into the header, keeps at
 * most the first three records, then builds a new adapter and recalculates the list height.
 * Failures show the error as a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.HouseAssessAdapter;
import com.selvono.android.social.ui.entity.HouseAssessInfo;
import com.selvono.android.social.ui.entity.HouseAssessWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载小区评估记录的回调方式
 */
final class HouseAssessCallback implements Callback
{
    final EsfRealXQDetailActivity activity;

    HouseAssessCallback(EsfRealXQDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

	@Override
    public void onSucceed(Object result)
    {
        HouseAssessWrapper data = (HouseAssessWrapper)result;

        // With a null response none of the activity's list fields are touched.
        if (data.getResponse() != null)
        {

            activity.assessInfos = data.getResponse().getData();

            activity.listTitle = data.getResponse().getMinDate();

            if (data.getResponse() != null && data.getResponse().getData() != null)
            {
                // The header is set before trimming, so seven records show "(7)" even though only
                // three rows appear.
                activity.headerTitleView
                        .setText("小区评估记录(" + activity.assessInfos.size() + ")条");
            }

            // 默认最多展示3条数据
            if (data.getResponse().getData() != null && data.getResponse().getData().size() > 0)
            {
                // Copies indices 0 to 2 into a new list; a list of two yields two, a list of seven
                // yields three.
                List<HouseAssessInfo> tempList = new ArrayList<HouseAssessInfo>();
                for (int i = 0; i < activity.assessInfos.size(); i++)
                {
                    if (i < 3)
                    {
                        tempList.add(activity.assessInfos.get(i));
                    }
                }
                // Runs only for a non-empty list; otherwise assessInfos keeps the value from
                // getData.
                activity.assessInfos = tempList;
            }

            activity.assessAdapter = new HouseAssessAdapter(activity, activity.assessInfos);
            activity.assessList.setAdapter(activity.assessAdapter);
            // Recomputes the ListView's height after the adapter is attached, since the height
            // depends on the rows it now holds.
            EsfRealXQDetailActivity.setListViewHeight(activity.assessList);
            activity.assessAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onFail(String error)
    {
        // The raw error text is shown, posted onto the UI thread.
        UiUtils.showToastOnUiThread(activity, error);
    }

}
