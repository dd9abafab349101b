/*
 * Handles the first page of the off-shelf list. On success it replaces offShelfList and copies it
 * into allItems. It builds the list with setUpOffShelfList the first time or rebinds the existing
 * adapter, resets canLoadMore, refreshing and isLoaded, then picks the hint text. On failure it
 * sets isLoaded, empties allItems and offShelfList and rebinds the adapter. Both paths finish the
 * offShelfPullList load.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class MinePublishRefreshCallback implements Callback {
    final EsfMinePublishManage manager;
        
    MinePublishRefreshCallback(final EsfMinePublishManage manager) {
        this.manager = manager;
    }

    @Override
    public final void onSucceed(Object result) {
        // The cast expects an EsfMinePublishWrapper; another type throws ClassCastException.
        EsfMinePublishWrapper response = (EsfMinePublishWrapper)result;
        manager.loadingView.setVisibility(View.GONE);
        manager.emptyHintView.setVisibility(View.GONE);
        
        // 获取下架列表
        manager.offShelfList = response.getResponse();
        // 复制数据
        if (manager.offShelfList != null) {
            // A shallow copy: allItems holds the same entities in its own list, so load-more
            // appends to offShelfList do not reach it until recopied.
            manager.allItems = (ArrayList<EsfMinePublishEntity>) manager.offShelfList.clone();
        } else {
            // A null response empties allItems while offShelfList stays null.
            manager.allItems.clear();
        }
        // 若下架列表适配器为空
        if (manager.offShelfAdapter == null) {
            // 初始化下拉列表数据
            manager.setUpOffShelfList();
        } else {
            // 更新下拉列表数据
            manager.offShelfAdapter.setItems(manager.offShelfList);
        }
        // 刷新显示
        manager.showContent();
        
        // 重置选项
        manager.clearFirstLoadOffShelf();
        // 结束加载更多
        manager.canLoadMore = false;
        // 设置刷新标识为假
        manager.refreshing = false;
        // 设置刷新完成标记
        manager.isLoaded = false;
        
        // A page shorter than defaultPageSize sets refreshing, which
        // MinePublishListLoadMoreListener reads as the end; with a size of 20, a page of 5 stops
        // further pages.
        if (manager.offShelfList != null && manager.offShelfList.size() < UIHelper.defaultPageSize()) {
            // 不足一页，没有更多数据
            manager.refreshing = true;
            // 隐藏列表加载视图
            manager.loadingView.setVisibility(View.GONE);
            manager.emptyHintView.setVisibility(View.VISIBLE);
            // An empty page also passes the short-page test, and the empty check below replaces
            // this text.
            manager.emptyHintView.setText("已加载完成");
        }
        // 设置空显示
        if (manager.offShelfList == null || manager.offShelfList.size() == 0) {
            manager.emptyHintView.setVisibility(View.VISIBLE);
            // An empty search box picks the no-listings text; any typed keyword picks the
            // no-search-results text.
            if ("".equals(manager.searchEditText.getText().toString()) || manager.searchEditText.getText().toString() == null) {
                manager.emptyHintView.setText("暂无房源");
            } else {
                manager.emptyHintView.setText("暂无搜索结果");
            }
        }

        // 完成刷新
        manager.offShelfPullList.finishLoad();
    }

    /**
     * Unlike success, failure sets isLoaded to true and leaves refreshing as it was.
     */
    @Override
    public final void onFail(String message) {
        // 设置加载更多状态标记为假
        manager.canLoadMore = false;
        // 设置刷新完成标记为真
        manager.isLoaded = true;
        // 加载数据失败重置数据
        manager.allItems.clear();
        manager.emptyHintView.setVisibility(View.GONE);
        if (manager.offShelfList != null) {
            // The list is cleared in place only when it exists; a null list stays null.
            manager.offShelfList.clear();
        }
        // 刷新下拉列表
        if (manager.offShelfAdapter != null) {
            // Rebinding removes the rows of the last load from the view.
            manager.offShelfAdapter.setItems(manager.offShelfList);
        }
        
        // 重置界面显示信息
        manager.showContent();
        manager.offShelfPullList.finishLoad();
    }
}
