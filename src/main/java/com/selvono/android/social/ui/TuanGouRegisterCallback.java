/*
 * Completion handler for the register screen opened by TuanGouClickListener. It makes the same
 * updates as TuanGouApplyCallback, reaching the activity through its owner listener.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;

final class TuanGouRegisterCallback
implements OnCompleteListener
{

    @Override
    public void onComplete()
    {
        boolean flag = true;
        owner.activity.houseDetail.setIsApply(flag);
        owner.activity.tuanGouButton.setEnabled(false);
        owner.activity.tuanGouButton.setText(R.string.house_detail_info_yyy);
        // Both counters rise by one, for example from 4 to 5, and renderTuanGou redraws the footer
        // after both are stored.
        int i = owner.activity.houseDetail.getTuanGouTotal() + 1;
        owner.activity.houseDetail.setTuanGouTotal(i);
        int j = owner.activity.houseDetail.getTuanGouCount() + 1;
        owner.activity.houseDetail.setTuanGouCount(j);
        owner.activity.renderTuanGou(owner.activity.detailFooter);
    }

    TuanGouRegisterCallback(TuanGouClickListener tuangouclicklistener)
    {
        owner = tuangouclicklistener;
    }

    final TuanGouClickListener owner;
}
