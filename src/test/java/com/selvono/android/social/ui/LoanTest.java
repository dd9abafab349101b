/*
 * Feeds an amount to LoanActivity with its default term and rate, then builds LoanResultActivity
 * from the intent the calc tap started. It checks the term and the formatted monthly payment and
 * total. The result screen depends wholly on that intent's extras.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mortgage calculator's monthly payment. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {

	@Test
	public void aMillionOverTwentyYearsAtTheCommercialRatePays7251PerMonth() {
		LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
		((EditText) loan.findViewById(R.id.benInputNum)).setText("100");
		Taps.tap(loan.findViewById(R.id.calculator_calc));
		Intent next = shadowOf(loan).getNextStartedActivity();
		assertNotNull("no result screen", next);

		LoanResultActivity result = Robolectric.buildActivity(LoanResultActivity.class, next).setup().get();
		// The default term shows 240 months, which is 20 years times 12.
		assertEquals("240", ((TextView) result.findViewById(R.id.loan_tv_term_result)).getText().toString());
		// Results are shown with thousands separators and two decimals.
		assertEquals("7,251.12", ((TextView) result.findViewById(R.id.loan_result_tv_monthly)).getText().toString());
	}

	@Test
	public void aTotalEndingInNinetyNineHundredthsShowsRoundedUp() {
		LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
		((EditText) loan.findViewById(R.id.benInputNum)).setText("68");
		Taps.tap(loan.findViewById(R.id.calculator_calc));
		Intent next = shadowOf(loan).getNextStartedActivity();
		assertNotNull("no result screen", next);

		LoanResultActivity result = Robolectric.buildActivity(LoanResultActivity.class, next).setup().get();
		// For 68 the test's name expects a total whose exact value ends in .99 to be shown rounded
		// up to whole units, 1,183,382.00.
		assertEquals("1,183,382.00", ((TextView) result.findViewById(R.id.loan_result_tv_total)).getText().toString());
	}
}
