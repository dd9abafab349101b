package com.selvono.android.social.ui.plugin.news;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.InformationMessage;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

public class Information2Activity$GetInformationRecevicer extends BroadcastReceiver {
	final Information2Activity activity;

	public Information2Activity$GetInformationRecevicer(Information2Activity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("ACTION_NAME_INFORMATION")){
			InformationMessage messageInfo = (InformationMessage) intent.getSerializableExtra("ACTION_NAME_INFORMATION");
			Dialog dialog = new AlertDialogBuilder(activity)
			.setTitle("楼吧资讯")
			.setMessage(messageInfo.getAbstract())
			.setPositiveButton("现在查看", new ShareDialogConfirmListener(this, messageInfo))    
			.setNegativeButton("以后再说", new DismissDialogListener(this))   
			.create();
			dialog.show();
		}
	}
}
