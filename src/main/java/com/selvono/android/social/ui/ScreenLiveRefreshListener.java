/*
 * Refresh action for the screen-live list. Each trigger asks the photo store to load news for the
 * activity's newsId and passes the activity's newsWrapperCallback to receive the reply.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.widget.ViewActionListener;

final class ScreenLiveRefreshListener implements ViewActionListener<ListView> {
    final ActivityScreenLive2 activity;

    ScreenLiveRefreshListener(ActivityScreenLive2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        ModelManager.getInstance().getPhotoStore().loadScreenLiveNews(this.activity, this.activity.newsWrapperCallback, this.activity.newsId);
    }
}
