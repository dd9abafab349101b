/*
 * Variant of the single-criteria picker with a different type numbering: 0 is district, 2 status,
 * 3 order and 4 price, while type 5 builds no list in onCreate. Rows are string maps with "name",
 * an optional "id", and "isSelected" set to "T" on the row equal to the criterion text held by
 * SearchCriteriaHelper. A tap returns the row under "result" through setResult and closes the
 * screen. Callers set the type under the "Type" extra themselves.
 */
package com.selvono.android.social.ui;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleCriteriaActivity2 extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private TextView backButton;
	private TextView titleView;
	/**
	 * Read from the "Type" extra and fixed for the life of the activity; it chooses both the rows
	 * built in onCreate and the extra keys added in onItemClick.
	 */
	private int criteriaType;
	private ListView listView;
  CheckableListAdapter adapter;
  List<HashMap<String, String>> items;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_criteria_list);
		titleView = (TextView) findViewById(R.id.captionTextView);
		backButton = (TextView) findViewById(R.id.backTextView);
		backButton.setOnClickListener(this);
		// -1 stands for a missing extra, and that value finishes the activity.
		criteriaType = getIntent().getIntExtra("Type", -1);
		if(criteriaType==-1){
			finish();
		}
		listView=(ListView)findViewById(android.R.id.list);
		List<HashMap<String, String>> items=null;
		// Type 5 sets no title, adapter or item listener in onCreate.
		if(criteriaType==5){
		  // 楼盘类型和标签
		  
		}else{
	  		switch (criteriaType) {
	  		case 0:
	  			titleView.setText(R.string.criteria_area);
	  			String selectedDistrict = SearchCriteriaHelper.getInstance().getSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT_TXT);
	  			items = new ArrayList<HashMap<String, String>>();
	  			City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
	  			String defaultDistrictName=getApplicationContext().getResources().getString(R.string.search_criteria_group_district_default);
	  			// The default district row comes first with id "0"; it is marked when the stored
	  			// district text equals its label.
	  			HashMap<String, String> item=new HashMap<String, String>();
	  			item.put("name", defaultDistrictName);
	  			item.put("id", "0");
	  			if(selectedDistrict.equals(defaultDistrictName)){
	  				item.put("isSelected", "T");
	  			}
	  			items.add(item);
	  			List<District> districts = city.getDistricts();
	  			for (District district : districts) {
	  				// District ID 0 is skipped so only the default row carries that id.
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
	  		case 2:
	  			titleView.setText(R.string.criteria_state);
	  			items=loadStatusItems();
	  			break;
	  		case 3:
	  			// 排序
	  			titleView.setText(R.string.criteria_order);
	  			items=loadOrderItems();
	  			break;
	  	        // Price uses type 4 here, and its rows stay in resource order so onItemClick can
	  	        // index the min and max arrays by position.
	  	        case 4:
	            // 价格
	            titleView.setText(R.string.criteria_price);
	            items=loadPriceItems();
	            break;
	  		}
	  		// The local list is copied to the field before the adapter is built from it.
	  		this.items=items;
	  		adapter = new CheckableListAdapter(this.getLayoutInflater(), items);
	  		listView.setAdapter(adapter);
	  		listView.setOnItemClickListener(this);
		}
	}
	/**
	 * Builds one row per price label in resource order; a row is marked only when its label equals
	 * the stored price text exactly.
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
	 * Status rows follow the same pattern; unlike SingleCriteriaActivity, onItemClick adds no
	 * status key here.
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
	 * Order rows follow the same pattern; the tapped position becomes the "order" value.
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
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	    // Posted to the main looper, so the runnable runs only after this method and finish()
	    // return.
	    SingleCriteria2SelectRunnable runnable=new SingleCriteria2SelectRunnable(this,position);
	    new Handler().post(runnable);
		switch (criteriaType) {
		case 0:
			// 区域
			Intent intent = new Intent();
			HashMap<String, String> districtItem = (HashMap<String, String>) adapter.getItem(position);
			intent.putExtra("result", districtItem);
			setResult(RESULT_OK, intent);
			break;
        case 2:
            // 状态
            intent = new Intent();
            // Status returns the row map as it is, with no position added.
            HashMap<String, String> statusItem = (HashMap<String, String>) adapter.getItem(position);
            intent.putExtra("result", statusItem);
            setResult(RESULT_OK, intent);
            break;
		case 3:
			// 排序
			intent = new Intent();
			HashMap<String, String> orderItem = (HashMap<String, String>) adapter
					.getItem(position);
			// The order value is the row position, e.g. the second row sends "1".
			orderItem.put("order", position+"");
			intent.putExtra("result", orderItem);
			setResult(RESULT_OK, intent);
			break;
		case 4:
			// 价格
			intent = new Intent();
			HashMap<String, String> priceItem = (HashMap<String, String>) adapter.getItem(position);
			int[] minPrices=getApplicationContext().getResources().getIntArray(R.array.array_condition_price_min);
			int[] maxPrices=getApplicationContext().getResources().getIntArray(R.array.array_condition_price_max);
			// The index matches the list position, e.g. position 0 adds minPrices[0] and
			// maxPrices[0] as strings; both int arrays need at least as many entries as there are
			// price labels.
			priceItem.put("minPrice", minPrices[position]+"");
			priceItem.put("maxPrice", maxPrices[position]+"");
			intent.putExtra("result", priceItem);
			setResult(RESULT_OK, intent);
			break;
		case 5:
			// 标签
			intent = new Intent();
			HashMap<String, String> tagTypeItem = (HashMap<String, String>) adapter.getItem(position);
			intent.putExtra("result", tagTypeItem);
			setResult(RESULT_OK, intent);
			break;
		}
		// Every tap ends the screen, with the close animation replacing the default transition.
		finish();
		overridePendingTransition(R.anim.anim_activity_close, R.anim.anim_activity_close2);
	}
}
