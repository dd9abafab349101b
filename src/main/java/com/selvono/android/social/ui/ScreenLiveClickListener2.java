/*
 * Click handler for ActivityScreenLive2. When the anonymous box is checked, it asks ShareManager
 * whether platform 2 is authorized, and if not starts authorization with a ToggleRollbackCallback
 * bound to this listener. With the box unchecked, or the platform already valid, the click does
 * nothing.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.ShareManager;

final class ScreenLiveClickListener2 implements View.OnClickListener {
	final ActivityScreenLive2 screen;

	ScreenLiveClickListener2(final ActivityScreenLive2 screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		//匿名
		if (this.screen.anonymousCheckBox.isChecked()) {
			ShareManager shareManager = ModelManager.getInstance().getDataCache();
			//判断平台2是否已经授权
			boolean isValid = ShareManager.isPlatformValid(this.screen, 2);
			if (!isValid) {
				//调出授权框
				shareManager.authorizePlatform(
						new ToggleRollbackCallback(this),
						this.screen, 2);
			}
		}
	}
}
