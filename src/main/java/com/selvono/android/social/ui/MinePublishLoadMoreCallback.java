/*
 * Appends a further page to the on-sale list, with isSearchMode as the running flag and
 * isCityChanged as the end flag. Success clears isSearchMode and hides the loading and hint views.
 * A non-empty page is then added to onSaleList, the adapter is rebound and allItems recopied; an
 * empty page shows the hint and sets isCityChanged. Failure clears isSearchMode, hides loading and
 * toasts.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;

final class MinePublishLoadMoreCallback implements Callback {
    final EsfMinePublishManage manager;
    
    MinePublishLoadMoreCallback(final EsfMinePublishManage manager) {
        this.manager = manager;
    }
    
    /**
     * With 20 items held and 20 returned, onSaleList and its copy in allItems both end at 40;
     * onSaleList and onSaleAdapter must exist from the first load.
     */
    @Override
    public final void onSucceed(Object result) {
        // The cast expects an EsfMinePublishWrapper; another type throws ClassCastException.
        EsfMinePublishWrapper response = (EsfMinePublishWrapper)result;
        // 结束加载更多
        manager.isSearchMode = false;
        // 隐藏等待视图
        manager.loadingView.setVisibility(View.GONE);
        // 隐藏空视图信息
        manager.emptyHintView.setVisibility(View.GONE);
        // 判断数据为空或非空
        if (response.getResponse() != null && response.getResponse().size() != 0) {
            // 添加数据列表
            manager.onSaleList.addAll(response.getResponse());
            // 设置在售房源列表数据
            manager.onSaleAdapter.setItems(manager.onSaleList);
            // 复制数据
            manager.allItems = (ArrayList<EsfMinePublishEntity>) manager.onSaleList.clone();
        } else {
            // 显示空视图
            manager.emptyHintView.setVisibility(View.VISIBLE);
            // 没有更多数据
            manager.isCityChanged = true;
        }
    }

    /**
     * isCityChanged is left as it was, so scrolling can retry the same page after a failure.
     */
    @Override
    public final void onFail(String message) {
        // 结束加载更多
        manager.isSearchMode = false;
        // 隐藏等待视图
        manager.loadingView.setVisibility(View.GONE);
        // 显示提示信息
        UiUtils.showToastOnUiThread(manager, message);
    }
}
