/*
 * Handles the result of a first-page load for the on-sale list. On success it takes the returned
 * list as onSaleList, keeps a copy in allItems, rebuilds the list with setUpOnSaleList and resets
 * isSearchMode, isCityChanged and isLoaded. It then sets the hint text from the page size and the
 * search box. On failure it empties allItems and onSaleList and rebinds the adapter. Both paths
 * end with finishLoad on onSalePullList, so the pull gesture completes.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class MinePublishHouseRefreshCallback implements Callback {
    final EsfMinePublishManage manager;
    
    MinePublishHouseRefreshCallback(final EsfMinePublishManage manager) {
        this.manager = manager;
    }
    
    /**
     * 刷新回调
     */
    @Override
    public final void onSucceed(Object result) {
        // The cast expects an EsfMinePublishWrapper; any other result type throws
        // ClassCastException here.
        EsfMinePublishWrapper response = (EsfMinePublishWrapper)result;
        // 获取在售列表
        manager.onSaleList = response.getResponse();
        // 复制数据
        if (manager.onSaleList != null) {
            // ArrayList.clone is shallow: allItems is a separate list holding the same entities,
            // so later appends to onSaleList do not reach allItems until it is copied again.
            manager.allItems = (ArrayList<EsfMinePublishEntity>) manager.onSaleList.clone();
        } else {
            // With no list from the server, allItems is emptied so it keeps nothing from an
            // earlier load, while onSaleList stays null.
            manager.allItems.clear();
        }
        // 初始化在售列表
        manager.setUpOnSaleList();
        // 隐藏加载视图
        manager.loadingView.setVisibility(View.GONE);
        // 刷新显示
        manager.showContent();
        
        // 重置选项
        manager.clearFirstLoadOnSale();
        // 结束加载更多
        manager.isSearchMode = false;
        // 重置没有更多数据标识
        manager.isCityChanged = false;
        // 设置等待加载结束标识为假
        manager.isLoaded = false;
        // 若添加数据不足默认值
        if (manager.onSaleList != null && manager.onSaleList.size() < UIHelper.defaultPageSize()) {
            // 没有更多数据
           manager.isCityChanged = true;
           // 隐藏列表加载视图
           manager.loadingView.setVisibility(View.GONE);
           // 显示空视图信息
           manager.emptyHintView.setVisibility(View.VISIBLE);
           // With defaultPageSize 20, a page of 8 items shows "已加载完成"; a page of 0 items also
           // passes this test, but the empty check below then replaces the text.
           manager.emptyHintView.setText("已加载完成");
        }
        // 设置空显示
        if (manager.onSaleList == null || manager.onSaleList.size() == 0) {
            // isCityChanged is set above when a non-null page is shorter than defaultPageSize,
            // e.g. 8 of 20, which stops load more. Only an empty or null list gets the no-listings text.
            manager.emptyHintView.setVisibility(View.VISIBLE);
            // An empty search box picks the no-listings text; any typed keyword picks the
            // no-search-results text.
            if ("".equals(manager.searchEditText.getText().toString()) || manager.searchEditText.getText().toString() == null) {
                manager.emptyHintView.setText("暂无房源");
            } else {
                manager.emptyHintView.setText("暂无搜索结果");
            }
        }
        
        // finishLoad is reached on every success path, including short and empty pages.
        manager.onSalePullList.finishLoad();
    }

    /**
     * Failure leaves isSearchMode, isCityChanged and isLoaded as they were, and hides the hint
     * view instead of showing an empty text.
     */
    @Override
    public final void onFail(String message) {
        // 刷新失败重置房源列表
        manager.allItems.clear();
        manager.emptyHintView.setVisibility(View.GONE);
        if (manager.onSaleList != null) {
            // onSaleList is cleared in place only when it exists; a null list is left null.
            manager.onSaleList.clear();
        }
        // 刷新下拉列表
        if (manager.onSaleAdapter != null) {
            // The adapter is given the emptied list, so rows from the last load go away.
            manager.onSaleAdapter.setItems(manager.onSaleList);
        }
        
        // 重置界面显示信息
        manager.showContent();
        // 显示刷新完成
        manager.onSalePullList.finishLoad();
    }
}
