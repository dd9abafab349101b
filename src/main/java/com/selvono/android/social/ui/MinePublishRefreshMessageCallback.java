/*
 * Shows the server's refresh message, or the failure message, as a toast on manager.activity.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.model.entity.EsfPubMagRefWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * 全部刷新结果回调
 * 
 */
final class MinePublishRefreshMessageCallback implements Callback {
    final EsfMinePublishManage manager;
    
    MinePublishRefreshMessageCallback(final EsfMinePublishManage manager) {
        this.manager = manager;
    }
    
    @Override
    public final void onSucceed(Object response) {
        EsfPubMagRefWrapper wrapper = (EsfPubMagRefWrapper) response;
        // The text is shown as the server sent it; getResponse() must not be null here or this
        // line throws.
        String text = wrapper.getResponse().getRefreshMessage();
        UiUtils.showToast((Context) manager.activity, text);
    }

    @Override
    public final void onFail(String message) {
        // The task's failure message is passed to the toast unchanged.
        UiUtils.showToast((Context) manager.activity, message);
    }
}
