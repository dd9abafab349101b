/*
 * Receives the valuation response for HousePingGuActivity and closes the dialog passed in. It then
 * gathers the form values into an EsfInfoEntity and a HouseAssessInfo. Finally it opens
 * HousePingGuResultActivity with them, the community, the current time, and the response's average
 * and total price. The dialog is dismissed first on both paths, so a failure leaves only a toast.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;

import com.selvono.android.social.model.entity.AssessWrapper;
import com.selvono.android.social.model.entity.EsfInfoEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.HouseAssessInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

final class PingGuResultCallback implements Callback {
    final HousePingGuActivity activity;
    private final Dialog dialog;

    PingGuResultCallback(HousePingGuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onFail(String message) {
        dialog.dismiss();
        UiUtils.showToastOnUiThread(activity, message);
    }

    @Override
    public final void onSucceed(Object data) {
        AssessWrapper res = (AssessWrapper) data;

        dialog.dismiss();
        Intent i = new Intent(activity, HousePingGuResultActivity.class);
        // 评估日期(String)

        String pingguDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date());
        EsfInfoEntity esf = new EsfInfoEntity();
        esf.setArea(activity.area);
        esf.setCx(activity.pointToNameView.getText().toString());
        // Integer.parseInt needs the input texts to be plain integers. Blank or non-numeric text
        // throws NumberFormatException after the dialog is already closed, and then no result
        // screen opens.
        esf.setFloor(Integer.parseInt(activity.bedroomsInput.getText()
                .toString()));
        esf.setHx(activity.roomNameView.getText().toString());
        esf.setTotalFloor(Integer.parseInt(activity.bathroomsInput.getText()
                .toString()));
        HouseAssessInfo houseAssessInfo = new HouseAssessInfo();
        houseAssessInfo.setMinFloor(activity.bedrooms);
        houseAssessInfo.setMaxFloor(activity.bathrooms);
        houseAssessInfo.setCommunityID(activity.community.getID());
        houseAssessInfo.setElevator(activity.hasElevator);
        houseAssessInfo.setPointTo(activity.pointToPosition);
        houseAssessInfo.setBuildArea(activity.area);
        houseAssessInfo.setRoom(activity.roomType);

        i.putExtra("assess", houseAssessInfo);
        i.putExtra("esfInfo", esf);
        i.putExtra("community", activity.community);// 小区信息
        i.putExtra("pingguDate", pingguDate);
        i.putExtra("communityPricePer", res.getResponse().getPriceAvg());

        i.putExtra("communityPriceTotal", res.getResponse().getTotalPrice());

        i.putExtra("esfRealXQDetailInfo", activity.estateDetail);
        // The result screen is started with request code 10020, so its reply comes back to this
        // activity's onActivityResult under that code.
        activity.startActivityForResult(i, 10020);
    }
}
