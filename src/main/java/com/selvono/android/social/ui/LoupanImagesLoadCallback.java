/*
 * Receives the building's detail response and keeps all of its images on HouseImageListActivity2.
 * It then closes that activity and, when any image exists, opens HouseImageListActivity with the
 * image id, the building id and a copy of the image list as extras. On failure it only hides the
 * activity's views.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;

final class LoupanImagesLoadCallback implements Callback {
    final HouseImageListActivity2 activity;

    LoupanImagesLoadCallback(HouseImageListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object data) {
        final HouseDetail res = ((HouseDetailWrapper) data).getResponse();
        activity.images = res.getAllLoupanImages();
        activity.showContent();

        // 跳转
        activity.finish();
        // With a null or empty image list the activity still finishes, and no new screen is
        // started.
        if (activity.images != null && activity.images.size() > 0) {
            Intent intent = new Intent(activity.activity3,
                    HouseImageListActivity.class);
            intent.putExtra("imageId", activity.imageId);
            intent.putExtra("loupanid", activity.loupanId);
            // The list is wrapped in a new ArrayList so the extra goes in through the Serializable
            // overload. Each image entry must also be serializable for the intent to be delivered.
            intent.putExtra("Datas", new ArrayList<HouseDetailItemLoupanImages>(
                    activity.images));
            activity.startActivity(intent);

        }

    }

    @Override
    public void onFail(String message) {
        activity.hideAllViews();

    }
}
