package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 搜索真实房源任务
 * 
 */
final class MinePublishSearchTrueHouseTask extends PagedApiTask {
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
	MinePublishSearchTrueHouseTask(final EsfMinePublishManage manager,
	                               final Activity eActivity,
			                       final Callback callback,
			                       final Activity activity) {
		// eActivity goes to the base task, and activity builds EsfHouseApi after the request is
		// filled.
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
		// 真实房源
		manager.requestParam.IsTrueHouse = "1";
		// 设置房源状态
		manager.requestParam.HouseData = 0;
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
	    manager.refreshWrapper = api.getMinePublishList(manager.requestParam);
		// This is the same request as the non-real search, except that IsTrueHouse is "1" and
		// getMinePublishList is called. All fields are set before the call, and the result is kept
		// in refreshWrapper.
		return manager.refreshWrapper;
	}
}
