/*
 * Opens a list picker built from the loan_years string array, with the row at activity.termColumn
 * preselected. The pick goes to LoanYearPickListener, which receives the same array to label the
 * choice.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.ListPickerDialog;

import java.util.ArrayList;
import java.util.List;

final class LoanYearClickListener implements View.OnClickListener {

    final LoanActivity activity;
    
    LoanYearClickListener(LoanActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        final String[] label = activity.getResources().getStringArray(R.array.loan_years);
        final List<String> terms = new ArrayList<String>();
        for (int n = 0; n < label.length; ++n) {
            terms.add(label[n]);
        }
        // Stored in activity.ratePicker, the field the rate picker also uses, so the picker opened
        // last replaces the earlier reference.
        activity.ratePicker = new ListPickerDialog(activity, terms, activity.termColumn);
        activity.ratePicker.setMessageText("按揭年数");
        activity.ratePicker.setListener(new LoanYearPickListener(this, label));
        activity.ratePicker.show();
    }
}
