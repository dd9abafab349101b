/*
 * Opens the chat screen for one consultant from a list row's chat button. It builds an intent for
 * ChatCommunicationActivity carrying the user id, nickname and icon, starts it from the adapter's
 * activity, then applies a push-left transition.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.ui.ChatCommunicationActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class ConsultantClickListener implements View.OnClickListener {

    /** 引用的外部类的实例. （参数含义详见构造函数）. */
    final ConsultantAdapter adapter;
    private final PropertyConsultant consultant;

    ConsultantClickListener(ConsultantAdapter outer,
            PropertyConsultant consultant) {
        this.adapter = outer;
        this.consultant = consultant;
    }

    public final void onClick(View view) {
        // 这里跳转聊天界面
        Intent intent = new Intent(adapter.activity, ChatCommunicationActivity.class);
        intent.putExtra("userId", consultant.getUserId()); //$NON-NLS-1$
        intent.putExtra("nickName", consultant.getNickName()); //$NON-NLS-1$
        intent.putExtra("icon", consultant.getIcon()); //$NON-NLS-1$ 
        adapter.activity.startActivity(intent);
        // This runs after startActivity, so the animation applies to the switch just started.
        UIHelper.animSwitchActivity(adapter.activity,
                AnimDisplayMode.PUSH_LEFT);
    }

}
