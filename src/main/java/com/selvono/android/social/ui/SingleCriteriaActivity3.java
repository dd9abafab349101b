/*
 * Shows a single-choice list of search criteria, chosen by the "Type" extra, and returns the
 * tapped row to the caller as a HashMap under the "result" extra. For types 0 to 3, onCreate
 * builds the rows at once, from string arrays or from the current city's districts. Each row is a
 * map with "name", plus "id" for districts, and it gets "isSelected"="T" when its name equals the
 * text SearchCriteriaHelper holds for that criterion. Types 4 and 5 show a wait dialog, start a
 * load with a callback object and return early. A tap adds per-type keys to the row, sets
 * RESULT_OK and finishes with a slide-out animation.
 */
package com.selvono.android.social.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.District;
import com.selvono.android.social.ui.adapter.CheckableListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleCriteriaActivity3 extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleView;

	private TextView backButton;

	/**
	 * Which list is shown, read from the "Type" extra: 0 district, 1 price, 2 status, 3 order, 4
	 * property type, 5 tag; -1 means the extra was absent.
	 */
	private int criteriaType;
	/**
	 * Read from "TradeType" with default 0; only the value 2 changes anything, by switching
	 * loadPriceItems to the rent price labels.
	 */
	private int tradeType;
	/**
	 * Price labels last loaded by loadPriceItems; a row's position in this array is the index
	 * later used for the min and max price arrays.
	 */
	private String[] options;

	ListView listView;
	CheckableListAdapter adapter;
	ProgressDialog progressDialog;
	/**
	 * Row maps handed to the adapter; onItemClick edits these same maps before returning one of
	 * them.
	 */
	List<HashMap<String, String>> items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_single_selection_list);
		titleView = (TextView) findViewById(R.id.title_text);

		backButton = (TextView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);

		Intent i = this.getIntent();
		this.criteriaType = i.getIntExtra("Type", -1);

		if (criteriaType == -1) {
			finish();
		}

		tradeType = i.getIntExtra("TradeType", 0);
		this.listView = (ListView) findViewById(android.R.id.list);

		switch (criteriaType) {
		case 5:
			titleView.setText(R.string.tag_text);
			// The return below skips the shared adapter setup at the end of onCreate, so the list
			// has no adapter until the load callback supplies the rows.
			progressDialog = UIHelper.show4Wait(this, 2, "正在加载，请稍候", true, null);
			ModelManager.getInstance().getMessageStore().loadTagTypes(this,
					new SingleCriteria3TagTypeCallback(this));
			// 列表由回调填充
			return;
		case 4:// 物业类型
			titleView.setText(R.string.property_type_text);
			progressDialog = UIHelper.show4Wait(this, 2, "正在加载，请稍候", true, null);
			ModelManager.getInstance().getMessageStore().loadLoupanTypes(this,
					new SingleCriteria3LoupanTypeCallback(this), 0);
			return;
		case 1:// 价格
			titleView.setText(R.string.single_price_text);
			items = loadPriceItems();
			break;
		case 2:// 状态
			titleView.setText(R.string.single_status_text);
			items = loadStatusItems();
			break;
		case 3:// 排序
			titleView.setText(R.string.single_order_text);
			items = loadOrderItems();
			break;
		case 0:// 行政区
			titleView.setText(R.string.single_district_text);
			// Saved district text, compared by exact string equality with each row name, so at
			// most the matching rows are pre-checked.
			String tempCriteria = SearchCriteriaHelper.getInstance()
					.getSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT_TXT);

			List<HashMap<String, String>> districts = new ArrayList<HashMap<String, String>>();

			// 获取城市的所有行政区
			City city = ModelManager.getInstance().getMessageStore().getCurrentCity();

			// The "all" row is added first with id "0", so position 0 always means the whole city.
			String districtAll = getApplicationContext().getResources().getString(R.string.all);

			// 全城
			HashMap<String, String> districtItem = new HashMap<String, String>();
			districtItem.put("name", districtAll);
			districtItem.put("id", "0");

			if (tempCriteria.equals(districtAll)) {
				districtItem
						.put("isSelected", "T");
			}

			districts.add(districtItem);

			for (District d : city
					.getDistricts()) {

				int id = d.getId();

				// Districts whose id is 0 are skipped so the synthetic "all" row stays the only
				// row with id "0".
				if (id == 0) {
					continue;
				}

				districtItem = new HashMap<String, String>();
				districtItem.put("name", d.getName());
				districtItem.put("id", d.getId() + "");
				if (tempCriteria.equals(d.getName())) {
					districtItem.put(
							"isSelected", "T");
				}
				districts.add(districtItem);
			}

			items = districts;
			break;
		}

		// Reached only for types 0 to 3, because types 4 and 5 returned above.
		adapter = new CheckableListAdapter(this.getLayoutInflater(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 加载价格列表
	 */
	private List<HashMap<String, String>> loadPriceItems() {
		String tempCriteria = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CONDITION_PRICE_TXT);

		List<HashMap<String, String>> prices = new ArrayList<HashMap<String, String>>();

		// A trade type of 2 selects the rent labels; any other value, including the default 0,
		// selects the sale labels.
		if (tradeType == 2) {
			options = this.getResources().getStringArray(
					R.array.prop_single_price_items_rent);
		} else {
			options = this.getResources().getStringArray(
					R.array.prop_single_price_items);
		}

		for (String t : options) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("name", t);
			// Exact match marks the row: if the saved price text equals the second label, only
			// that row gets "isSelected"="T".
			if (tempCriteria.equals(t)) {
				item.put("isSelected",
						"T");
			}
			prices.add(item);
		}

		return prices;
	}

	/**
	 * 加载状态列表
	 */
	private List<HashMap<String, String>> loadStatusItems() {
		String tempCriteria = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CONDITION_STATUS_TXT);

		List<HashMap<String, String>> status = new ArrayList<HashMap<String, String>>();

		for (String t : this.getResources().getStringArray(
				R.array.prop_single_status_items)) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("name", t);

			if (tempCriteria.equals(t)) {
				item.put("isSelected",
						"T");
			}
			status.add(item);
		}
		return status;
	}

	/**
	 * 加载排序列表
	 */
	private List<HashMap<String, String>> loadOrderItems() {
		String tempCriteria = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CONDITION_ORDER_TXT);

		List<HashMap<String, String>> orders = new ArrayList<HashMap<String, String>>();

		for (String t : this.getResources().getStringArray(
				R.array.prop_order_mode_items)) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("name", t);

			if (tempCriteria.equals(t)) {
				item.put("isSelected",
						"T");
			}
			orders.add(item);
		}
		return orders;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super so the right-slide exit animation replaces the default one; the back
		// button also routes here, so both exits look the same.
		overridePendingTransition(R.anim.no_anim, R.anim.out_to_right_anim);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			this.onBackPressed();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 选中
		Handler h = new Handler();
		// The runnable is posted, so it runs only after this method, including the finish() below,
		// has returned.
		h.post(new SingleCriteria3SelectRunnable(this, position));

		switch (criteriaType) {
		case 4: {// 物业类型
			Intent intentResult = new Intent();
			// The adapter's own row map is returned, so the keys added in the cases below also
			// change the row held by the adapter.
			HashMap<String, String> ntype = (HashMap<String, String>) adapter
					.getItem(position);
			intentResult.putExtra("result", ntype);
			this.setResult(RESULT_OK, intentResult);
			break;
		}
		case 5: {// 物业标签
			Intent intentResult = new Intent();
			HashMap<String, String> ntype = (HashMap<String, String>) adapter
					.getItem(position);
			intentResult.putExtra("result", ntype);
			this.setResult(RESULT_OK, intentResult);
			break;
		}
		case 3: {// 排序
			Intent intentResult = new Intent();
			HashMap<String, String> order = (HashMap<String, String>) adapter
					.getItem(position);
			// The zero-based position is added as the order value, e.g. the third row gives
			// "order"="2".
			order.put("order", position + "");
			intentResult.putExtra("result", order);
			this.setResult(RESULT_OK, intentResult);
			break;
		}
		case 2: {// 状态
			Intent intentResult = new Intent();
			HashMap<String, String> status = (HashMap<String, String>) adapter
					.getItem(position);
			status.put("status", position + "");
			intentResult.putExtra("result", status);
			this.setResult(RESULT_OK, intentResult);
			break;
		}
		case 1: {
			Intent intentResult = new Intent();
			HashMap<String, String> price = (HashMap<String, String>) adapter
					.getItem(position);

			// Min and max are picked by the same position as the label, e.g. position 2 sends
			// min[2] and max[2]; both arrays need at least as many entries as there are labels.
			int[] min = getApplicationContext().getResources().getIntArray(
					R.array.prop_price_min_value);
			int[] max = getApplicationContext().getResources().getIntArray(
					R.array.prop_price_max_value);

			price.put("minPrice", min[position] + "");
			price.put("maxPrice", max[position] + "");

			intentResult.putExtra("result", price);

			this.setResult(RESULT_OK, intentResult);

			break;
		}
		case 0: // 返回行政区
			Intent intentResult = new Intent();
			// The district row already holds "name" and "id", so it is returned unchanged; tapping
			// the first row returns id "0".
			HashMap<String, String> district = (HashMap<String, String>) adapter.getItem(position);

			intentResult.putExtra("result", district);
			this.setResult(RESULT_OK, intentResult);
			break;
		}
		// setResult in the case above must come before this finish for the caller to receive the
		// row.
		finish();
		overridePendingTransition(R.anim.no_anim, R.anim.out_to_right_anim);
	}

}
