package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 加载房源数据异步任务
 * 
 */
final class MinePublishHouseDataTask extends PagedApiTask {
    final EsfMinePublishManage manager;
    /** 活动 */
    private final Activity activity;
    /** The box's keyword when the list was asked for: its next pages keep it, whatever the box holds then. */
    private final String keyword;
    
    /**
     * 初始化任务
     * @param manager 管理器
     * @param eActivity 任务所属活动
     * @param callback 回调
     * @param activity 活动
     */
    MinePublishHouseDataTask(final EsfMinePublishManage manager,
                             final Activity eActivity,
                             final Callback callback,
                             final Activity activity) {
        // eActivity owns the task, and activity is used only to build EsfHouseApi.
        super(eActivity, callback);
        this.manager = manager;
        this.activity = activity; 
        this.keyword = manager.searchEditText.getText().toString();
    }
    
    /**
     * 获取远端数据
     */
    @Override
    public final Object fetchPage(final int pageIndex,
            final int pageSize) {
        // 填充表单
        manager.requestParam.Type = manager.houseTag;
        // 设置排序
        manager.requestParam.IsTop = 0;
        // 设置房源状态
        manager.requestParam.HouseData = 2;
        // 设置关键词
        manager.requestParam.KeyWord = keyword;
        // 设置页面索引
        manager.requestParam.pageIndex = pageIndex;
        // 设置每页数目
        manager.requestParam.pageSize = pageSize;
        // 设置站点id
        manager.requestParam.SiteId = manager.cityId;
        // 初始化房源接口
        EsfHouseApi api = new EsfHouseApi(activity);
        // 获取返回的房源列表包
        if (manager.isFirstClick) {
            // 真实房源
            manager.requestParam.IsTrueHouse = "1";
            // When isFirstClick is true, IsTrueHouse "1" goes to getMinePublishList. IsTrueHouse
            // must be set before the call because the shared requestParam is passed as is.
            manager.publishWrapper = api.getMinePublishList(manager.requestParam);
        } else {
            // 非真实房源
            manager.requestParam.IsTrueHouse = "0";
            // When isFirstClick is false, IsTrueHouse "0" goes to getTrueHouseList.
            manager.publishWrapper = api.getTrueHouseList(manager.requestParam);
        }
        // Unlike the search tasks, HouseData is 2 here. Either branch's result is also kept in
        // publishWrapper.
        return manager.publishWrapper;
    }
}
