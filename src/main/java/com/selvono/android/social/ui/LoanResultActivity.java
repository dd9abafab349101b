/*
 * Computes and shows loan repayment results from the intent extras. onCreate parses term, rates,
 * repayment type and category, scales amounts by 10000, then runs computeSchedule. For repayType 0
 * the result is a falling per-month list from computeEqualPrincipal or the combined loop. For
 * repayType 1 it is one fixed payment from the compound-factor formula in computeEqualInstallment
 * or its two-part combined form. Results sit in shared fields that onCreate rounds to cents and
 * shows as a grouped integer part plus a two-digit fraction.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.MonthListAdapter;
import com.selvono.android.social.ui.base.MBaseActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LoanResultActivity extends MBaseActivity {

	private int repayType;// 还款方式
	private int category;// 贷款种类
	/**
	 * Number of monthly periods; it sizes scheduleItems and is the exponent in compoundFactor.
	 */
	private int termMonths;// 贷款期数
	private double annualRate;// 年利率
	/**
	 * Monthly rate for amount1 of a category-2 loan, derived from the Rate1 percent.
	 */
	double firstMonthlyRate;
	private double firstRate;
	/**
	 * The Wan fields hold the amounts as read from the extras; the Yuan fields hold them
	 * multiplied by 10000.
	 */
	private double amount1Wan;
	private double amount1Yuan;
	private double amount2Wan;
	private double amount2Yuan;
	private double amount;// 总贷款
	private double principalYuan;// 还贷本金
	/**
	 * Monthly rate from Rate, used for single loans and for amount2 of a category-2 loan.
	 */
	double monthlyRate;
	double totalPaid;
	double totalInterest;
	double monthlyPayment;
	TextView termMonthsView;
	TextView paymentView;
	TextView totalPaidView;
	TextView totalInterestView;
	TextView monthlyPaymentView;
	LinearLayout resultLayout;
	LinearLayout scheduleLayout;
	ListView scheduleList;
	MonthListAdapter<String> scheduleAdapter;
	String[] scheduleItems;
	DecimalFormat moneyFormat;
	NumberFormat numberFormat;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// All extras except the two int flags arrive as strings; an absent or non-numeric string
		// makes the parse throw, so every key read below must be supplied.
		this.termMonths = Integer.valueOf(bundle.getString("time")).intValue();
		this.annualRate = Float.valueOf(bundle.getString("Rate")).floatValue();
		this.scheduleItems = new String[this.termMonths];
		// Percent per year to fraction per month, evaluated in float: Rate 6.15 gives about
		// 0.005125.
		this.monthlyRate = ((float) this.annualRate / 100.0F / 12.0F);
		this.repayType = bundle.getInt("radio1ischecked");
		this.category = bundle.getInt("catagory");
		// Category 2 takes two amounts with separate rates; any other category takes one amount,
		// so amount 10 becomes 100000.0.
		switch (this.category) {
		case 2:
			this.firstRate = (Float.valueOf(bundle.getString("Rate1"))
					.floatValue());
			this.amount1Wan = (Double.valueOf(bundle.getString("amount1"))
					.doubleValue());
			this.amount1Yuan = (this.amount1Wan * 10000.0D);
			this.amount2Wan = (Double.valueOf(bundle.getString("amount2"))
					.doubleValue());
			this.amount2Yuan = (this.amount2Wan * 10000.0D);
			this.firstMonthlyRate = (this.firstRate / 100.0D / 12.0D);
			break;
		default:
			this.amount = (Double.valueOf(bundle.getString("amount"))
					.doubleValue());
			this.principalYuan = (this.amount * 10000.0D);
			break;
		}

		// Money is shown as NumberFormat's grouped integer part followed by DecimalFormat(".00")
		// of the fraction: 1234.56 gives "1,234" and ".56", joined as "1,234.56".
		this.moneyFormat = new DecimalFormat(".00");
		this.numberFormat = NumberFormat.getInstance(Locale.US);
		// The first call must precede bindResultViews because its repayType 0 branch copies
		// scheduleItems into the list. The second call recomputes the totals; for repayType 1 with
		// category 0 or 1 it also adds another 0.001 to principalYuan.
		computeSchedule();
		bindResultViews();
		computeSchedule();
		this.termMonthsView.setText(String.valueOf(this.termMonths).toString());
		// Totals are rounded to cents before their integer and fraction parts are split.
		this.totalPaid = Math.round(this.totalPaid * 100.0D) / 100.0D;
		this.totalInterest = Math.round(this.totalInterest * 100.0D) / 100.0D;
		this.monthlyPayment = Math.round(this.monthlyPayment * 100.0D) / 100.0D;
		String totalPaidHighStr = this.numberFormat.format((int) this.totalPaid);
		String totalPaidLowStr = this.moneyFormat
				.format(this.totalPaid - (int) this.totalPaid);
		String totalPaidStr = totalPaidHighStr + totalPaidLowStr;
		String totalInterestHighStr = this.numberFormat
				.format((int) this.totalInterest);
		String totalInterestLowStr = this.moneyFormat
				.format(this.totalInterest - (int) this.totalInterest);
		String totalInterestStr = totalInterestHighStr + totalInterestLowStr;
		this.totalPaidView.setText(totalPaidStr);
		this.totalInterestView.setText(totalInterestStr);
		String monthlyPaymentHighStr = this.numberFormat
				.format((int) this.monthlyPayment);
		String monthlyPaymentLowStr = this.moneyFormat
				.format(this.monthlyPayment - (int) this.monthlyPayment);
		String monthlyPaymentStr = monthlyPaymentHighStr
				+ monthlyPaymentLowStr;
		// monthlyPaymentView is looked up only in the repayType 1 branch of bindResultViews, so it
		// is written only when the type is not 0.
		if (this.repayType != 0) {
			this.monthlyPaymentView.setText(monthlyPaymentStr);
		}
		switch (this.category) {
		case 2:
			// Category 2 shows the sum of both amounts as the principal.
			double paymentTwo = Math.round((this.amount1Yuan + this.amount2Yuan) * 100.0D) / 100.0D;
			String paymentHingStrTwo = this.numberFormat
					.format((int) paymentTwo);
			String paymentLowStrTwo = this.moneyFormat.format(
					paymentTwo - (int) paymentTwo)
					.toString();
			paymentView.setText(paymentHingStrTwo + paymentLowStrTwo);
			break;
		default:
			// Rounding to cents drops the 0.001 steps: 100000.002 becomes 100000.0 and shows as
			// "100,000.00".
			this.principalYuan = Math.round(this.principalYuan * 100.0D) / 100.0D;
			String paymentHingStr = this.numberFormat
					.format((int) this.principalYuan);
			String paymentLowStr = this.moneyFormat
					.format(this.principalYuan - (int) this.principalYuan);
			paymentView.setText(paymentHingStr + paymentLowStr);
			break;
		}

	}
	

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		this.finish();
	}
	
	/**
	 * Sets the title by repayType, then shows either the month list (0) or the single-payment
	 * result layout (1). For 0 the list is a copy of scheduleItems, so later writes to that array
	 * do not change it.
	 */
	private void bindResultViews() {
		switch (this.repayType) {
		case 0:
			setTexts(
					null,
					getResources().getString(R.string.loan_repay_method_average),
					null);
			break;
		case 1:
			setTexts(
					null,
					getResources().getString(R.string.loan_repay_method_same),
					null);
			break;
		}
		this.totalPaidView = ((TextView) findViewById(R.id.loan_result_tv_total));
		this.totalInterestView = ((TextView) findViewById(R.id.loan_tv_interest_result));
		this.termMonthsView = ((TextView) findViewById(R.id.loan_tv_term_result));
		this.paymentView = ((TextView) findViewById(R.id.loan_result_tv_principal));
		this.resultLayout = ((LinearLayout) findViewById(R.id.loan_layout_result));
		this.scheduleLayout = ((LinearLayout) findViewById(R.id.loan_layout_schedule));
		switch (this.repayType) {
		case 0:
			this.resultLayout.setVisibility(View.GONE);
			this.scheduleLayout.setVisibility(View.VISIBLE);
			this.scheduleList = ((ListView) findViewById(R.id.loan_lv_schedule));
			List<String> strings = new ArrayList<String>();
			for (int i = 0; i < this.scheduleItems.length; i++) {
				strings.add(this.scheduleItems[i]);
			}
			this.scheduleAdapter = new MonthListAdapter<String>(this, strings);
			this.scheduleList.setAdapter(this.scheduleAdapter);
			break;
		case 1:
			this.resultLayout.setVisibility(View.VISIBLE);
			this.scheduleLayout.setVisibility(View.GONE);
			this.monthlyPaymentView = ((TextView) findViewById(R.id.loan_result_tv_monthly));
		}
	}

	/**
	 * repayType 0 fills scheduleItems with falling monthly payments, and 1 computes one fixed
	 * payment. Any other repay type or category leaves the totals at 0.
	 */
	private void computeSchedule() {
		switch (this.repayType) {
		case 0:
			switch (this.category) {
			case 0:
				computeEqualPrincipal();
				break;
			case 1:
				computeEqualPrincipal();
				break;
			case 2:
				// Each part repays an equal share of its principal monthly and pays interest on
				// its own balance at its own rate. The payment falls by (amount1Yuan *
				// firstMonthlyRate + amount2Yuan * monthlyRate) / termMonths each month.
				double doubleCalNumOne = (this.amount1Yuan + this.amount2Yuan)
						/ this.termMonths;
				double payMentTotal = 0.0D;
				for (int i = 0; i < this.termMonths; i++) {
					double result = this.amount1Yuan * this.firstMonthlyRate
							+ doubleCalNumOne
							+ this.amount2Yuan * this.monthlyRate
							- i
							* (this.amount1Yuan * this.firstMonthlyRate + this.amount2Yuan
									* this.monthlyRate) / this.termMonths;
					// The total adds the unrounded payment; only the stored list entry is rounded.
					payMentTotal += result;
					result = Math.round(result * 100.0D) / 100.0D;
					String monthly = this.moneyFormat.format(result
							- (int) result);
					String monthlys = new StringBuilder().append(
							this.numberFormat.format((int) result)).toString();
					this.scheduleItems[i] = new StringBuilder(
							String.valueOf(monthlys)).append(monthly).toString();
				}
				this.totalPaid = payMentTotal;
				this.totalInterest = (this.totalPaid - (this.amount1Yuan + this.amount2Yuan));
				break;
			}
			break;
		case 1:
			switch (this.category) {
			case 0:
				computeEqualInstallment();
				break;
			case 1:
				computeEqualInstallment();
				break;
			case 2:
				// The fixed payment is the sum of two annuity payments, P * r * F / (F - 1) each:
				// amount1Yuan at firstMonthlyRate and amount2Yuan at monthlyRate.
				double principalCompoundCommercial = compoundFactor(this.monthlyRate);
				double interestCompoundFactor = compoundFactor(this.firstMonthlyRate);
				double principalAmountCommercial = this.amount1Yuan
						* this.firstMonthlyRate * interestCompoundFactor;
				double principalAmountFund = this.amount2Yuan * this.monthlyRate
						* principalCompoundCommercial;
				this.monthlyPayment = (principalAmountFund
						/ (principalCompoundCommercial - 1.0D) + principalAmountCommercial
						/ (interestCompoundFactor - 1.0D));
				this.totalPaid = (this.monthlyPayment * this.termMonths);
				this.totalInterest = (this.totalPaid - (this.amount1Yuan + this.amount2Yuan));
				break;
			}
			break;
		}
	}

	/**
	 * Equal principal each month plus interest on the balance before month i. At 0.005, 120000
	 * over 12 months gives 10000 principal and payments 10600, 10550, down to 10050, falling 50
	 * per month. termMonths 0 runs no month, so totalPaid is 0.
	 */
	private void computeEqualPrincipal() {
		double principalAmount = this.principalYuan / this.termMonths;
		double payMentAmount = 0.0D;
		for (int i = 0; i < this.termMonths; i++) {
			double monthlyPayment = (this.principalYuan - i * principalAmount)
					* this.monthlyRate + principalAmount;
			payMentAmount += monthlyPayment;
			monthlyPayment = Math.round(monthlyPayment * 100.0D) / 100.0D;
			String monthly = this.moneyFormat.format(monthlyPayment
					- (int) monthlyPayment);
			String monthlys = new StringBuilder().append(
					this.numberFormat.format((int) monthlyPayment)).toString();
			this.scheduleItems[i] = new StringBuilder(String.valueOf(monthlys))
					.append(monthly).toString();
		}

		this.totalPaid = payMentAmount;
		this.totalInterest = (this.totalPaid - this.principalYuan);
	}

	/**
	 * Annuity payment P * r * F / (F - 1), with F from compoundFactor. At 0.005, 120000 over 12
	 * months gives F about 1.0617 and a payment of about 10327.97. A zero rate gives F = 1 and a
	 * 0/0 division, so the payment is NaN. principalYuan grows by 0.001 after the totals are set.
	 */
	private void computeEqualInstallment() {
		double principalCompoundFactor = compoundFactor(this.monthlyRate);
		this.monthlyPayment = (this.principalYuan * this.monthlyRate
				* principalCompoundFactor / (principalCompoundFactor - 1.0D));
		this.totalPaid = (this.monthlyPayment * this.termMonths);
		this.totalInterest = (this.totalPaid - this.principalYuan);
		this.principalYuan += 1.0E-003D;
	}

	/**
	 * Returns (1 + monthlyRate) raised to termMonths by repeated multiplication; 0 months gives 1.
	 */
	private double compoundFactor(double monthlyRate) {
		double factor = 1.0D;
		for (int i = 1; i <= this.termMonths; i++) {
			factor *= (1.0D + monthlyRate);
		}
		return factor;
	}

	@Override
	public void onClick(View view) {
	}

	/**
	 * Every view id looked up in bindResultViews must exist in this layout.
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.loan_prepay_result;
	}

	@Override
	public final void reload() {
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}
}
