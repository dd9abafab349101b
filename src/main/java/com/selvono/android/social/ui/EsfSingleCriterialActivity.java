/*
 * Shows one list of search options chosen by the integer "Type" extra, lets the user tap one, and
 * then closes. onCreate picks the title and the option maps, mostly from SingleCriteriaUntils, and
 * hands them to a CheckableListAdapter. onItemClick branches on the same type, writes some choices
 * into the SearchCriteriaHelper singleton and returns the tapped map as the "result" extra through
 * setResult. For area selection with cityId 4 the screen works in two levels: level one (flag 1)
 * starts a second instance of itself with flag 2 and the chosen area name, and level two reports
 * the street by broadcast instead of a result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.CheckableListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;
import com.selvono.android.social.ui.utils.SingleCriteriaUntils;

import java.util.HashMap;
import java.util.List;

/**
 * 单个条件选择主Activity(条件分类)
 * 实现了条件的选择
 */

public class EsfSingleCriterialActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Area rows for type 0. They come from the caller's "areaList" extra at level one or for other
	 * cities, or from the road-section list built from areaName at level two.
	 */
	public List<HashMap<String, String>> areas;
	private EsfSingleCriterialActivity activity;
	private TextView titleView;
	private TextView backButton;

	/**
	 * Read from the "Type" extra, with -1 as the default. It decides both which list onCreate
	 * builds and which branch onItemClick takes, so the two switches must keep the same case
	 * numbers.
	 */
	private int criteriaType; // 条件类型
	private Resources resources;
	private ListView listView; // 类型选项
	CheckableListAdapter adapter;// 条件适配器

	List<HashMap<String, String>> items; // 类型列表数据

	private List<HashMap<String, String>> dataList;// 价格范围信息
	private List<HashMap<String, String>> roomList;// 卧室信息
	private List<HashMap<String, String>> ownershipList;//产权信息
	private List<HashMap<String, String>> genderList;//性别
	private List<HashMap<String, String>> areaSizeList;// 面积大小信息
	private List<HashMap<String, String>> orderList;// 排序数据
	/**
	 * From the "tag" extra. In type 1 only the value 1 selects the CZF price list and CZF criteria
	 * keys; any other value selects the ESF ones.
	 */
	private int tagValue;
	/**
	 * From the "cityId" extra, default -1; only the value 4 turns on the two-level area flow.
	 */
	private int cityId;// 当前城市id

	private String areaName;// 区域名称
	private String streetName;// 街道名称
	private StringBuilder textBuffer = new StringBuilder();
	/**
	 * Level marker for type 0: 1 is the area level and 2 the road-section level. It is read from
	 * the "flag" extra with default 1 and set to 2 just before the next level is started.
	 */
	private int flag = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.esf_criterial_main);
		activity = this;
		resources = this.getResources();
		titleView = (TextView) this.findViewById(R.id.title_text);
		backButton = (TextView) this.findViewById(R.id.title_btn_left);
		backButton.setOnClickListener(this);
		final Intent intent = this.getIntent();
		criteriaType = intent.getIntExtra("Type", -1);
		flag = intent.getIntExtra("flag", 1);
		cityId = intent.getIntExtra("cityId", -1);
		areaName = intent.getStringExtra("area");// 区域名称
		if (criteriaType == -1) {
			finish();
		}
		tagValue = intent.getIntExtra("tag", -1);

		listView = (ListView) findViewById(android.R.id.list);
		switch (criteriaType) {
		case 0:
			// Any city other than 4 always shows the caller's list, whatever flag holds.
			if(cityId!=4){
				areas = (List<HashMap<String, String>>) getIntent().getSerializableExtra("areaList");
				titleView.setText("区域");
			}else{
				if(flag==1){
					areas = (List<HashMap<String, String>>) getIntent().getSerializableExtra("areaList");
					titleView.setText("区域");
				}
				else{
					// Level two for city 4: rows come from SingleCriteriaUntils for the area name
					// passed in the "area" extra.
					areas = SingleCriteriaUntils.getldData(activity,areaName);
					titleView.setText("路段");
				}
			}
			items = areas; 
			break;
		case 1:
			titleView.setText("价格");
			if(tagValue==1){
				dataList = SingleCriteriaUntils.getCzfPriceData(activity);
			}else{
				dataList = SingleCriteriaUntils.getEsfPriceata(activity);
			}
			items = dataList;
			break;
		case 2:
			titleView.setText("面积");
			areaSizeList = SingleCriteriaUntils.getEsfMJData();
			items = areaSizeList;
			break;
		case 3:
			// 排序
			titleView.setText(resources.getString(R.string.demand_info_order));
			orderList = SingleCriteriaUntils.getEsfDataOrder(activity);
			items = orderList;
			break;
		case 4:
			// 价格范围选择
			titleView.setText("价格");
			dataList = SingleCriteriaUntils.getDataForPrice(activity);
			items = dataList;
			break;
		case 5:
			// 区域
			dataList = SingleCriteriaUntils.getDataForDistrict(activity);
			items = dataList;
			break;
		case 6:
			// 卧室选择
			titleView.setText("卧室");
			roomList = SingleCriteriaUntils.getwsData(activity);
			items = roomList;
			break;
		case 7:
			// 性别选择
			titleView.setText("性别");
			genderList = SingleCriteriaUntils.getsexData(activity);
			items = genderList;
			break;
		case 8:
			// 产权选择
			titleView.setText("产权");
			ownershipList = SingleCriteriaUntils.getcqData(activity);
			items = ownershipList;
			break;
		}
		adapter = new CheckableListAdapter(getLayoutInflater(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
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

		// The posted SelectItemRunnable runs on this thread's looper only after onItemClick
		// returns, so it runs after the result is set and finish is called.
		Handler handler = new Handler();
		handler.post(new SelectItemRunnable(EsfSingleCriterialActivity.this, position));
		switch (criteriaType) {
		case 0:
			/**
			 * 区域信息
			 */
			Intent intent0 = new Intent();
			@SuppressWarnings("unchecked")
			HashMap<String, String> data = (HashMap<String, String>) adapter.getItem(position);
			// At level one, row 0 is returned directly for every city, so it never opens the
			// road-section level.
			if(flag==1&&position==0){
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_DISTRICT, data.get("id")+"");
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_DISTRICT_TXT, data.get("name"));
				intent0.putExtra("result", data);
				setResult(Activity.RESULT_OK, intent0);
			}else{
				// Example: with cityId 4 and flag 1, tapping row 3 stores its name in areaName,
				// sets flag to 2 and starts a new instance with Type 0, flag 2, that area and the
				// city. This instance sets no result and still finishes below, so its caller
				// receives the default RESULT_CANCELED.
				if(cityId==4){
					if(flag==1){
						flag = 2;
						areaName = data.get("name");
						System.out.println(areaName+"  area=============");
						/**
						 * 进入二级界面
						 */
						Intent intent = new Intent(EsfSingleCriterialActivity.this, EsfSingleCriterialActivity.class);
						intent.putExtra("Type", 0);
						intent.putExtra("flag", flag);
						intent.putExtra("area", areaName);
						intent.putExtra("cityId", cityId);
						startActivity(intent);
						overridePendingTransition(R.anim.acitivity_detail_inner_anim_left_in,R.anim.acitivity_detail_inner_anim_left_out);
					}else{
						// Level two: row 0 reports the area name alone, and any other row appends
						// its name after a space, so area "A" and row "B" give "A B". The text
						// goes out on the "QY" broadcast under "street", and no activity result is
						// set.
						if(position==0){
							streetName = areaName;
						}else{
							streetName = areaName+" "+data.get("name");
						}
						System.out.println(streetName+"  street=============");
						Intent intent = new Intent("QY");
						intent.putExtra("street",streetName);
						sendBroadcast(intent);
					}
				}else{    
					// For cities other than 4, the tapped area's id and name go to
					// SearchCriteriaHelper and the map is returned.
					SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_DISTRICT, data.get("id")+"");
					SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_DISTRICT_TXT, data.get("name"));
					intent0.putExtra("result",	data);
					setResult(Activity.RESULT_OK, intent0);
				}
			}
			break;
		/**
		 * 价格范围
		 */
		case 1: 
			Intent intent7 = new Intent();
			@SuppressWarnings("unchecked")
			HashMap<String, String> select7 = (HashMap<String, String>) adapter.getItem(position);
			intent7.putExtra("result", select7);
			if(tagValue==1){
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CZF_CONDITION_PRICE_TXT,select7.get("name"));
				// Concatenating with "" turns a missing key into the text "null" rather than an
				// empty value.
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CZF_CONDITION_PRICE_MAX,select7.get("maxPrice") + "");
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.CZF_CONDITION_PRICE_MIN,select7.get("minPrice") + "");
			}else{
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_PRICE_TXT,select7.get("name"));
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_PRICE_MAX,select7.get("maxPrice") + "");
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_PRICE_MIN,select7.get("minPrice") + "");
			}
			setResult(Activity.RESULT_OK, intent7);
			break;
		/**
		 * 面积大小条件
		 */
		case 2: 
			Intent intent0_2 = new Intent();
			HashMap<String, String> select3 = (HashMap<String, String>) adapter.getItem(position);
			// The row's "value" is split on "-", so "50-90" gives min "50" and max "90". A value
			// with no dash, such as "", splits into one element, so both bounds are stored as
			// empty.
			String[] highLowValue2 = select3.get("value").split("-");
			if (highLowValue2.length < 2) {
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_MJ_TXT,select3.get("name"));
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_MJ_MAX, "");
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_MJ_MIN, "");
				select3.put("minArea", "");
				select3.put("maxArea", "");
			} else {
				// The bounds are also written into the adapter's own map, which is the same object
				// returned as "result".
				select3.put("minArea", highLowValue2[0]);
				select3.put("maxArea", highLowValue2[1]);
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_MJ_TXT,select3.get("name"));
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_MJ_MAX,highLowValue2[1] + "");
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_MJ_MIN,highLowValue2[0] + "");
			}
			intent0_2.putExtra("result", select3);
			setResult(Activity.RESULT_OK, intent0_2);
			break;
			/**
			 * 信息排序
			 */
			case 3: 
				Intent intent8 = new Intent();
				HashMap<String, String> select8 = (HashMap<String, String>) adapter.getItem(position);
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_ORDER_TXT, select8.get("name"));
				// The stored order is the row index, not a code taken from the row, so it depends
				// on the order getEsfDataOrder returns.
				SearchCriteriaHelper.getInstance().setSearchCriteria(SearchCriteriaMode.ESF_CONDITION_ORDER,position+"");
				select8.put("order", position + "");
				intent8.putExtra("result", select8);
				setResult(Activity.RESULT_OK, intent8);
				break;
			/**
			 * 价格范围选择
			 */
			case 4: 
				// Types 4 to 8 only return the tapped map; nothing is written to
				// SearchCriteriaHelper.
				Intent intent5 = new Intent();
				HashMap<String, String> select5 = (HashMap<String, String>) adapter.getItem(position);
				intent5.putExtra("result", select5);
				setResult(Activity.RESULT_OK, intent5);
				break;
			/**
			 * 区域
			 */
			case 5: 
				Intent intent6 = new Intent();
				HashMap<String, String> select6 = (HashMap<String, String>) adapter.getItem(position);
				intent6.putExtra("result", select6);
				setResult(Activity.RESULT_OK, intent6);
				break;
			/**
			 * 卧室选择
			 */
			case 6:
				Intent intent9 = new Intent();
				HashMap<String, String> select9 = (HashMap<String, String>) adapter.getItem(position);
				intent9.putExtra("result", select9);
				setResult(Activity.RESULT_OK, intent9);
				break;
			/**
			 * 性别选择
			 */
			case 7:
				Intent intent10 = new Intent();
				HashMap<String, String> select10 = (HashMap<String, String>) adapter.getItem(position);
				intent10.putExtra("result", select10);
				setResult(Activity.RESULT_OK, intent10);
				break;
			/**
			 * 产权选择
			 */
			case 8:
				Intent intent11 = new Intent();
				HashMap<String, String> select11 = (HashMap<String, String>) adapter.getItem(position);
				intent11.putExtra("result", select11);
				setResult(Activity.RESULT_OK, intent11);
				break;
		}
		// Reached for every type, including after starting level two or sending the broadcast, so
		// a tap always closes this screen.
		finish();
		overridePendingTransition(R.anim.slide_left_out, R.anim.slide_right_out);
	}
}
