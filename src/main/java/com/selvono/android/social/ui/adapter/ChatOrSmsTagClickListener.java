/*
 * Handles taps on a row's chat icon the same way as the chat button, with the position and number
 * captured at bind time. An lbUserId of zero opens an SMS draft with a prefilled inquiry, and any
 * other value runs the adapter's user lookup, which ends in userCallback.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvono.android.social.model.entity.EsfJJRListEntity;

final class ChatOrSmsTagClickListener implements View.OnClickListener {
    final AgentListAdapter adapter;
    private final String phone;
    private final int position;

    ChatOrSmsTagClickListener(AgentListAdapter adapter, int position, String phone) {
        this.adapter = adapter;
        this.position = position;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {

        // agents without a chat account are contacted by SMS
        if (((EsfJJRListEntity) this.adapter.entities.get(this.position)).getLbUserId() == 0) {
            Uri smsToUri = Uri.parse("smsto:" + this.phone);
            Intent mIntent = new Intent("android.intent.action.SENDTO", smsToUri);
            mIntent.putExtra("sms_body", "我想咨询相关房源信息，请尽快与我联系！【示例网友】");
            this.adapter.activity.startActivity(mIntent);
        } else {
            this.adapter.loadUser(this.adapter.activity, this.phone, this.adapter.userCallback);

        }

    }
}
