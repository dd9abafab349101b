/*
 * Background task that sends a delete request for one house: it calls deleteHouse with
 * manager.cityId and manager.selectedHouseId as a string, stores the wrapper in
 * manager.deleteWrapper and returns it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 按站点和选中房源编号请求的异步任务
 * 
 */
final class MinePublishSiteTask extends PagedApiTask {
	final EsfMinePublishManage manager;
	/** 活动 */
	private final Activity activity;
	
	/**
	 * 初始化任务
	 * @param manager 管理器
	 * @param eActivity 任务所属活动
	 * @param callback 回调
	 * @param activity 活动
	 */
	MinePublishSiteTask(final EsfMinePublishManage manager,
	                    final Activity eActivity,
			            final Callback callback,
			            final Activity activity) {
		super(eActivity, callback);
		this.manager = manager;
		// pageIndex and pageSize are not used by fetchPage.
		this.activity = activity; 
	}
	
	/**
	 * 获取远端数据
	 */
	@Override
	public final Object fetchPage(final int pageIndex,
			final int pageSize) {
		// 初始化房源接口
		EsfHouseApi api = new EsfHouseApi(activity);
		// 获取返回结果
		manager.deleteWrapper = api.deleteHouse(manager.cityId, "" + manager.selectedHouseId);
		// selectedHouseId is read when fetchPage runs, not when the task is built, so it must be
		// set before the task runs.
		return manager.deleteWrapper;
	}
}
