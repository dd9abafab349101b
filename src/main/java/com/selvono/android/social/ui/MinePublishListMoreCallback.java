/*
 * Appends a further page to the off-shelf list. Success clears canLoadMore and hides the loading
 * and hint views. It then either appends the items to offShelfList, rebinds the adapter and
 * recopies allItems, or, on an empty page, shows the hint and sets refreshing so no more pages are
 * asked for. Failure clears canLoadMore, hides loading and toasts the message.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;

final class MinePublishListMoreCallback implements Callback {
    final EsfMinePublishManage manager;
    
    MinePublishListMoreCallback(final EsfMinePublishManage manager) {
        this.manager = manager;
    }
    
    @Override
    public final void onSucceed(Object result) {
        EsfMinePublishWrapper response = (EsfMinePublishWrapper)result;
        // canLoadMore is cleared first, so the next scroll may load again whatever this page held.
        manager.canLoadMore = false;
        
        manager.loadingView.setVisibility(View.GONE);
        manager.emptyHintView.setVisibility(View.GONE);

        // A null page and a zero-size page are both taken as the end of the list; offShelfList and
        // offShelfAdapter must already exist for the append.
        if (response.getResponse() != null && response.getResponse().size() != 0) {
            // 将添加数据保存
            manager.offShelfList.addAll(response.getResponse());
            // 设置下拉列表数据
            manager.offShelfAdapter.setItems(manager.offShelfList);
            // 拷贝数据
            manager.allItems = (ArrayList<EsfMinePublishEntity>) manager.offShelfList.clone();
        } else {
            // 设置空视图
            manager.emptyHintView.setVisibility(View.VISIBLE);
            // 没有更多数据
            manager.refreshing = true;
        }
    }

    /**
     * Failure leaves refreshing untouched, so a failed page can be requested again by scrolling.
     */
    @Override
    public final void onFail(String message) {
        // 结束加载更多
        manager.canLoadMore = false;
        // 隐藏等待视图
        manager.loadingView.setVisibility(View.GONE);
        // 显示提示信息
        UiUtils.showToastOnUiThread(manager, message);
    }
}
