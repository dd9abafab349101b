package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job D21: the mortgage calculator hands the amount and the rate of the chosen term to the result
 * screen; with no amount it stays where it is.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorTest {

	@Test
	public void anAmountOpensTheResultWithTheChosenRate() {
		LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
		((EditText) loan.findViewById(R.id.benInputNum)).setText("100");
		loan.findViewById(R.id.calculator_calc).performClick();

		Intent result = shadowOf(loan).getNextStartedActivity();
		assertEquals(LoanResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("100", result.getStringExtra("amount"));
		assertEquals(loan.paymentTable[loan.rowOffset + 1][loan.rateRow][loan.termColumn + 1],
				result.getStringExtra("Rate"));
	}

	@Test
	public void noAmountStartsNothing() {
		LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
		loan.findViewById(R.id.calculator_calc).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(shadowOf(loan).getNextStartedActivity());
	}
}
