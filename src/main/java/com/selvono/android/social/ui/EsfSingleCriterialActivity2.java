/*
 * Shows one list of search options for the "Type" extra (area, price, floor area or order by
 * title) and returns the tapped row as the "result" extra. Types 0 to 2 save each choice in the
 * private "esfCriterial" SharedPreferences, and on the next opening they check the row whose saved
 * index matches. Area rows come from the "areaList" extra when the current city's name appears in
 * a fixed set of city names, and otherwise from the current City's districts. Price and floor-area
 * rows are fixed "min-max" ranges that onItemClick splits into bounds. Order rows come from a
 * string array and are checked by matching the text held in SearchCriteriaHelper.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import com.selvono.android.social.model.entity.EsfRealPublishQYEntity;
import com.selvono.android.social.ui.adapter.CheckableListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单个条件选择主Activity
 */

public class EsfSingleCriterialActivity2 extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleView;
	private TextView backButton;

	private int criteriaType; // 条件类型
	private Resources resources;
	/**
	 * Rows built in onCreate for types 0 to 2; the order and district cases return their own local
	 * lists instead.
	 */
	List<HashMap<String, String>> optionList;
	private ListView listView; // 类型选项
	CheckableListAdapter adapter;// 条件适配器

	List<HashMap<String, String>> items; // 类型列表数据
	
	private SharedPreferences prefs;
	private String savedAreaCode;// 当前选择的区域值
	private String savedAreaName;// 当前选择的区域名称
	/**
	 * One field shared by types 0 to 2. It is loaded from "areaPosition", "pricePosition" or
	 * "mjPosition" with default 0, so the first opening checks row 0.
	 */
	private int savedPosition ;// 当前选择的索引
	private String savedMinPrice ;// 当前选择的最小值
	private String savedMaxPrice ;// 当前选择的最大值
	private String savedPriceName ;// 当前选择的价格范围名称
	private String savedMinArea;// 当前选择的最小面积
	private String savedMaxArea;// 当前选择的最大面积
	private String savedAreaSizeName;// 当前选择的面积范围名称
	
	private String cityName="";// 当前城市名
	/**
	 * The names are appended with no separator, so the test in onCreate is a substring match on
	 * one joined string; an empty city name also matches.
	 */
	private StringBuilder cityNames = new StringBuilder();// 地级市名
	public List<EsfRealPublishQYEntity> areaEntities = new ArrayList<EsfRealPublishQYEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.esf_criterial_main);
		resources = this.getResources();
		titleView = (TextView) this.findViewById(R.id.title_text);
		backButton = (TextView) this.findViewById(R.id.title_btn_left);
		backButton.setOnClickListener(this);
		prefs = getSharedPreferences("esfCriterial", MODE_PRIVATE);
		// The current city is read once here and serves only the name test below;
		// buildDistrictOptions fetches it again for the district rows.
		cityName = ModelManager.getInstance().getMessageStore().getCurrentCity().getName();
		cityNames.append("福州");
		cityNames.append("宁德");
		cityNames.append("莆田");
		cityNames.append("泉州");
		cityNames.append("厦门");
		cityNames.append("漳州");
		cityNames.append("龙岩");
		cityNames.append("三明");
		cityNames.append("南平");
		final Intent intent = this.getIntent();
		criteriaType = intent.getIntExtra("Type", -1);
		// Replaces the empty initial list with the caller's "areaList" extra. It is only read for
		// type 0 when the city name matches.
		areaEntities = (List<EsfRealPublishQYEntity>) intent.getSerializableExtra("areaList");
		if (criteriaType == -1) {
			finish();
		}

		listView = (ListView) findViewById(android.R.id.list);
		switch (criteriaType) {
		case 0:
			savedAreaCode = prefs.getString("areaCode","");
			savedAreaName = prefs.getString("areaName","");
			savedPosition = prefs.getInt("areaPosition", 0);
			titleView.setText("区域");
			if(cityNames.toString().contains(cityName)){
				optionList = new ArrayList<HashMap<String,String>>();
				HashMap<String, String> optionItem0 = new HashMap<String, String>();
				// Row 0 means no restriction and carries an empty value; each area row carries its
				// entity id as "value".
				optionItem0.put("name", "不限");
				optionItem0.put("isSelected", "F");
				optionItem0.put("value", "");
				optionList.add(optionItem0);
				for (int i = 0; i < areaEntities.size(); i++) {
					HashMap<String, String> optionItem = new HashMap<String, String>();
					optionItem.put("name", areaEntities.get(i).getName());
					optionItem.put("isSelected", "F");
					optionItem.put("value", areaEntities.get(i).getId());
					optionList.add(optionItem);
				}
				// The selection is restored by index; an index beyond the list size leaves no row
				// checked. A changed entity list can shift which row is checked.
				if (savedPosition < optionList.size()) {
					optionList.get(savedPosition).put("isSelected", "T");
				}
				items = optionList;
				
			}else{
				// For other cities, rows come from the City's districts. savedPosition is already
				// loaded above, which buildDistrictOptions relies on to check a row.
				items = buildDistrictOptions();
			}
			break;
		case 1:
			savedMinPrice = prefs.getString("minPrice","");
			savedMaxPrice = prefs.getString("maxPrice","");
			savedPriceName = prefs.getString("priceName","");
			savedPosition = prefs.getInt("pricePosition", 0);
			titleView.setText("价格");
			
			// Eleven fixed rows. Each "value" is a "min-max" pair in the same units as its label,
			// and row 0 has an empty value.
			optionList = new ArrayList<HashMap<String,String>>();
			HashMap<String, String> optionItem0 = new HashMap<String, String>();
			HashMap<String, String> optionItem1 = new HashMap<String, String>();
			HashMap<String, String> optionItem2 = new HashMap<String, String>();
			HashMap<String, String> optionItem3 = new HashMap<String, String>();
			HashMap<String, String> optionItem4 = new HashMap<String, String>();
			HashMap<String, String> optionItem5 = new HashMap<String, String>();
			HashMap<String, String> optionItem6 = new HashMap<String, String>();
			HashMap<String, String> optionItem7 = new HashMap<String, String>();
			HashMap<String, String> optionItem8 = new HashMap<String, String>();
			HashMap<String, String> optionItem9 = new HashMap<String, String>();
			HashMap<String, String> optionItem10 = new HashMap<String, String>();
			optionItem0.put("name", "不限");
			optionItem0.put("isSelected", "F");
			optionItem0.put("value", "");
			optionList.add(optionItem0);
			optionItem1.put("name", "50万以下");
			optionItem1.put("isSelected", "F");
			optionItem1.put("value", "0-50");
			optionList.add(optionItem1);
			optionItem2.put("name", "50-80万");
			optionItem2.put("isSelected", "F");
			optionItem2.put("value", "50-80");
			optionList.add(optionItem2);
			optionItem3.put("name", "80-100万");
			optionItem3.put("isSelected", "F");
			optionItem3.put("value", "80-100");
			optionList.add(optionItem3);
			optionItem4.put("name", "100-120万");
			optionItem4.put("isSelected", "F");
			optionItem4.put("value", "100-120");
			optionList.add(optionItem4);
			optionItem5.put("name", "120-150万");
			optionItem5.put("isSelected", "F");
			optionItem5.put("value", "120-150");
			optionList.add(optionItem5);
			optionItem6.put("name", "150-200万");
			optionItem6.put("isSelected", "F");
			optionItem6.put("value", "150-200");
			optionList.add(optionItem6);
			optionItem7.put("name", "200-250万");
			optionItem7.put("isSelected", "F");
			optionItem7.put("value", "200-250");
			optionList.add(optionItem7);
			optionItem8.put("name", "250-300万");
			optionItem8.put("isSelected", "F");
			optionItem8.put("value", "250-300");
			optionList.add(optionItem8);
			optionItem9.put("name", "300-500万");
			optionItem9.put("isSelected", "F");
			optionItem9.put("value", "300-500");
			optionList.add(optionItem9);
			optionItem10.put("name", "500万以上");
			optionItem10.put("isSelected", "F");
			// The last row carries an upper bound too, so its value still splits into two parts.
			optionItem10.put("value", "500-1000000000");
			optionList.add(optionItem10);
			// The saved index is applied directly. It is written by onItemClick from a tap on this
			// same eleven-row list.
			optionList.get(savedPosition).put("isSelected", "T");
			items = optionList;
			break;
		case 2:
			savedMinArea = prefs.getString("minArea","");
			savedMaxArea = prefs.getString("maxArea","");
			savedAreaSizeName = prefs.getString("mjName","");
			savedPosition = prefs.getInt("mjPosition", 0);
			
			titleView.setText("面积");
			optionList = new ArrayList<HashMap<String,String>>();
			HashMap<String, String> optionItem11 = new HashMap<String, String>();
			HashMap<String, String> optionItem12 = new HashMap<String, String>();
			HashMap<String, String> optionItem13 = new HashMap<String, String>();
			HashMap<String, String> optionItem14 = new HashMap<String, String>();
			HashMap<String, String> optionItem15 = new HashMap<String, String>();
			HashMap<String, String> optionItem16 = new HashMap<String, String>();
			HashMap<String, String> optionItem17 = new HashMap<String, String>();
			optionItem11.put("name", "不限");
			optionItem11.put("isSelected", "F");
			optionItem11.put("value", "");
			optionList.add(optionItem11);
			optionItem12.put("name", "50平米以下");
			optionItem12.put("isSelected", "F");
			optionItem12.put("value", "0-50");
			optionList.add(optionItem12);
			optionItem13.put("name", "50-90平米");
			optionItem13.put("isSelected", "F");
			optionItem13.put("value", "50-90");
			optionList.add(optionItem13);
			optionItem14.put("name", "90-130平米");
			optionItem14.put("isSelected", "F");
			optionItem14.put("value", "90-130");
			optionList.add(optionItem14);
			optionItem15.put("name", "130-180平米");
			optionItem15.put("isSelected", "F");
			optionItem15.put("value", "130-180");
			optionList.add(optionItem15);
			optionItem16.put("name", "180-220平米");
			optionItem16.put("isSelected", "F");
			optionItem16.put("value", "180-220");
			optionList.add(optionItem16);
			optionItem17.put("name", "220平米以上");
			optionItem17.put("isSelected", "F");
			// The top row also carries an upper bound, giving two parts when split.
			optionItem17.put("value", "220-100000");
			optionList.add(optionItem17);
			// Uses the saved index the same way as price, here over seven rows.
			optionList.get(savedPosition).put("isSelected", "T");
			items = optionList;
			break;
		case 3:
			titleView.setText("类别");
			items = buildOrderOptions();
			break;
			
		}
		adapter = new CheckableListAdapter(getLayoutInflater(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private List<HashMap<String, String>> buildOrderOptions() {
		// A row gets "isSelected" set to "T" only when its text equals this stored text exactly.
		// Other rows get no "isSelected" key at all.
		String selectOption = SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.CONDITION_ORDER_TXT);
		List<HashMap<String, String>> optionList = new ArrayList<HashMap<String, String>>();
		String options[] = resources.getStringArray(R.array.demand_order_array);
		HashMap<String, String> optionItem;
		for (String option : options) {
			optionItem = new HashMap<String, String>();
			optionItem.put("name", option);
			if (selectOption.equals(option)) {
				optionItem.put("isSelected", "T");
			}
			optionList.add(optionItem);
		}
		return optionList;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_left_out, R.anim.slide_right_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			onBackPressed();
			break;
		}
	}

	    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Handler handler = new Handler();
		// The posted SelectItemRunnable2 runs only after this method returns, after the result is
		// set and finish is called.
		handler.post(new SelectItemRunnable2(EsfSingleCriterialActivity2.this, position));
		switch (criteriaType) {
		case 0:
			/**
			 * 区域信息
			 */
				Intent intent0 = new Intent();
				@SuppressWarnings("unchecked")
				 HashMap<String, String> data = (HashMap<String, String>) adapter.getItem(position);
				 intent0.putExtra("result", data);
				 // Row 0 stores a null name, which removes the key in SharedPreferences, so a
				 // later read falls back to "". District rows from buildDistrictOptions carry "id"
				 // rather than "value", so for them areaCode is also stored as null and removed.
				 SharedPreferences.Editor editor0 = prefs.edit();
				 editor0.putString("areaCode", data.get("value"));
				 if(position==0){
					 editor0.putString("areaName", null); 
				 }else{
				    editor0.putString("areaName", data.get("name"));
				 }
				 // The index saved here is what onCreate and buildDistrictOptions use to check the
				 // row on the next opening.
				 editor0.putInt("areaPosition", position);
				 // commit writes synchronously, so the values are stored before finish runs and
				 // the next opening can read them.
				 editor0.commit();
			setResult(Activity.RESULT_OK, intent0);
			break;
		/**
		 * 价格范围
		 */
		case 1:
			SharedPreferences.Editor editor1 = prefs.edit();
			Intent intent7 = new Intent();
			HashMap<String, String> select7 = (HashMap<String, String>) adapter.getItem(position);
			// Example: "50-80" gives min "50" and max "80", stored both in prefs and in the
			// returned map. Row 0's "" splits into one element, so both bounds become empty and
			// priceName is removed by the null.
			String[] highLowValue = select7.get("value").split("-");
			
			if (highLowValue.length < 2) {
				select7.put("minPrice", "");
				select7.put("maxPrice", "");
				editor1.putString("minPrice", "" );
				editor1.putString("maxPrice", "" );
				editor1.putString("priceName",null);
		    } else {
				select7.put("minPrice", highLowValue[0]);
				select7.put("maxPrice", highLowValue[1]);
				editor1.putString("minPrice", highLowValue[0]);
				editor1.putString("maxPrice", highLowValue[1]);
				editor1.putString("priceName",select7.get("name"));
			}
		    // The position is saved in both branches, so row 0 is checked again on the next
		    // opening as well.
		    editor1.putInt("pricePosition", position);
		    editor1.commit();
			intent7.putExtra("result", select7);
			setResult(Activity.RESULT_OK, intent7);
			break;
		/**
		 * 面积大小条件
		 */
		case 2: 
			SharedPreferences.Editor editor2 = prefs.edit();
			Intent intent0_2 = new Intent();
			HashMap<String, String> select3 = (HashMap<String, String>) adapter.getItem(position);
			// Same split as for price: "50-90" gives "50" and "90", while row 0 clears both bounds
			// and removes "mjName".
			String[] highLowValue2 = select3.get("value").split("-");
			if (highLowValue2.length < 2) {
				select3.put("minArea", "");
				select3.put("maxArea", "");
				editor2.putString("minArea", "");
				editor2.putString("maxArea", "");
				editor2.putString("mjName",null);
			} else {
				select3.put("minArea", highLowValue2[0]);
				select3.put("maxArea", highLowValue2[1]);
				editor2.putString("minArea", highLowValue2[0]);
				editor2.putString("maxArea", highLowValue2[1]);
				editor2.putString("mjName",select3.get("name"));
			}
			editor2.putInt("mjPosition", position);
			editor2.commit();
			
			// "mj" carries the row index as text alongside the bounds.
			select3.put("mj",position+"");
			intent0_2.putExtra("result", select3);
			setResult(Activity.RESULT_OK, intent0_2);
			break;
			/**
			 * 信息排序
			 */
			case 3:
				Intent intent8 = new Intent();
				HashMap<String, String> select8 = (HashMap<String, String>) adapter.getItem(position);
				// Order returns only the row index as "order"; unlike types 0 to 2, nothing is
				// saved to prefs.
				select8.put("order", position + "");
				intent8.putExtra("result", select8);
				setResult(Activity.RESULT_OK, intent8);
				break;
		}
		// Reached for every type, so one tap always closes the screen with the slide-out
		// animation.
		finish();
		overridePendingTransition(R.anim.slide_left_out, R.anim.slide_right_out);
	}
	
	// 构建区域选择条件
	private List<HashMap<String, String>> buildDistrictOptions() {

		SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT_TXT);
		List<HashMap<String, String>> optionList = new ArrayList<HashMap<String, String>>();
		// The first row comes from a string resource with id "0". Districts whose id is 0 are
		// skipped, so that id appears only on the first row. Unlike the other lists, these rows
		// get no "isSelected" "F" entries.
		City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
		String last = getApplicationContext().getResources().getString(R.string.demand_search_district_option0_txt);
		HashMap<String, String> optionItem;
		optionItem = new HashMap<String, String>();
		optionItem.put("name", last);
		optionItem.put("id", "0");
		optionList.add(optionItem);
		for (District district : city.getDistricts()) {
			if(district.getId()==0){
				continue;
			}
			optionItem = new HashMap<String, String>();
			optionItem.put("name", district.getName());
			optionItem.put("id", district.getId()+"");
			optionList.add(optionItem);
		}
		// Uses the index saved under "areaPosition". An index outside this list leaves no row
		// checked.
		if (savedPosition < optionList.size()) {
			optionList.get(savedPosition).put("isSelected", "T");
		}
		return optionList;
	}
}
