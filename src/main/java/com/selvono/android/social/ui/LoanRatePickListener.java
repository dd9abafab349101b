/*
 * Applies a picked loan rate. The chosen index is stored in activity.rowOffset, the rate button
 * shows the matching label, and the payment figures are recomputed. rowOffset is shared state: the
 * picker reopens at it, and LoanSubmitClickListener uses it to index paymentTable.
 */
package com.selvono.android.social.ui;

import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.SelectionListener;

final class LoanRatePickListener implements SelectionListener {

    /**
     * Reaches the LoanActivity through the click listener that opened the picker.
     */
    final LoanRateClickListener owner;
    
    /**
     * The same array the picker list was built from, so each option index matches its label.
     */
    private final String[] items;
    
    LoanRatePickListener(LoanRateClickListener owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onSelected(final int option) {
        // Looked up again on each pick rather than cached.
        final TextView rateView = (TextView) owner.activity.findViewById(R.id.RateBtn);
        // Options 0 through 26 are copied straight into rowOffset. Any other option falls to the
        // default branch and keeps the previous rowOffset, so option 27, for example, relabels the
        // button with the rate chosen earlier.
        switch (option) {
        case 0:
            owner.activity.rowOffset = 0;
            break;
        case 1:
            owner.activity.rowOffset = 1;
            break;
        case 2:
            owner.activity.rowOffset = 2;
            break;
        case 3:
            owner.activity.rowOffset = 3;
            break;
        case 4:
            owner.activity.rowOffset = 4;
            break;
        case 5:
            owner.activity.rowOffset = 5;
            break;
        case 6:
            owner.activity.rowOffset = 6;
            break;
        case 7:
            owner.activity.rowOffset = 7;
            break;
        case 8:
            owner.activity.rowOffset = 8;
            break;
        case 9:
            owner.activity.rowOffset = 9;
            break;
        case 10:
            owner.activity.rowOffset = 10;
            break;
        case 11:
            owner.activity.rowOffset = 11;
            break;
        case 12:
            owner.activity.rowOffset = 12;
            break;
        case 13:
            owner.activity.rowOffset = 13;
            break;
        case 14:
            owner.activity.rowOffset = 14;
            break;
        case 15:
            owner.activity.rowOffset = 15;
            break;
        case 16:
            owner.activity.rowOffset = 16;
            break;
        case 17:
            owner.activity.rowOffset = 17;
            break;
        case 18:
            owner.activity.rowOffset = 18;
            break;
        case 19:
            owner.activity.rowOffset = 19;
            break;
        case 20:
            owner.activity.rowOffset = 20;
            break;
        case 21:
            owner.activity.rowOffset = 21;
            break;
        case 22:
            owner.activity.rowOffset = 22;
            break;
        case 23:
            owner.activity.rowOffset = 23;
            break;
        case 24:
            owner.activity.rowOffset = 24;
            break;
        case 25:
            owner.activity.rowOffset = 25;
            break;
        case 26:
            owner.activity.rowOffset = 26;
            break;
        default:
            break;
        }
        // Requires rowOffset to be below items.length. With a 20-entry array, for example, only
        // options 0 through 19 have labels.
        rateView.setText(items[owner.activity.rowOffset]);
        // The rate feeds the payment figures, so they are refreshed right after a pick. Loan type
        // 2 takes the refreshBothPayments path and every other type takes refreshMonthlyPayment.
        switch(owner.activity.loanTypeIndex) {
        case 2:
            owner.activity.refreshBothPayments();
            break;
        default:
            owner.activity.refreshMonthlyPayment();
            break;
        }
    }

}
