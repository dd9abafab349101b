/*
 * Presents one list of search-criteria choices, picked by the "Type" extra, and returns the tapped
 * row to the caller through setResult. Types 0 to 3 build their rows locally from the current
 * city's districts or from string-array resources. Types 4 and 5 instead show a wait dialog and
 * request their lists from the message store with callbacks that receive this activity. Each row
 * is a string map with "name", sometimes "id", and "isSelected" set to "T" on the row matching the
 * value SearchCriteriaHelper holds for that criterion.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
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

public class SingleCriteriaActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private TextView backButton;
	private TextView titleView;
	private int criteriaType;
    CheckableListAdapter adapter;
    ListView listView;
    ProgressDialog waitDialog;
    /**
     * Rows currently backing the list; for types 0 to 3 they are assigned at the end of onCreate.
     */
    List<HashMap<String, String>> items;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_criteria_list);
		titleView = (TextView) findViewById(R.id.captionTextView);
		backButton = (TextView) findViewById(R.id.backTextView);
		backButton.setOnClickListener(this);
		// -1 means the extra is missing; start() always supplies it.
		criteriaType = getIntent().getIntExtra("Type", -1);
		if(criteriaType==-1){
			finish();
		}
		listView=(ListView)findViewById(android.R.id.list);
		// Local list that shadows the field; it is copied into the field once the switch has
		// filled it.
		List<HashMap<String, String>> items=null;
		if(criteriaType==4){
		  titleView.setText(R.string.criteria_type);
		  // For types 4 and 5 the list is not built here, so no adapter or item listener is set in
		  // onCreate; the wait dialog is kept in a field.
		  waitDialog=UIHelper.show4Wait(this, 2, "正在加载，请稍候", true, null);
		  ModelManager.getInstance().getMessageStore().loadLoupanTypes(this, new SingleCriteriaLoupanTypeCallback(this),0);
		}else if(criteriaType==5){
		  titleView.setText(R.string.criteria_trait);
      waitDialog=UIHelper.show4Wait(this, 2, "正在加载，请稍候", true, null);
      ModelManager.getInstance().getMessageStore().loadTagTypes(this, new SingleCriteriaTagTypeCallback(this));
		}else{
  		switch (criteriaType) {
  		case 0:
  			titleView.setText(R.string.criteria_area);
  			String selectedDistrict = SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT_TXT);
  			items = new ArrayList<HashMap<String, String>>();
  			City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
  			// The default district row always comes first, with id "0", and is marked when the
  			// stored district text equals its label.
  			String defaultDistrictName=getApplicationContext().getResources().getString(R.string.search_criteria_group_district_default);
  			HashMap<String, String> item=new HashMap<String, String>();
  			item.put("name", defaultDistrictName);
  			item.put("id", "0");
  			if(selectedDistrict.equals(defaultDistrictName)){
  				item.put("isSelected", "T");
  			}
  			items.add(item);
  			List<District> districts = city.getDistricts();
  			for (District district : districts) {
  				// Districts with ID 0 are skipped so no second row carries the default row's id.
  				if(district.getId()==0){
  					continue;
  				}
  				item = new HashMap<String, String>();
  				item.put("name", district.getName());
  				item.put("id", district.getId() + "");
  				if (selectedDistrict.equals(district.getName())) {
  					item.put("isSelected", "T");
  				}
  				items.add(item);
  			}
  			break;
  		case 1:
  			// 价格
  			titleView.setText(R.string.criteria_price);
  			items=loadPriceItems();
  			break;
  		case 2:
  			titleView.setText(R.string.criteria_state);
  			items=loadStatusItems();
  			break;
  		case 3:
  			// 排序
  			titleView.setText(R.string.criteria_order);
  			items=loadOrderItems();
  			break;
  		}
  		this.items=items;
  		adapter = new CheckableListAdapter(this.getLayoutInflater(), items);
  		listView.setAdapter(adapter);
  		listView.setOnItemClickListener(this);
		}
	}
	/**
	 * Builds one row per entry of the price string array, in array order, so a row's position
	 * matches the index into the min and max price arrays used in onItemClick. Matching compares
	 * the stored criterion text with each label exactly.
	 */
	private List<HashMap<String,String>> loadPriceItems(){
  	String selectedPrice=SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.CONDITION_PRICE_TXT);
  	List<HashMap<String,String>> items=new ArrayList<HashMap<String,String>>();
		String[] values=getResources().getStringArray(R.array.array_condition_price);
		HashMap<String, String> item;
		for(String value:values){
			item=new HashMap<String,String>();
			item.put("name", value);
			if(selectedPrice.equals(value)){
				item.put("isSelected", "T");
			}
			items.add(item);
		}
		return items;
	}
	/**
	 * Same pattern as loadPriceItems, for the status labels; the row position later doubles as the
	 * status value.
	 */
	private List<HashMap<String,String>> loadStatusItems(){
	    String selectedStatus=SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.CONDITION_STATUS_TXT);
	    List<HashMap<String,String>> items=new ArrayList<HashMap<String,String>>();
	    String[] values=getResources().getStringArray(R.array.array_condition_status);
	    HashMap<String, String> item;
	    for(String value:values){
	      item=new HashMap<String,String>();
	      item.put("name", value);
	      if(selectedStatus.equals(value)){
	        item.put("isSelected", "T");
	      }
	      items.add(item);
	    }
	    return items;
	  }
	/**
	 * Same pattern for the ordering labels; onItemClick returns the row position as the order
	 * value.
	 */
	private List<HashMap<String,String>> loadOrderItems(){
        String selectedOrder=SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.CONDITION_ORDER_TXT);
        List<HashMap<String,String>> items=new ArrayList<HashMap<String,String>>();
        String[] values=getResources().getStringArray(R.array.array_condition_order);
        HashMap<String, String> item;
        for(String value:values){
          item=new HashMap<String,String>();
          item.put("name", value);
          if(selectedOrder.equals(value)){
            item.put("isSelected", "T");
          }
          items.add(item);
        }
        return items;
      }
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_activity_close, R.anim.anim_activity_close2);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backTextView:
			onBackPressed();
			break;
		}
	}
	/**
	 * Launches for a result, so the map put under "result" in onItemClick reaches the caller's
	 * onActivityResult with requestCode.
	 */
	public static void start(Activity activity, int type,int requestCode) {
		Intent intent = new Intent(activity, SingleCriteriaActivity.class);
		intent.putExtra("Type", type);
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.anim_activity_open, R.anim.anim_activity_open2);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	    // The runnable is posted rather than run, so it executes on the main thread only after
	    // this method, and the finish() below, have returned.
	    SingleCriteriaSelectRunnable runnable=new SingleCriteriaSelectRunnable(this,position);
	    new Handler().post(runnable);
		// Every branch sends the tapped row map under "result", some after adding derived keys;
		// any other type finishes with no result set.
		switch (criteriaType) {
		case 0:
			// 区域
			Intent intent = new Intent();
			HashMap<String, String> districtItem = (HashMap<String, String>) adapter.getItem(position);
			intent.putExtra("result", districtItem);
			setResult(RESULT_OK, intent);
			break;
		case 1:
			// 价格
			intent = new Intent();
			HashMap<String, String> priceItem = (HashMap<String, String>) adapter
					.getItem(position);
			int[] minPrices=getApplicationContext().getResources().getIntArray(R.array.array_condition_price_min);
			int[] maxPrices=getApplicationContext().getResources().getIntArray(R.array.array_condition_price_max);
			// Positions line up with the price arrays: tapping the third row (position 2) adds
			// minPrices[2] and maxPrices[2] as decimal strings.
			priceItem.put("minPrice", minPrices[position]+"");
			priceItem.put("maxPrice", maxPrices[position]+"");
			intent.putExtra("result", priceItem);
			setResult(RESULT_OK, intent);
			break;
		case 2:
		  // 状态
          intent = new Intent();
          HashMap<String, String> statusItem = (HashMap<String, String>) adapter
                    .getItem(position);
          // The row position is the status value, e.g. the first row sends "0".
          statusItem.put("status", position+"");
          intent.putExtra("result", statusItem);
          setResult(RESULT_OK, intent);
          break;
		case 3:
			// 排序
			intent = new Intent();
			HashMap<String, String> orderItem = (HashMap<String, String>) adapter
					.getItem(position);
			orderItem.put("order", position+"");
			intent.putExtra("result", orderItem);
			setResult(RESULT_OK, intent);
			break;
		case 4:
	          // 房产类型
            intent = new Intent();
            HashMap<String, String> loupanTypeItem = (HashMap<String, String>) adapter
                      .getItem(position);
  		  intent.putExtra("result", loupanTypeItem);
  		  setResult(RESULT_OK, intent);
            break;
		case 5:
        // 标签
        intent = new Intent();
        HashMap<String, String> tagTypeItem = (HashMap<String, String>) adapter
                  .getItem(position);
        intent.putExtra("result", tagTypeItem);
        setResult(RESULT_OK, intent);
        break;
		}
		// Finishing right after setResult closes the list on every tap, and the close animation
		// replaces the default transition.
		finish();
		overridePendingTransition(R.anim.anim_activity_close, R.anim.anim_activity_close2);
	}
}
