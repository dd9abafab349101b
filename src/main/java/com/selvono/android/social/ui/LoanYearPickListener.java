/*
 * Applies a picked mortgage term. The chosen index is stored in activity.termColumn, its label is
 * written into the InterestRate view, and the payment figures are recomputed. termColumn is shared
 * state: the year picker reopens at it, and LoanSubmitClickListener uses it to read termNames and
 * paymentTable.
 */
package com.selvono.android.social.ui;

import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.SelectionListener;

final class LoanYearPickListener implements SelectionListener {

    /**
     * Reaches the LoanActivity through the click listener that opened the picker.
     */
    final LoanYearClickListener owner;
    
    /**
     * The same array the picker was built from, so each option index matches its label.
     */
    private final String[] items;
    
    LoanYearPickListener(LoanYearClickListener owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }
    
    @Override
    public final void onSelected(final int option) {
        // Looked up again on each pick and stored on the activity, replacing any earlier
        // reference.
        owner.activity.interestView = (TextView) owner.activity.findViewById(R.id.InterestRate);
        
        // Options 0 through 29 map directly to termColumn. Unlike the rate picker, any other
        // option resets termColumn to 19 rather than keeping the old value, so option 30, for
        // example, selects column 19 and its label.
        switch (option) {
        case 0:
            owner.activity.termColumn = 0;
            break;
        case 1:
            owner.activity.termColumn = 1;
            break;
        case 2:
            owner.activity.termColumn = 2;
            break;
        case 3:
            owner.activity.termColumn = 3;
            break;
        case 4:
            owner.activity.termColumn = 4;
            break;
        case 5:
            owner.activity.termColumn = 5;
            break;
        case 6:
            owner.activity.termColumn = 6;
            break;
        case 7:
            owner.activity.termColumn = 7;
            break;
        case 8:
            owner.activity.termColumn = 8;
            break;
        case 9:
            owner.activity.termColumn = 9;
            break;
        case 10:
            owner.activity.termColumn = 10;
            break;
        case 11:
            owner.activity.termColumn = 11;
            break;
        case 12:
            owner.activity.termColumn = 12;
            break;
        case 13:
            owner.activity.termColumn = 13;
            break;
        case 14:
            owner.activity.termColumn = 14;
            break;
        case 15:
            owner.activity.termColumn = 15;
            break;
        case 16:
            owner.activity.termColumn = 16;
            break;
        case 17:
            owner.activity.termColumn = 17;
            break;
        case 18:
            owner.activity.termColumn = 18;
            break;
        case 19:
            owner.activity.termColumn = 19;
            break;
        case 20:
            owner.activity.termColumn = 20;
            break;
        case 21:
            owner.activity.termColumn = 21;
            break;
        case 22:
            owner.activity.termColumn = 22;
            break;
        case 23:
            owner.activity.termColumn = 23;
            break;
        case 24:
            owner.activity.termColumn = 24;
            break;
        case 25:
            owner.activity.termColumn = 25;
            break;
        case 26:
            owner.activity.termColumn = 26;
            break;
        case 27:
            owner.activity.termColumn = 27;
            break;
        case 28:
            owner.activity.termColumn = 28;
            break;
        case 29:
            owner.activity.termColumn = 29;
            break;
        default:
            owner.activity.termColumn = 19;
            break;
        }
        
        // Requires items to hold more than termColumn entries, which means at least 20 for the
        // default branch to work.
        owner.activity.interestView.setText(items[owner.activity.termColumn]);
        
        // The term feeds the payment figures, so they are refreshed after every pick. Loan type 2
        // takes refreshBothPayments and every other type takes refreshMonthlyPayment.
        switch (owner.activity.loanTypeIndex) {
        case 2:
            owner.activity.refreshBothPayments();
            break;
        default:
            owner.activity.refreshMonthlyPayment();
            break;
        }
    
    }

}
