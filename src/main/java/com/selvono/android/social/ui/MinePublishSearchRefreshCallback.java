/*
 * Handles the first page of the sold list. On success it replaces soldList, makes soldPullList
 * visible and copies the list into allItems. It builds the list with setUpSoldList the first time
 * or rebinds the adapter, resets isAsyncRunning, isDataLoaded and isLoaded, then picks the hint
 * text. On failure it sets isLoaded, empties allItems and soldList and rebinds the adapter. Both
 * paths finish the soldPullList load.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class MinePublishSearchRefreshCallback implements Callback {
    final EsfMinePublishManage manager;
    
    MinePublishSearchRefreshCallback(final EsfMinePublishManage manager) {
          this.manager = manager;
    }
    
    @Override
    public final void onSucceed(Object result) {
        // The cast expects an EsfMinePublishWrapper; another type throws ClassCastException.
        EsfMinePublishWrapper response = (EsfMinePublishWrapper)result;
        
        manager.loadingView.setVisibility(View.GONE);
        manager.emptyHintView.setVisibility(View.GONE);
        // 获取包列表
        manager.soldList = response.getResponse();
        // 恢复可见
        manager.soldPullList.setVisibility(View.VISIBLE);
        
        // 复制数据
        if (manager.soldList != null) {
            // A shallow copy: allItems keeps its own list of the same entities, apart from later
            // appends to soldList.
            manager.allItems = (ArrayList<EsfMinePublishEntity>) manager.soldList.clone();
        } else {
            // A null response empties allItems while soldList stays null.
            manager.allItems.clear();
        }
        // 若列表适配器为空
        if (manager.soldAdapter == null) {
                // 初始化下拉刷新列表
            manager.setUpSoldList();
        } else {
            // 更新下拉列表数据
            manager.soldAdapter.setItems(manager.soldList);
        }
        // 刷新显示
        manager.showContent();
        
        // 重置选项
        manager.clearFirstLoadSold();
        // 结束加载更多
        manager.isAsyncRunning = false;
        // 设置已加载标识位假
        manager.isDataLoaded = false;
        // 设置刷新完成标记
        manager.isLoaded = false;
        
        // 不足一页时
        if (manager.soldList != null && manager.soldList.size() < UIHelper.defaultPageSize()) {
            // 数据已加载完成
            manager.isDataLoaded = true;
            // 隐藏加载视图 
            manager.loadingView.setVisibility(View.GONE);
            // 显示空项视图
            manager.emptyHintView.setVisibility(View.VISIBLE);
            // With a page size of 20, a page of 7 sets isDataLoaded and shows this text; an empty
            // page is overwritten by the check below.
            manager.emptyHintView.setText("已加载完成");
        }
        // 设置空显示
        if (manager.soldList == null || manager.soldList.size() == 0) {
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
        manager.soldPullList.finishLoad();
    }

    /**
     * Failure sets isLoaded to true and leaves isDataLoaded as it was.
     */
    @Override
    public final void onFail(String message) {
        // 设置加载更多状态标记为假
        manager.isAsyncRunning = false;
        // 设置刷新完成标记为真
        manager.isLoaded = true;
        // 加载数据失败重置数据
        manager.emptyHintView.setVisibility(View.GONE);
        manager.allItems.clear();
        if (manager.soldList != null) {
            // The list is cleared in place only when it exists; a null list stays null.
            manager.soldList.clear();
        }
        // 刷新下拉列表
        if (manager.soldAdapter != null) {
            // Rebinding removes the rows of the last load from the view.
            manager.soldAdapter.setItems(manager.soldList);
        }
        
        // 重置界面显示信息
        manager.showContent();
        // finishLoad also runs on failure, so the pull gesture always completes.
        manager.soldPullList.finishLoad();
    }
}
