/*
 * Shows the result of a put-all-on-shelf request as a toast on manager.activity: the count from
 * the response followed by "条全部上架", or "上架失败" on failure.
 */
package com.selvono.android.social.ui;

import android.content.Context;

import com.selvono.android.social.model.entity.EsfPubMagQuoQiWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * 全部上架结果回调
 * 
 */
final class MinePublishQuoQiCallback implements Callback {
    final EsfMinePublishManage manager;
    
    MinePublishQuoQiCallback(final EsfMinePublishManage manager) {
        this.manager = manager;
    }
    
    @Override
    public final void onSucceed(Object response) {
        EsfPubMagQuoQiWrapper wrapper = (EsfPubMagQuoQiWrapper) response;
        // A count of 3 gives "3条全部上架"; getResponse() must not be null here or this line throws.
        String text = wrapper.getResponse().getNum() + "条全部上架";
        UiUtils.showToast((Context) manager.activity, text);
    }

    @Override
    public final void onFail(String message) {
        // The failure message from the task is dropped in favour of the fixed text.
        UiUtils.showToast((Context) manager.activity, "上架失败");
    }
}
