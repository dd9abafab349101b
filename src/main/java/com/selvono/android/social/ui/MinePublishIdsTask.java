/*
 * Background task that asks the server to refresh houses for manager.cityId. When state is "0" it
 * joins the id of every item in manager.allItems into one comma-separated string; any other state
 * sends an empty string. The wrapper returned by refreshHouse is stored in manager.refWrapper and
 * returned.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.EsfHouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;

/**
 * 刷新房源异步任务
 * 
 */
final class MinePublishIdsTask extends PagedApiTask {
	final EsfMinePublishManage manager;
	/** 活动 */
	private final Activity activity;
	/** 状态标记，为 "0" 时提交当前列表的房源编号 */
	private final String state;
	
	/**
	 * 初始化任务
	 * @param manager 管理器
	 * @param eActivity 任务所属活动
	 * @param callback 回调
	 * @param activity 活动
	 * @param state 状态标记
	 */
	MinePublishIdsTask(final EsfMinePublishManage manager,
	                   final Activity eActivity,
			           final Callback callback,
			           final Activity activity,
			           final String state) {
		super(eActivity, callback);
		this.manager = manager;
		this.activity = activity; 
		this.state = state;
	}
	
	/**
	 * 获取远端数据
	 */
	@Override
	public final Object fetchPage(final int pageIndex,
			final int pageSize) {
		// 初始化房源接口
		EsfHouseApi api = new EsfHouseApi(activity);
		// pageIndex and pageSize are not used: one request covers every listed id.
		String houseIds = "";
		// "0".equals also gives false for a null state, so null sends no ids.
		if ("0".equals(state)) {
            for (int i = 0; i < manager.allItems.size(); i++) {
                String id = manager.allItems.get(i).getID() + "";
                // Every id is followed by a comma: ids 12 and 34 give "12,34,", and an empty
                // allItems gives "".
                houseIds += id + ",";
            }
		}
		// 获取返回的刷新包
		manager.refWrapper = api.refreshHouse(state, houseIds, manager.cityId);
		return manager.refWrapper;
	}
}
