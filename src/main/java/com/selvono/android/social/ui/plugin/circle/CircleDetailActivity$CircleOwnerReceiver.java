package com.selvono.android.social.ui.plugin.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;

public class CircleDetailActivity$CircleOwnerReceiver extends BroadcastReceiver {
	final CircleDetailActivity activity;

	public CircleDetailActivity$CircleOwnerReceiver(CircleDetailActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context paramContext, Intent paramIntent) {
		boolean bool1;
		boolean bool2;
		boolean bool3;
		if (paramIntent != null) {
			bool1 = paramIntent.hasExtra("detail");
			bool2 = paramIntent.hasExtra("position");
			bool3 = paramIntent.hasExtra("isDelete");
			if ((bool1) && (bool2) && (bool3)) {
				Object extra = paramIntent.getSerializableExtra("detail");
				Dynamic detail = extra instanceof Dynamic ? (Dynamic) extra : null;
				int position = paramIntent.getIntExtra("position", 0);
				if (position < 0 || position >= this.activity.dynamics.size()) {
					return;
				}
				if (paramIntent.getBooleanExtra("isDelete", false)) {
					this.activity.dynamics.remove(position);
					activity.dynamicAdapter.setDynamics(this.activity.dynamics);
				} else if (detail != null) {
					activity.dynamics.set(position, detail);
					activity.dynamicAdapter.setDynamics(this.activity.dynamics);
				}
			}
			return;
		}
		return;
	}
}
