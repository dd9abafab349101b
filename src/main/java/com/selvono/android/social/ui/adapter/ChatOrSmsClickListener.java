/*
 * Handles taps on a row's chat button, using the position and phone number captured when the row
 * was bound. An lbUserId of zero opens an SMS draft to that number with a prefilled inquiry, and
 * any other value starts a user lookup whose result goes to the adapter's userCallback.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvono.android.social.model.entity.EsfJJRListEntity;

final class ChatOrSmsClickListener implements View.OnClickListener {
    final AgentListAdapter adapter;
    private final String phone;
    private final int position;

    ChatOrSmsClickListener(AgentListAdapter adapter, int position, String phone) {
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
