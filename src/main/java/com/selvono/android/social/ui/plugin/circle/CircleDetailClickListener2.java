/*
 * Dispatches taps on CircleDetailActivity's action views by view id, after a login check that
 * redirects logged-out users and does nothing else for them. The actions work on the dynamic at
 * the activity's selectedIndex in dynamics: opening the report menu, favoriting, opening the
 * delete dialog, and two server-side toggles. Each toggle first stores a loading dialog in the
 * activity's tempDialog and shows it, then calls the group store with a callback that holds this
 * listener.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CircleDetailClickListener2 implements View.OnClickListener {
	final CircleDetailActivity activity;

	CircleDetailClickListener2(CircleDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (!UiUtils.redirectIfNotLoggedIn(this.activity.hostActivity)) {
			switch (view.getId()) {
			default:
				break;
			case 10:
				this.activity.showReportMenu();
				break;
			case 11:
				// The else belongs to the isIsCollection test, so an already collected dynamic
				// only gets a message and any other dynamic is favorited.
				if (!UiUtils.redirectIfNotLoggedIn(this.activity.hostActivity))
					if (((Dynamic) this.activity.dynamics.get(this.activity.selectedIndex)).isIsCollection())
						MessageDialogs.showMessage(this.activity.hostActivity, "已经收藏过了");
				else
					CircleDetailActivity.favoriteSelectedDynamic(this.activity);
				break;
			case 12:
				CircleDetailActivity.showDeleteDialog(this.activity);
				break;
			case 13:
				this.activity.tempDialog = LoadingDialog.showWithMessage(
						this.activity.hostActivity, "提交中...");
				this.activity.tempDialog.show();
				// The last argument is the opposite of isIsEssence: "N" when the dynamic is
				// essence, "Y" otherwise.
				ModelManager
						.getInstance()
						.getGroupStore()
						.reportDynamic(
								this.activity.hostActivity,
								new EssenceCallback(this),
								((Dynamic) this.activity.dynamics.get(this.activity.selectedIndex))
										.getKuaiXunId(),
								((Dynamic) this.activity.dynamics.get(this.activity.selectedIndex))
										.getTypeId(),
								((Dynamic) this.activity.dynamics.get(this.activity.selectedIndex))
										.isIsEssence() ? "N" : "Y");
				break;
			case 14:
				this.activity.tempDialog = LoadingDialog.showWithMessage(
						this.activity.hostActivity, "提交中...");
				this.activity.tempDialog.show();
				// Same pattern with the top flag: it sends "N" when isIsTop is true and "Y"
				// otherwise, and the result goes to TopToggleCallback.
				ModelManager
						.getInstance()
						.getGroupStore()
						.shareDynamic(
								this.activity.hostActivity,
								new TopToggleCallback(this),
								((Dynamic) this.activity.dynamics.get(this.activity.selectedIndex))
										.getKuaiXunId(),
								((Dynamic) this.activity.dynamics.get(this.activity.selectedIndex))
										.isIsTop() ? "N" : "Y");
			}
		}
	}
}
