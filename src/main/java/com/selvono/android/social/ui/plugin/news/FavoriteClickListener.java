/*
 * Runs when the "share to" checkbox is clicked. If the box is now checked and the platform is not
 * yet authorized, it starts authorization, and FavoriteCallback unchecks the box on failure.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.ShareManager;

/**
 * 勾选“分享到”按钮的点击监听
 */
final class FavoriteClickListener implements View.OnClickListener {
	final Information2Activity activity;
	
	FavoriteClickListener(Information2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		//复选框状态
		if(activity.syncShareCheckBox.isChecked()) {
			//未授权时请求授权
			ShareManager dataCache = ModelManager.getInstance().getDataCache();
			// Authorization is requested only when the platform check fails, so clicks after a
			// successful authorization send no request.
			if(!ShareManager.isPlatformValid(activity, 2)) {
				dataCache.authorizePlatform(new FavoriteCallback(this), activity, 2);
			}
		}
	}
	
}
