/*
 * Opens a chat with the consultant stored in the clicked view's tag, sending a fixed prefix plus
 * the loupan name through the adapter's activity and data callback. bindView must tag the view
 * with a PropertyConsultant first.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.util.UiUtils;

final class ConsultantFollowClickListener implements View.OnClickListener {

	ConsultantFollowClickListener(ConsultantListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        PropertyConsultant consultant = (PropertyConsultant) view.getTag();
        UiUtils.startChatWithUser(adapter.activity, "我正在关注"+consultant.getLoupanName(), consultant.getUserDetail(), adapter.dataCallback);
    }

    final ConsultantListAdapter2 adapter;
}
