/*
 * Applies a successful unlike to every gallery entry that belongs to the same post as the target
 * one, and updates the like control if that entry is on screen.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.TrendsGralleryEntity;

final class AlbumTrendsCancelSupportCallback implements Callback {

    private final AlbumTrendsGalleryActivity activity;

    AlbumTrendsCancelSupportCallback(AlbumTrendsGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        AlbumTrendsGalleryActivity alb = activity;
        // The result carries the index of the entry the request was made for, not a server
        // payload.
        Integer position = (Integer) result;
        // 当前主题下的所有动态都应进行点赞或取消点赞的操作
        TrendsGralleryEntity targetEntity = activity.entities.get(position);
        // Entries for post ids A, A and B with position 0 clear the flag on entries 0 and 1 and
        // leave entry 2 as it was.
        for (TrendsGralleryEntity entity : alb.entities) {
            if (entity.getDynamicId() == targetEntity.getDynamicId()) {
                entity.setSupport(false);
            }
        }

        // Redraws the like control only if the target entry is still the current one.
        if (alb.currentPosition == position) {
            alb.setSupportState(targetEntity.isSupport());
        }
    }

    @Override
    public void onFail(String error) {
        UiUtils.showToastOnUiThread(activity, error);
    }
}
