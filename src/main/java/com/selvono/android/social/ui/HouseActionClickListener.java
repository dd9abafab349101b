/*
 * Routes clicks on the house image count view and two action buttons of HouseDetail2Activity. When
 * houseDetail or its image list is null, only a no-image toast appears, even for the action
 * buttons. The count view opens the gallery. Button one opens the around page in mode 0 with the
 * house coordinates, and button two opens it in mode 1 with the parsed price.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;

final class HouseActionClickListener implements android.view.View.OnClickListener {
    final HouseDetail2Activity activity;

    HouseActionClickListener(HouseDetail2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.houseDetail == null || activity.houseDetail.getAllLoupanImages() == null) {
            UiUtils.showToastResId(activity.activity, R.string.house_no_image);
            return;
        }
        switch (v.getId()) {
            default:
                break;
            case R.id.house_image_count_view:
                AlbumHouseGalleryActivity.launch(activity.activity, activity.houseDetail.getAllLoupanImages(), -1);
                break;
            case R.id.btn_house_action_one:
                HouseDetailAroundActivity.launch(activity.activity, 0, activity.houseDetail.getLat(), activity.houseDetail.getLng(), -1.0);
                break;
            case R.id.btn_house_action_two:
                double price = -1;
                try {
                    // A price that is null or not a number, such as "TBD", throws here and shows a
                    // toast instead of launching.
                    price = Double.valueOf(activity.houseDetail.getPrice());
                } catch (Exception ex) {
                    UiUtils.showToastOnUiThread(activity.activity, "\u65e0\u540c\u4ef7\u4f4d\u697c\u76d8");
                    return;
                }
                HouseDetailAroundActivity.launch(activity.activity, 1, -1, -1, price);
                break;
        }
    }
}
