/*
 * Reports an agree vote on a consultant card. On click it reads the row position stored as the
 * view's tag, then passes the consultant's id, that position and the code "Y" to the card
 * adapter's result listener.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.PropertyConsultant;

final class AgreeClickListener implements View.OnClickListener {

    /** 引用的外部类的实例. （参数含义详见构造函数）. */
    final ConsultantCardAdapter adapter;
    private final PropertyConsultant consultant;

    AgreeClickListener(ConsultantCardAdapter outer,
            PropertyConsultant consultant) {
        this.adapter = outer;
        this.consultant = consultant;
    }

    public final void onClick(View view) {
        // If the tag is missing or does not parse as an integer, position stays -1 and the click
        // is dropped without a call.
        int position = -1;
        try {
            position = Integer.valueOf(view.getTag().toString().trim());
        } catch (Exception e) {
            position = -1;
        }

        if (position >= 0) {
            adapter.actionListener
                    .onResult(consultant.getPropertyConsultantId(), position,
                            "Y"); //$NON-NLS-1$
        }
    }

}
