/*
 * Drives LoanActivity's pickers and checks how its rate label and result intent follow the fund,
 * combined and term choices. The rate is read from paymentTable, indexed by rowOffset, rateRow and
 * termColumn. These are the fields the pickers set. A calc tap with no amount must start nothing.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mortgage calculator hands the amount and the rate of the chosen term to the result
 * screen; with no amount it stays where it is.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorTest {

	@Test
	public void anAmountOpensTheResultWithTheChosenRate() {
		LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
		// The fund radio is picked first, since the rate row chosen below is read under that loan
		// type.
		Taps.tap(loan.findViewById(R.id.loan_rb_loan_fund));
		Taps.tap(loan.findViewById(R.id.loanYearNumSelector));
		Taps.tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_picker_dialog_options), 9);
		// Term row 9 shows loan_years[9] in the InterestRate field, so the label comes straight
		// from that array.
		assertEquals(loan.getResources().getStringArray(R.array.loan_years)[9],
				((TextView) loan.findViewById(R.id.InterestRate)).getText().toString());
		Taps.tap(loan.findViewById(R.id.loanYearRateSelector));
		Taps.tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_picker_dialog_options), 1);
		// Picking option 1 in the rate dialog under the fund type leaves rateRow at 2, and term
		// row 9 sets termColumn 9. These are the indexes the table lookup uses.
		assertEquals(2, loan.rateRow);
		assertEquals(9, loan.termColumn);
		// The table is indexed one past rowOffset and one past termColumn. With termColumn 9 the
		// rate sits at column 10.
		String rate = loan.paymentTable[loan.rowOffset + 1][loan.rateRow][loan.termColumn + 1];
		assertEquals("贷款年利率" + rate + "%", ((TextView) loan.findViewById(R.id.loan_tv_monthly_principal_result)).getText().toString());
		((EditText) loan.findViewById(R.id.benInputNum)).setText("100");
		Taps.tap(loan.findViewById(R.id.calculator_calc));

		Intent result = shadowOf(loan).getNextStartedActivity();
		assertEquals(LoanResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("100", result.getStringExtra("amount"));
		// The result screen reads the extras "amount" and "Rate"; the key case must match.
		assertEquals(rate, result.getStringExtra("Rate"));

		// a combined loan shows both rates, the fund's and the commercial one
		Taps.tap(loan.findViewById(R.id.loan_rb_loan_combination));
		assertEquals("公积金贷款年利率" + rate + "%", ((TextView) loan.findViewById(R.id.loan_tv_principal_result)).getText().toString());
		// The commercial rate comes from rate row 1 of the same term column.
		assertEquals("商业贷款年利率" + loan.paymentTable[loan.rowOffset + 1][1][loan.termColumn + 1] + "%",
				((TextView) loan.findViewById(R.id.loan_tv_total_result)).getText().toString());
	}

	@Test
	public void theLastRateShowsItsOwnRate() {
		LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
		Taps.tap(loan.findViewById(R.id.loanYearRateSelector));
		// Option 26 is the last rate entry, and the test expects its own label and rate rather
		// than a neighbour's.
		Taps.tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_picker_dialog_options), 26);
		assertEquals("组合贷款9", ((TextView) loan.findViewById(R.id.RateBtn)).getText().toString());
		assertEquals("贷款年利率4.16%", ((TextView) loan.findViewById(R.id.loan_tv_monthly_principal_result)).getText().toString());
	}

	@Test
	public void noAmountStartsNothing() {
		LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
		Taps.tap(loan.findViewById(R.id.calculator_calc));

		// Without an amount the calc tap must leave no started intent, so the shadow returns null.
		assertNull(shadowOf(loan).getNextStartedActivity());
	}
}
