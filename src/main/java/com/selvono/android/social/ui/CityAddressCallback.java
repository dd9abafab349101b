/*
 * Handles the current-address result. It stores the city as the screen's category key, finds a
 * parent area id in publishEntities, appends that parent's child entities to publishQyList, and
 * asks the screen to match the publish area id. A failure only shows a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.EsfRealPublishQYEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * 城市地址回调
 *
 */
final class CityAddressCallback implements Callback {
    final CzfRealActivity2 activity;
    private String keyword;
    /**
     * Kept across calls, so if no entity name matches, the second pass reuses the id chosen
     * earlier.
     */
    private String parentId;

    CityAddressCallback(CzfRealActivity2 activity) {
        this.activity = activity;
        keyword = "";
        parentId = "";
    }

    @Override
    public final void onSucceed(Object object) {
        AddressEntity addressEntity = (AddressEntity) object;
        activity.categoryKey = addressEntity.getCity();
        // The first pass stops at the first entity whose name contains keyword, so list order
        // decides which id wins.
        for (int i = 0; i < activity.publishEntities.size(); i++) {
            EsfRealPublishQYEntity entity = (EsfRealPublishQYEntity) activity.publishEntities.get(i);
            if (entity.getName().contains(keyword)) {
                parentId = entity.getId();
                break;
            }
        }
        // publishQyList is appended to and never cleared here, so each success adds the matching
        // children again.
        for (int i = 0; i < activity.publishEntities.size(); i++) {
            EsfRealPublishQYEntity entity = (EsfRealPublishQYEntity) activity.publishEntities.get(i);
            if (entity.getParentId().equals(parentId)) {
                activity.publishQyList.add(entity);
            }
        }
        CzfRealActivity2.matchPublishAreaId(activity);
    }

    @Override
    public final void onFail(String msg) {
        UiUtils.showToastOnUiThread(activity.activity, StringHelper.feedbackContent(msg));
    }
}
