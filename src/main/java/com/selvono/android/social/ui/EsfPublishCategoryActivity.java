/*
 * Shows the publish categories as one inflated row each inside category_container; each row
 * carries its category id both as its tag and as the argument of its
 * PublishCategorySelectListener. The header's back view returns through onBackPressed.
 */
package com.selvono.android.social.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseLoadingActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 房源类型
 * @category com.selvono.android.social.ui
 */
public class EsfPublishCategoryActivity extends BaseLoadingActivity implements OnClickListener {
	private TextView backView;

	private LinearLayout categoryContainer;

	private TextView titleView;
	/**
	 * Lint suggests a SparseArray when keys are Integers; the annotation silences that.
	 */
	@SuppressLint("UseSparseArrays")
	private LinkedHashMap<Integer, String> pendingCategories = new LinkedHashMap<Integer, String>();
	/**
	 * LinkedHashMap keeps insertion order, so rows appear in the order the categories are put.
	 */
	private LinkedHashMap<Integer, String> categories = new LinkedHashMap<Integer, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.esf_real_publish_category_item);

		titleView = (TextView) findViewById(R.id.ht_tv_title);
		titleView.setText("选择发布类别");
		
		backView = (TextView) findViewById(R.id.ht_btn_back);
		backView.setOnClickListener(this);

		categoryContainer = (LinearLayout) findViewById(R.id.category_container);

		categories.clear();
		
		// Each key is the id handed to the row's click listener and set as its tag; each value is
		// the label shown.
		categories.put(1000000007,"出售");
		categories.put(1000000008,"出租");

		final LinearLayout container = categoryContainer;
		for (Map.Entry<Integer, String> entry : categories.entrySet()) {
			int itemId = entry.getKey();
			String itemName = entry.getValue();
			String logMessage = "layout：" + itemName;
			View categoryItem = getLayoutInflater().inflate(R.layout.esf_real_choice_type_item, null);
			TextView categoryNameView = (TextView) categoryItem.findViewById(R.id.category_item_txt);
			categoryItem.setTag(itemId);
			categoryNameView.setText(itemName);
			categoryItem.setOnClickListener(new PublishCategorySelectListener(EsfPublishCategoryActivity.this,itemId));
			// Passing the current child count appends each row after anything the container
			// already holds.
			container.addView(categoryItem, container.getChildCount());
		}

	}

	static void handleCategory(int category) {
		switch (category) {
		default:
			return;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ht_btn_back:
			onBackPressed();
			break;
		}

	}

	

}
