/*
 * Opens a list picker built from the loan_rates string array, with the row at activity.rowOffset
 * preselected. The pick goes to LoanRatePickListener, which receives the same array to label the
 * rate button.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.ListPickerDialog;

import java.util.ArrayList;
import java.util.List;

final class LoanRateClickListener implements View.OnClickListener {

    final LoanActivity activity;
    
    LoanRateClickListener(LoanActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        final String[] label = activity.getResources().getStringArray(R.array.loan_rates);
        
        final List<String> terms = new ArrayList<String>();
        for (int n = 0; n<label.length; ++n) {
            terms.add(label[n]);
        }
        
        // Stored in activity.ratePicker, the same field the year picker writes, so only the picker
        // opened last is referenced there.
        activity.ratePicker = new ListPickerDialog(activity, terms, activity.rowOffset);
        activity.ratePicker.setMessageText("选择利率");
        activity.ratePicker.setListener(new LoanRatePickListener(this, label));
        activity.ratePicker.show();
    }

}
