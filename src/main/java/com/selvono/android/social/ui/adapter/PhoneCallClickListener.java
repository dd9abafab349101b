/*
 * Asks for confirmation before calling the consultant stored in the clicked view's tag. The dialog
 * shows the confirmation text followed by the phone number. DismissClickListener handles the
 * cancel button, and CallPhoneClickListener, which receives the number, handles the call button.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;

final class PhoneCallClickListener implements View.OnClickListener {

    /** 引用的外部类的实例. （参数含义详见构造函数）. */
    final ConsultantCardAdapter adapter;
    PhoneCallClickListener(ConsultantCardAdapter outer) {
        this.adapter = outer;
    }

    public final void onClick(View view) {
        PropertyConsultant consultant = (PropertyConsultant) view.getTag();
        String phone = consultant.getPhone();

        // Cancel goes in the positive-button slot and the call action in the negative slot.
        MessageDialog messageDialog = new AlertDialogBuilder(adapter.activity)
                .setMessage(
                        adapter.activity.getResources().getString(
                                R.string.ensure_call)
                                + phone)
                .setPositiveButton(R.string.cancel, new DismissClickListener(adapter))
                .setNegativeButton(R.string.call_immediately,
                        new CallPhoneClickListener(adapter, phone)).create();
        // Besides the cancel button, the back key and a tap outside the dialog also close it.
        messageDialog.setCancelable(true);
        messageDialog.setCanceledOnTouchOutside(true);
        messageDialog.show();

    }

}
