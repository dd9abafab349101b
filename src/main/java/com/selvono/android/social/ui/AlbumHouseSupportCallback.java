/*
 * Applies the result of a like or unlike on the current house item. It flips that item's like
 * flag, adjusts its like count and redraws the like view.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class AlbumHouseSupportCallback implements Callback {

    private final AlbumHouseGalleryActivity activity;

    AlbumHouseSupportCallback(AlbumHouseGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        // The flag is read before it is flipped, so true here means the request just cancelled a
        // like: the count drops by one and the cancel message is shown.
        if (activity.datas.get(activity.currentIndex).isIsSupport()) {
            MessageDialogs.showMessage(activity.hostActivity, "取消赞成功");
            activity.datas.get(activity.currentIndex).setSupportNum(
                    activity.datas.get(activity.currentIndex).getSupportNum() - 1);
        } else {
            MessageDialogs.showMessage(activity.hostActivity, "赞成功");
            activity.datas.get(activity.currentIndex).setSupportNum(
                    activity.datas.get(activity.currentIndex).getSupportNum() + 1);
        }
        // Flipped only after the count has been adjusted; the if above depends on the old value.
        activity.datas.get(activity.currentIndex).setIsSupport(
                !activity.datas.get(activity.currentIndex).isIsSupport());
        // currentIndex is read when the response arrives, so the change applies to whatever item
        // is current at that moment.
        activity.updateSupportView(activity.datas.get(activity.currentIndex));
    }

    @Override
    public void onFail(String error) {
        // The application context is used for the toast rather than the host activity.
        Toast.makeText(activity.hostActivity.getApplicationContext(), error, Toast.LENGTH_SHORT)
                .show();
    }
}
