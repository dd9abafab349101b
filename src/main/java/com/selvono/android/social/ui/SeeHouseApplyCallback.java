/*
 * After a SeeHouse application completes, marks the KanFang line as applied, disables the button
 * with its applied label, raises both counts and redraws the footer.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;

final class SeeHouseApplyCallback
implements OnCompleteListener
{

    @Override
    public void onComplete()
    {
        boolean flag = true;
        owner.activity.houseDetail.getKanFangLine().setIsApply(flag);
        owner.activity.tuanGouButton.setEnabled(false);
        owner.activity.tuanGouButton.setText(R.string.house_detail_info_ybm);
        // Each count grows by exactly one, so a total of 9 becomes 10, and the footer is redrawn
        // only after both are stored.
        int i = owner.activity.houseDetail.getKanFangLine().getTotalNum() + 1;
        owner.activity.houseDetail.getKanFangLine().setTotalNum(i);
        int j = owner.activity.houseDetail.getKanFangLine().getKanFangPeopleNum() + 1;
        owner.activity.houseDetail.getKanFangLine().setKanFangPeopleNum(j);
        owner.activity.renderTuanGou(owner.activity.detailFooter);
    }

    SeeHouseApplyCallback(SeeHouseClickListener seehouseclicklistener)
    {
        owner = seehouseclicklistener;
    }

    final SeeHouseClickListener owner;
}
