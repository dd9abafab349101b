package com.selvono.android.social.ui.plugin.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.InformationMessage;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

public class InformationActivity$GetInformationRecevicer extends BroadcastReceiver {

    final InformationActivity activity;

    public InformationActivity$GetInformationRecevicer(InformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("ACTION_NAME_INFORMATION")) {
        	InformationMessage messageEntity = (InformationMessage) intent.getSerializableExtra("ACTION_NAME_INFORMATION");

            String stringBuffer = messageEntity.getAbstract();

            new AlertDialogBuilder(activity).setTitle("楼吧资讯")
                    .setMessage(stringBuffer)
                    .setPositiveButton("现在查看", new SaveInformationClickListener(this, messageEntity))
                    .setNegativeButton("以后再说", new DismissClickListener(this))
                    .create()
                    .show();
        }
    }
}
