/*
 * Shows a house's price history as editable rows with an add button. onCreateView inflates the
 * list, onActivityCreated requests the history once the list exists, HistoryPriceCallback fills
 * it, and collectPriceData reads the rows back into comma-joined strings. The container and the
 * current price field are static so that callbacks can reach them, and onDestroy clears both.
 */
package com.selvono.android.social.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.LoupanHistoryPrice;

/**
 * The lint check for fragments with a non-default constructor is turned off because this fragment
 * takes the house and the activity as arguments.
 */
@SuppressLint("ValidFragment")
public final class HistoryPriceFragment extends LocalActivityFragment {
	public static String priceText;
	HouseDetail house;
	Callback<LoupanHistoryPrice> priceCallback;
	View.OnClickListener addClickListener;
	private Button addButton;
	TextView dateView;
	/**
	 * Shared by every instance; it is valid only between onCreateView and onDestroy.
	 */
	static LinearLayout container;
	static EditText priceEdit;
	Activity activity;
	public static String tags = "";
	public static String prices = "";

	/**
	 * Both listeners are created here so that addButton can be bound in onCreateView.
	 */
	public HistoryPriceFragment(HouseDetail house, Activity activity) {
		this.priceCallback = new HistoryPriceCallback(this);
		this.addClickListener = new AddPriceClickListener(this);
		this.house = house;
		this.activity = activity;
	}

	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ModelManager.getInstance().getMessageStore()
				.loadHistoryPrice(getActivity(), this.priceCallback, this.house.getLoupanId());
	}

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.house_detail_price_item, container, false);
		HistoryPriceFragment.container = ((LinearLayout) v.findViewById(R.id.house_dynamic_price_content_container));
		this.addButton = ((Button) v.findViewById(R.id.house_dynamic_price_add));
		this.addButton.setOnClickListener(this.addClickListener);
		return v;
	}

	public final void onResume() {
		super.onResume();
	}

	public final void onPause() {
		super.onPause();
	}

	public final void onDestroy() {
		super.onDestroy();
		HistoryPriceFragment.container = null;
		HistoryPriceFragment.priceEdit = null;
	}

	/**
	 * Appends each row's tag and text with a trailing comma and never resets tags or prices, so
	 * repeated calls accumulate. For rows tagged 5 and 7 holding 100 and 120, one call from empty
	 * gives tags 5,7, and prices 100,120, and container must not be null.
	 */
	public static void collectPriceData() {
		int childCount = container.getChildCount();
		for (int i = 0; i < childCount; i++) {
			HistoryPriceFragment.priceEdit = ((EditText) container.getChildAt(i)
					.findViewById(R.id.house_detail_history_price_content));
			tags = new StringBuilder(String.valueOf(tags)).append(HistoryPriceFragment.priceEdit.getTag()).append(",")
					.toString();
			prices = new StringBuilder(String.valueOf(prices)).append(HistoryPriceFragment.priceEdit.getText())
					.append(",").toString();
		}
	}
}
