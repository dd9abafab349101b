/*
 * Appends a further page to the sold list. Success clears isAsyncRunning and hides the loading and
 * hint views. A non-empty page is then added to soldList, the adapter is rebound and allItems
 * recopied; an empty page shows the hint and sets isDataLoaded so no more pages are asked for.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;

final class MinePublishSearchMoreCallback implements Callback {
    final EsfMinePublishManage manager;
    
    MinePublishSearchMoreCallback(final EsfMinePublishManage manager) {
        this.manager = manager;
    }
    
    /**
     * With 20 items held and 15 returned, soldList and its copy in allItems both end at 35;
     * soldList and soldAdapter must exist from the first load.
     */
    @Override
    public final void onSucceed(Object result) {
        // The cast expects an EsfMinePublishWrapper; another type throws ClassCastException.
        EsfMinePublishWrapper response = (EsfMinePublishWrapper)result;
        // 设置异步线程运行标记为假
        manager.isAsyncRunning = false;
        // 隐藏等待视图
        manager.loadingView.setVisibility(View.GONE);
        // 隐藏空视图信息
        manager.emptyHintView.setVisibility(View.GONE);
        // 判断获取数据是否为空
        if (response.getResponse() != null && response.getResponse().size() != 0) {
            // 添加数据到列表
            manager.soldList.addAll(response.getResponse());
            // 设置下拉列表数据
            manager.soldAdapter.setItems(manager.soldList);
            // 拷贝数据到所有房源
            manager.allItems = (ArrayList<EsfMinePublishEntity>) manager.soldList.clone();
        } else {
            // 显示空视图
            manager.emptyHintView.setVisibility(View.VISIBLE);
            // 已加载数据
            manager.isDataLoaded = true;
        }
    }

    /**
     * The running flag is cleared and the loading view hidden. isDataLoaded stays as it was, so scrolling may request
     * again.
     */
    @Override
    public final void onFail(String message) {
        // 设置异步线程运行标记为假
        manager.isAsyncRunning = false;
        // 隐藏等待视图
        manager.loadingView.setVisibility(View.GONE);
        // The message is shown through the manager on the UI thread.
        UiUtils.showToastOnUiThread(manager, message);
    }
}
