/*
 * Handles the not-interested entry of a news row's popup: it closes the popup and sends a request
 * for the item's id through the photo store's getInformationDetail. The NotInterestedCallback
 * passed along removes the row on success.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.InformationEntity;

/**
 * 新闻列表行的更多-不感兴趣点击事件监听器
 */
final class NotInterestedClickListener implements View.OnClickListener {

	final MoreButtonClickListener parent;
	
	/**
	 * 上下文句柄
	 */
	Activity activity;

	/**
	 * 悬浮窗
	 */
	private final PopupWindow popup;

	/**
	 * 新闻信息
	 */
	private final InformationEntity info;
	
	/**
	 * 位置
	 */
	private final int position;

	/**
	 * 初始化
	 * 
	 * @param parent
	 *            更多按钮监听器
	 */
	NotInterestedClickListener(final MoreButtonClickListener parent,
			final PopupWindow popup, final InformationEntity info, final int position) {
		this.parent = parent;
		this.popup = popup;
		this.info = info;
		this.position = position;
		// The adapter's context must be an Activity, or this cast throws when the popup menu is
		// built.
		this.activity = (Activity) parent.adapter.context;
	}
	
	@Override
	public void onClick(View view) {
		popup.dismiss();
		
		ModelManager.getInstance().getPhotoStore()
			.getInformationDetail(activity, info.getId(), new NotInterestedCallback(this, position));
	}
}
