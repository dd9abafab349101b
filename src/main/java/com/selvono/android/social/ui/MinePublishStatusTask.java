/*
 * Background task that sends a put-on-shelf request: it calls backUpHouse with the given status
 * and manager.cityId, stores the wrapper in manager.quoQiWrapper and returns it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 全部上架异步任务
 * 
 */
final class MinePublishStatusTask extends PagedApiTask {
	final EsfMinePublishManage manager;
	/** 活动 */
	private final Activity activity;
	/** 状态 */
	private final String status;
	
	/**
	 * 初始化任务
	 * @param manager 管理器
	 * @param eActivity 任务所属活动
	 * @param callback 回调
	 * @param activity 活动
	 * @param status 状态
	 */
	MinePublishStatusTask(final EsfMinePublishManage manager,
	                      final Activity eActivity,
			              final Callback callback,
			              final Activity activity,
			              final String status) {
		super(eActivity, callback);
		this.manager = manager;
		this.activity = activity; 
		// The status string is passed to backUpHouse unchanged; the task places no rule on its
		// value.
		this.status = status;
	}
	
	/**
	 * 获取远端数据
	 */
	@Override
	public final Object fetchPage(final int pageIndex,
			final int pageSize) {
		// 初始化房源接口
		EsfHouseApi api = new EsfHouseApi(activity);
		// 获取返回的上架结果
		manager.quoQiWrapper = api.backUpHouse(status, manager.cityId);
		// pageIndex and pageSize are not used, and the wrapper stays on the manager after it is
		// returned.
		return manager.quoQiWrapper;
	}
}
