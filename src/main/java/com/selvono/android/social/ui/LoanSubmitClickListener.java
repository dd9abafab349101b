/*
 * Collects the loan calculator's current choices into the supplied intent and starts it once the
 * required amounts are entered. Labels are read from termNames and paymentTable using termColumn,
 * rowOffset and rateRow, then added as extras together with the loan type and repayment method.
 * Loan types 0 and 1 need the third input, while type 2 needs the first and second inputs and adds
 * a second rate. An empty input shows a centred long toast instead of starting the intent.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class LoanSubmitClickListener implements View.OnClickListener {

    final LoanActivity activity;
    
    private final Intent intent;
    private final EditText firstInput;
    private final EditText secondInput;
    private final EditText thirdInput;
    
    LoanSubmitClickListener(final LoanActivity activity, final Intent intent, final EditText firstInput, final EditText secondInput, final EditText thirdInput) {
        this.activity = activity;
        this.intent = intent;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }
    
    @Override
    public final void onClick(final View v) {
        activity.amountLabel = activity.termNames[activity.termColumn];
        // Both paymentTable indices are offset by one, so rowOffset 0 and termColumn 0 read
        // paymentTable[1][rateRow][1].
        activity.termLabel = activity.paymentTable[activity.rowOffset + 1][activity.rateRow][activity.termColumn + 1];
        // Reads the entry one rateRow earlier than termLabel does, so rateRow must be at least 1.
        activity.rateLabel = activity.paymentTable[activity.rowOffset + 1][activity.rateRow - 1][activity.termColumn + 1];
        
        activity.selectedIndex = activity.loanTypeIndex;
        
        // These extras are written for every loan type before the branch, even when the input
        // check later fails and nothing starts.
        intent.putExtra("Rate", activity.termLabel);
        intent.putExtra("time", activity.amountLabel);
        intent.putExtra("catagory", activity.selectedIndex);
        intent.putExtra("radio1ischecked", activity.repayMethod);
        // Any loan type other than 0, 1 or 2 fills in the extras but never starts the activity.
        switch (activity.loanTypeIndex) {
        case 0:
        case 1:
            activity.unitLabel = thirdInput.getText().toString();
            if (!TextUtils.isEmpty(activity.unitLabel)) {
                intent.putExtra("amount", activity.unitLabel);
                activity.startActivity(intent);
            } else {
                // The toast is kept in activity.toast. Gravity CENTER with zero offsets places it
                // in the middle of the screen.
                activity.toast = Toast.makeText(activity.getApplicationContext(), "请输入贷款金额", Toast.LENGTH_LONG);
                activity.toast.setGravity(Gravity.CENTER, 0, 0);
                activity.toast.show();
            }
            break;
        case 2:
            activity.periodLabel = firstInput.getText().toString();
            activity.unitName = secondInput.getText().toString();
            // Both fields must be non-empty. Their text is passed on exactly as typed, with no
            // number parsing.
            if (!TextUtils.isEmpty(activity.periodLabel) && !TextUtils.isEmpty(activity.unitName)) {
                intent.putExtra("Rate1", activity.rateLabel);
                intent.putExtra("amount1", activity.periodLabel);
                intent.putExtra("amount2", activity.unitName);
                activity.startActivity(intent);
            } else {
                activity.toast = Toast.makeText(activity.getApplicationContext(), "请输入贷款金额", Toast.LENGTH_LONG);
                activity.toast.setGravity(Gravity.CENTER, 0, 0);
                activity.toast.show();
            }
            break;
        default:
            break;
        }
    }

}
