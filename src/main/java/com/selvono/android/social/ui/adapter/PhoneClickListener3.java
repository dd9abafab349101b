/*
 * Shows a call dialog for the number in the clicked view's tag, which bindView sets to the
 * consultant's phone; a null tag would throw on toString.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

final class PhoneClickListener3 implements View.OnClickListener {

	PhoneClickListener3(ConsultantListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        String phoneNumber = view.getTag().toString();
        UiUtils.showCallDialog(adapter.activity, phoneNumber);
    }

    final ConsultantListAdapter2 adapter;
}
