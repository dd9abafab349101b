/*
 * Handles the collect entry of a news row's popup menu: it closes the popup and asks the photo
 * store to set the opposite collection state, leaving the flag change to CollectCallback2.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.InformationEntity;

/**
 * 新闻列表行的更多-收藏点击事件监听器
 */
final class CollectClickListener2 implements View.OnClickListener {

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
	 * 初始化
	 * 
	 * @param parent
	 *            更多按钮监听器
	 */
	CollectClickListener2(final MoreButtonClickListener parent,
			final PopupWindow popup, final InformationEntity info) {
		this.parent = parent;
		this.popup = popup;
		this.info = info;
		// The adapter's context must be an Activity, or this cast throws when the popup menu is
		// built.
		this.activity = (Activity) parent.adapter.context;
	}
	
	@Override
	public void onClick(View view) {
		popup.dismiss();
		
		ModelManager.getInstance().getPhotoStore()
			.setCollectionStatus(activity, new CollectCallback2(this, info), info.getId(), !info.isIsCollection());
	}
}
