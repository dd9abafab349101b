/*
 * After a TuanGou appointment completes, marks the house as applied, disables the button with the
 * house_detail_info_yyy label, raises both TuanGou counts by one and redraws the footer.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;

final class TuanGouApplyCallback
implements OnCompleteListener
{

    @Override
    public void onComplete()
    {
        boolean flag = true;
        activity.houseDetail.setIsApply(flag);
        activity.tuanGouButton.setEnabled(false);
        activity.tuanGouButton.setText(R.string.house_detail_info_yyy);
        // For example, a TuanGou total of 9 becomes 10, and the count is raised the same way
        // before the redraw.
        int i = activity.houseDetail.getTuanGouTotal() + 1;
        activity.houseDetail.setTuanGouTotal(i);
        int j = activity.houseDetail.getTuanGouCount() + 1;
        activity.houseDetail.setTuanGouCount(j);
        activity.renderTuanGou(activity.detailFooter);
    }

    TuanGouApplyCallback(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    final HouseDetail2Activity activity;
}
