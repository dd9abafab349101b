/*
 * Shows a loan rate screen. onCreate builds a fixed rate table indexed by row, type slot and term
 * column, spreads the sparse seed values across all term columns, and stores every cell as a
 * string in paymentTable. Both radio groups report to onCheckedChanged. It sets loanTypeIndex and
 * rateRow, toggles which result layouts are visible and rereads the table through
 * refreshMonthlyPayment or refreshBothPayments. paymentTable must hold the filled strings before
 * either refresh runs. The calculate button gets a listener built with an intent for
 * LoanResultActivity and three input fields.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ListPickerDialog;

public class LoanActivity extends MBaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	private RadioGroup loanTypeGroup;
	private Button calcButton;
	private RadioGroup termGroup;
	int loanTypeIndex = 0;
	/**
	 * Middle index into paymentTable, where 1 and 2 pick the two type slots; onCheckedChanged sets
	 * it to 1 or 2.
	 */
	int rateRow = 1;// 行
	/**
	 * Read as termColumn + 1, so the default 19 selects term column 20 of the table.
	 */
	int termColumn = 19;// 列
	/**
	 * Read as rowOffset + 1, so the default 0 selects table row 1; no code shown here changes it.
	 */
	int rowOffset = 0; // 行的偏移量
	/**
	 * Set by onCheckedChanged: 1 for the interest-and-principal button, 0 for the interest button.
	 */
	int repayMethod = 1;// 还款方式代码
	int selectedIndex;
	String[][][] paymentTable;
	Toast toast;
	String amountLabel;
	String periodLabel;
	String termLabel;
	String rateLabel;
	String unitLabel;
	String unitName;
	String[] termNames;
	ListPickerDialog ratePicker;

	TextView principalView;
	TextView monthlyPaymentView;
	TextView totalView;
	TextView interestView;
	LinearLayout fixedLayout;
	LinearLayout principalLayout;
	LinearLayout equalInstallmentLayout;

	/**
	 * Starts this screen from the given activity, then passes the push-left mode to
	 * UIHelper.animSwitchActivity after startActivity has been called.
	 */
	public static void startLoanActivity(Activity context) {
		context.startActivity(new Intent(context, LoanActivity.class));
		UIHelper.animSwitchActivity(context,
				AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTexts(
				null,
				getResources().getString(
						R.string.loan_tool), null);		
		// Each table dimension is one larger than these counts, so rows and term columns are
		// addressed from 1 to 30; index 0 of every dimension is never filled.
		int columnCount = 30;
		int rowCount = 30;
		principalView = (TextView) findViewById(R.id.loan_tv_principal_result);
		monthlyPaymentView = (TextView) findViewById(R.id.loan_tv_monthly_principal_result);
		totalView = (TextView) findViewById(R.id.loan_tv_total_result);
		loanTypeGroup = (RadioGroup) findViewById(R.id.loan_rg_loan_types);
		termGroup = (RadioGroup) findViewById(R.id.loan_rg_repay_method);
		// Both groups share one listener, which tells them apart by the checked button id.
		termGroup.setOnCheckedChangeListener(this);
		loanTypeGroup.setOnCheckedChangeListener(this);
		monthlyPaymentView = (TextView) findViewById(R.id.loan_tv_monthly_principal_result);
		// The starting visibility matches the commercial case in onCheckedChanged: single monthly
		// view and principal layout shown, the other two hidden.
		monthlyPaymentView.setVisibility(View.VISIBLE);
		fixedLayout = (LinearLayout) findViewById(R.id.loan_fixed_interest);
		fixedLayout.setVisibility(View.GONE);
		principalLayout = (LinearLayout) findViewById(R.id.loan_layout_interest_principal);
		principalLayout.setVisibility(View.VISIBLE);
		equalInstallmentLayout = (LinearLayout) findViewById(R.id.loan_layout_equal_installment);
		equalInstallmentLayout.setVisibility(View.GONE);

		LinearLayout yearNumLayout = (LinearLayout) findViewById(R.id.loanYearNumSelector);
		yearNumLayout.setOnClickListener(new LoanYearClickListener(this));

		LinearLayout yearRateLayout = (LinearLayout) findViewById(R.id.loanYearRateSelector);
		yearRateLayout.setOnClickListener(new LoanRateClickListener(this));
		this.paymentTable = new String[1 + rowCount][3][1 + columnCount];
		// 利率表
		double[][][] paidTable = new double[1 + rowCount][3][1 + columnCount];
		// The shared field takes the array reference before any value is written. The assignments
		// and fill loops below are therefore also seen through LoanRateTable.rateTable.
		LoanRateTable.rateTable = paidTable;
		// Seeds: for rows 1 to 20, type 1 gets columns 1, 3, 5 and 10; rows 21 to 27 get only 5
		// and 10; type 2 always gets 5 and 10. Rows 28 to 30 get no seeds and stay 0.0.
		paidTable[1][1][1] = 5.6;
		paidTable[1][1][3] = 6.0;
		paidTable[1][1][5] = 6.0;
		paidTable[1][1][10] = 6.15;

		paidTable[1][2][5] = 3.75;
		paidTable[1][2][10] = 4.25;
		paidTable[2][1][1] = 6.16;
		paidTable[2][1][3] = 6.60;
		paidTable[2][1][5] = 6.60;
		paidTable[2][1][10] = 6.77;

		paidTable[2][2][5] = 4.125;
		paidTable[2][2][10] = 4.675;
		paidTable[3][1][1] = 4.76;
		paidTable[3][1][3] = 5.10;
		paidTable[3][1][5] = 5.10;
		paidTable[3][1][10] = 5.23;

		paidTable[3][2][5] = 3.1875;
		paidTable[3][2][10] = 3.6125;
		paidTable[4][1][1] = 3.92;
		paidTable[4][1][3] = 4.20;
		paidTable[4][1][5] = 4.20;
		paidTable[4][1][10] = 4.31;

		paidTable[4][2][5] = 2.625;
		paidTable[4][2][10] = 2.975;
		paidTable[5][1][1] = 6.00;
		paidTable[5][1][3] = 6.15;
		paidTable[5][1][5] = 6.40;
		paidTable[5][1][10] = 6.55;

		paidTable[5][2][5] = 4.00;
		paidTable[5][2][10] = 4.50;
		paidTable[6][1][1] = 6.60;
		paidTable[6][1][3] = 6.77;
		paidTable[6][1][5] = 7.04;
		paidTable[6][1][10] = 7.205;

		paidTable[6][2][5] = 4.00;
		paidTable[6][2][10] = 4.50;
		paidTable[7][1][1] = 5.44;
		paidTable[7][1][3] = 5.44;
		paidTable[7][1][5] = 5.44;
		paidTable[7][1][10] = 5.5675;

		paidTable[7][2][5] = 4.00;
		paidTable[7][2][10] = 4.50;
		paidTable[8][1][1] = 4.48;
		paidTable[8][1][3] = 4.48;
		paidTable[8][1][5] = 4.48;
		paidTable[8][1][10] = 4.585;

		paidTable[8][2][5] = 4.00;
		paidTable[8][2][10] = 4.50;
		paidTable[9][1][1] = 7.315;
		paidTable[9][1][3] = 7.315;
		paidTable[9][1][5] = 7.315;
		paidTable[9][1][10] = 7.48;

		paidTable[9][2][5] = 4.20;
		paidTable[9][2][10] = 4.70;
		paidTable[10][1][1] = 5.6525;
		paidTable[10][1][3] = 5.6525;
		paidTable[10][1][5] = 5.6525;
		paidTable[10][1][10] = 5.780;

		paidTable[10][2][5] = 4.20;
		paidTable[10][2][10] = 4.70;
		paidTable[11][1][1] = 6.650;
		paidTable[11][1][3] = 6.650;
		paidTable[11][1][5] = 6.650;
		paidTable[11][1][10] = 6.800;

		paidTable[11][2][5] = 4.20;
		paidTable[11][2][10] = 4.70;
		paidTable[12][1][1] = 7.590;
		paidTable[12][1][3] = 7.590;
		paidTable[12][1][5] = 7.590;
		paidTable[12][1][10] = 7.755;

		paidTable[12][2][5] = 4.45;
		paidTable[12][2][10] = 4.90;
		paidTable[13][1][1] = 5.865;
		paidTable[13][1][3] = 5.865;
		paidTable[13][1][5] = 5.865;
		paidTable[13][1][10] = 5.9925;

		paidTable[13][2][5] = 4.45;
		paidTable[13][2][10] = 4.90;
		paidTable[14][1][1] = 6.900;
		paidTable[14][1][3] = 6.900;
		paidTable[14][1][5] = 6.900;
		paidTable[14][1][10] = 7.050;

		paidTable[14][2][5] = 4.45;
		paidTable[14][2][10] = 4.90;
		paidTable[15][1][1] = 7.315;
		paidTable[15][1][3] = 7.315;
		paidTable[15][1][5] = 7.315;
		paidTable[15][1][10] = 7.480;

		paidTable[15][2][5] = 4.20;
		paidTable[15][2][10] = 4.70;
		paidTable[16][1][1] = 5.6525;
		paidTable[16][1][3] = 5.6525;
		paidTable[16][1][5] = 5.6525;
		paidTable[16][1][10] = 5.780;

		paidTable[16][2][5] = 4.20;
		paidTable[16][2][10] = 4.70;
		paidTable[17][1][1] = 6.650;
		paidTable[17][1][3] = 6.650;
		paidTable[17][1][5] = 6.650;
		paidTable[17][1][10] = 6.800;

		paidTable[17][2][5] = 4.20;
		paidTable[17][2][10] = 4.70;
		paidTable[18][1][1] = 7.095;
		paidTable[18][1][3] = 7.095;
		paidTable[18][1][5] = 7.095;
		paidTable[18][1][10] = 7.260;

		paidTable[18][2][5] = 4.00;
		paidTable[18][2][10] = 4.50;
		paidTable[19][1][1] = 5.4825;
		paidTable[19][1][3] = 5.4825;
		paidTable[19][1][5] = 5.4825;
		paidTable[19][1][10] = 5.610;

		paidTable[19][2][5] = 4.00;
		paidTable[19][2][10] = 4.50;
		paidTable[20][1][1] = 6.450;
		paidTable[20][1][3] = 6.450;
		paidTable[20][1][5] = 6.450;
		paidTable[20][1][10] = 6.600;

		paidTable[20][2][5] = 4.00;
		paidTable[20][2][10] = 4.50;
		// From row 21 on, type 1 has no column 1 or 3 seed; the fill loops for rows 18 and up copy
		// only from columns 5 and 10, so none is needed.
		paidTable[21][1][5] = 6.556;
		paidTable[21][1][10] = 6.754;

		paidTable[21][2][5] = 3.50;
		paidTable[21][2][10] = 4.05;
		paidTable[22][1][5] = 5.960;
		paidTable[22][1][10] = 6.140;

		paidTable[22][2][5] = 3.50;
		paidTable[22][2][10] = 4.05;
		paidTable[23][1][5] = 5.066;
		paidTable[23][1][10] = 5.219;

		paidTable[23][2][5] = 3.50;
		paidTable[23][2][10] = 4.05;
		paidTable[24][1][5] = 6.340;
		paidTable[24][1][10] = 6.530;

		paidTable[24][2][5] = 3.33;
		paidTable[24][2][10] = 3.87;
		paidTable[25][1][5] = 5.760;
		paidTable[25][1][10] = 5.940;

		paidTable[25][2][5] = 3.33;
		paidTable[25][2][10] = 3.87;
		paidTable[26][1][5] = 4.900;
		paidTable[26][1][10] = 5.050;

		paidTable[26][2][5] = 3.33;
		paidTable[26][2][10] = 3.87;
		paidTable[27][1][5] = 4.030;
		paidTable[27][1][10] = 4.160;

		paidTable[27][2][5] = 3.33;
		paidTable[27][2][10] = 3.87;
		// Same shape as paidTable; receives the string form of each rate.
		String[][][] paymentStr = new String[1 + rowCount][3][1 + columnCount];

		// 初始化paidTable数组
		for (int i = 1; i < 18; i++) {
			// Rows 1 to 17, type 1: columns 2 and 3 take column 3's value, while column 1 keeps
			// its own, so row 1 keeps 5.6 in column 1 and has 6.0 in columns 2 and 3.
			for (int k = 2; k < 4; k++) {
				paidTable[i][1][k] = paidTable[i][1][3];
			}
		}
		// Columns 4 and 5 take column 5's value; row 1 gets 6.0.
		for (int i = 1; i < 18; i++) {
			for (int k = 4; k < 6; k++) {
				paidTable[i][1][k] = paidTable[i][1][5];
			}
		}
		// Columns 6 to 30 take column 10's value, so row 1 reads 6.15 from column 6 up, including
		// column 20, which the screen shows by default.
		for (int i = 1; i < 18; i++) {
			for (int k = 6; k < 31; k++) {
				paidTable[i][1][k] = paidTable[i][1][10];
			}
		}
		// Type 2 of every row: columns 1 to 5 copy column 5, so row 1 gets 3.75 there.
		for (int i = 1; i < 31; i++) {
			for (int k = 1; k < 6; k++) {
				paidTable[i][2][k] = paidTable[i][2][5];
			}
		}
		// Type 2 columns 6 to 30 copy column 10, so row 1 gets 4.25 there, including the default
		// column 20.
		for (int i = 1; i < 31; i++) {
			for (int k = 6; k < 31; k++) {
				paidTable[i][2][k] = paidTable[i][2][10];
			}
		}
		// Rows 18 to 30 of type 1 use only the 5 and 10 seeds, so columns 1 to 3 of rows 18 to 20
		// are overwritten with the column 5 value.
		for (int i = 18; i < 31; i++) {
			for (int k = 1; k < 6; k++) {
				paidTable[i][1][k] = paidTable[i][1][5];
			}
		}
		for (int i = 18; i < 31; i++) {
			for (int k = 6; k < 31; k++) {
				paidTable[i][1][k] = paidTable[i][1][10];
			}
		}
		// Converts rows 1 to 29, types 1 and 2, columns 1 to 30. String.valueOf gives forms such
		// as "6.15", and unseeded rows 28 and 29 give "0.0". Row 30 and every index 0 stay null.
		for (int i = 1; i < 30; i++) {
			for (int j = 1; j < 3; j++) {
				for (int a = 1; a < 31; a++) {
					paymentStr[i][j][a] = String.valueOf(paidTable[i][j][a])
							.toString();
				}
			}
		}
		// The refresh on the next line must come after this assignment, or it would read the null
		// cells of the table allocated above.
		this.paymentTable = paymentStr;
		refreshMonthlyPayment();
		this.termNames = getResources().getStringArray(R.array.loan_terms);
		this.calcButton = (Button) findViewById(R.id.calculator_calc);
		// The intent for LoanResultActivity is built here and handed only to the submit listener,
		// along with the three input fields.
		Intent i = new Intent(this, LoanResultActivity.class);
		final EditText benInput = (EditText) findViewById(R.id.benInputNum);
		findViewById(R.id.loan_rb_repay_interest_and_principal);
		final EditText benInput1 = (EditText) findViewById(R.id.benInputNum1);
		final EditText benInput2 = (EditText) findViewById(R.id.benInputNum2);
		this.calcButton.setOnClickListener(new LoanSubmitClickListener(this, i,
				 benInput1, benInput2, benInput));
	}

	/**
	 * Formats the cell at row rowOffset + 1, type rateRow, column termColumn + 1 into
	 * loan_monthly_principle. With the defaults that is paymentTable[1][1][20], "6.15"; with
	 * rateRow 2 it is "4.25".
	 */
	final void refreshMonthlyPayment() {
		String monthlyPayment = getString(R.string.loan_monthly_principle,
				new Object[] { paymentTable[(rowOffset + 1)][rateRow][(termColumn + 1)] });
		monthlyPaymentView.setText(monthlyPayment);
	}

	/**
	 * principalView gets the rateRow cell and totalView the cell one type slot lower. rateRow must
	 * be at least 2 for rateRow - 1 to land on a filled slot; the combination case sets 2, giving
	 * "4.25" and "6.15" by default.
	 */
	final void refreshBothPayments() {
		String monthlyPayment = getString(R.string.loan_monthly_payment,
				new Object[] { paymentTable[(rowOffset + 1)][rateRow][(termColumn + 1)] });
		String totalPayment = getString(R.string.loan_total_payment,
				new Object[] { paymentTable[(rowOffset + 1)][(rateRow - 1)][(termColumn + 1)] });
		this.principalView.setText(monthlyPayment);
		this.totalView.setText(totalPayment);
	}

	/**
	 * Loan-type buttons set loanTypeIndex and rateRow, switch layouts and refresh the displayed
	 * rate; fund and combination both use rateRow 2. Repay-method buttons only change repayMethod
	 * and refresh nothing.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.loan_rb_loan_commercial:
			this.loanTypeIndex = 0;
			this.rateRow = 1;
			this.monthlyPaymentView.setVisibility(View.VISIBLE);
			this.fixedLayout.setVisibility(View.GONE);
			this.principalLayout.setVisibility(View.VISIBLE);
			this.equalInstallmentLayout.setVisibility(View.GONE);
			refreshMonthlyPayment();
			break;
		case R.id.loan_rb_loan_fund:
			this.loanTypeIndex = 1;
			this.rateRow = 2;
			this.monthlyPaymentView.setVisibility(View.VISIBLE);
			this.fixedLayout.setVisibility(View.GONE);
			this.principalLayout.setVisibility(View.VISIBLE);
			this.equalInstallmentLayout.setVisibility(View.GONE);
			refreshMonthlyPayment();
			break;
		// Combination hides the single monthly view and shows the fixed and equal-installment
		// layouts, so it refreshes through refreshBothPayments instead.
		case R.id.loan_rb_loan_combination:
			this.loanTypeIndex = 2;
			this.rateRow = 2;
			this.monthlyPaymentView.setVisibility(View.GONE);
			this.fixedLayout.setVisibility(View.VISIBLE);
			this.principalLayout.setVisibility(View.GONE);
			this.equalInstallmentLayout.setVisibility(View.VISIBLE);
			refreshBothPayments();
			break;
		case R.id.loan_rb_repay_interest_and_principal:
			this.repayMethod = 1;
			break;
		case R.id.loan_rb_repay_interest:
			this.repayMethod = 0;
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}

	}

	/**
	 * Every view id looked up in onCreate must exist in this layout.
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.loan_prepay;
	}

	@Override
	public final void reload() {
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}
}
