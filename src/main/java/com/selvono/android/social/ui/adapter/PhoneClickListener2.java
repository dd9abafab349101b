/*
 * Opens a call dialog for the phone number stored as the tapped view's tag;
 * ConsultantDetailAdapter sets that tag from the consultant's phone.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.util.UiUtils;

final class PhoneClickListener2 implements OnClickListener
{
    final ConsultantDetailAdapter adapter;

    PhoneClickListener2(ConsultantDetailAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        // The tag is converted with toString, so any value type set by bindItem works.
        String item = v.getTag().toString();
        UiUtils.showCallDialog(this.adapter.activity, item);
    }
}
