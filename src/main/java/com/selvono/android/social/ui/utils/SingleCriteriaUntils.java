/*
 * Builds the option lists shown by search-filter pickers. Each list holds rows of string maps
 * keyed by "name", plus, depending on the filter, "id", "value", "minPrice", "maxPrice", "order"
 * or "isSelected". Every method is static and independent. Most read label text from string or
 * integer array resources through the given Activity, while some fill their rows from literals.
 * Several first read the saved criterion text from the SearchCriteriaHelper singleton and mark the
 * row whose label equals it with "isSelected" = "T", so the picker can show the current choice.
 * District lists come from the current City held by ModelManager's message store.
 */
package com.selvono.android.social.ui.utils;

import android.app.Activity;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.District;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static builders, and each call creates a new list of new maps. A caller can therefore
 * edit the rows it gets without changing what later calls return.
 */
public class SingleCriteriaUntils {

	private String name;

	/**
	 * 搜索条件：行政区
	 */
	public static List<HashMap<String, String>> getDataForDistrict(
			Activity context) {
		// Equals is called on this saved text, so a value must already be stored under
		// CONDITION_DISTRICT_TXT before this method runs. The ESF district method below replaces
		// null with 不限 instead.
		String districtName = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT_TXT);
		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
		String districtVal = context.getApplicationContext().getResources()
				.getString(R.string.txt_no_limit);
		// The no-limit row is added first with id "0", so it always sits at index 0, ahead of the
		// city's districts.
		row = new HashMap<String, String>();
		row.put("name", districtVal);
		row.put("id", "0");
		// Rows that don't match get no isSelected key at all. The literal-built lists further down
		// store "F" instead.
		if (districtName.equals(districtVal)) {
			row.put("isSelected", "T");
		}
		rows.add(row);
		// Uses the current city without a null check, so one must be set in the message store
		// first.
		for (District d : city.getDistricts()) {
			// Districts whose id is 0 are left out, which keeps the no-limit row as the only row
			// with id "0".
			if (d.getId() != 0) {
				row = new HashMap<String, String>();
				row.put("name", d.getName());
				// The numeric id becomes a decimal string by concatenation; for example, 12
				// becomes "12".
				row.put("id", d.getId() + "");
				if (districtName.equals(d.getName())) {
					row.put("isSelected", "T");
				}
				rows.add(row);
			}
		}
		return rows;
	}

	/**
	 * 搜索条件：价格
	 */
	public static List<HashMap<String, String>> getDataForPrice(
			Activity context) {
		String priceName = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CONDITION_PRICE_TXT);
		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// The three arrays are read by the same index: row i pairs label i with minPriceArry[i]
		// and maxPriceArry[i]. Both integer arrays need at least as many entries as the label
		// array, or the loop throws ArrayIndexOutOfBoundsException.
		String[] priceArry = context.getApplicationContext().getResources()
				.getStringArray(R.array.array_price_label);
		int[] minPriceArry = context.getApplicationContext().getResources()
				.getIntArray(R.array.array_minprice);
		int[] maxPriceArry = context.getApplicationContext().getResources()
				.getIntArray(R.array.array_maxprice);

		for (int i = 0; i < priceArry.length; i++) {
			row = new HashMap<String, String>();
			row.put("name", priceArry[i]);

			if (priceName.equals(priceArry[i])) {
				row.put("isSelected", "T");
			}
			// Bounds are stored as decimal strings; for example, min 100 and max 200 give "100"
			// and "200".
			row.put("minPrice", minPriceArry[i] + "");
			row.put("maxPrice", maxPriceArry[i] + "");
			rows.add(row);
		}
		return rows;
	}

	/**
	 * 搜索条件：状态
	 */
	public static List<HashMap<String, String>> getDataState(Activity context) {
		// Holds the text saved under CONDITION_STATUS_TXT, which is compared with each status
		// label. It must be non-null, because equals is called on it.
		String priceName = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CONDITION_STATUS_TXT);
		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String[] priceArry = context.getApplicationContext().getResources()
				.getStringArray(R.array.array_search_status);

		for (int i = 0; i < priceArry.length; i++) {
			row = new HashMap<String, String>();
			row.put("name", priceArry[i]);

			if (priceName.equals(priceArry[i])) {
				row.put("isSelected", "T");
			}
			rows.add(row);
		}
		return rows;
	}

	/**
	 * 搜索排序
	 */
	public static List<HashMap<String, String>> getDataOrder(Activity context) {
		String orderName = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CONDITION_ORDER_TXT);

		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String[] orderArray = context.getResources().getStringArray(
				R.array.array_order_label);

		for (int i = 0; i < orderArray.length; i++) {
			row = new HashMap<String, String>();
			row.put("name", orderArray[i]);

			if (orderName.equals(orderArray[i])) {
				row.put("isSelected", "T");
			}
			// "order" is the label's position in the resource array. For example, the third label
			// gets "2", so reordering the resource changes the codes.
			row.put("order", i + "");
			rows.add(row);
		}
		return rows;
	}

	/************************************* 二手房 *********************************************/
	/** 行政区域 */
	public static List<HashMap<String, String>> getEsfAreaXMData(int type) {
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> m0 = new HashMap<String, String>();
		HashMap<String, String> m1 = new HashMap<String, String>();
		HashMap<String, String> m2 = new HashMap<String, String>();
		HashMap<String, String> m3 = new HashMap<String, String>();
		HashMap<String, String> m4 = new HashMap<String, String>();
		HashMap<String, String> m5 = new HashMap<String, String>();
		HashMap<String, String> m6 = new HashMap<String, String>();
		// Rows start as "F" and are switched to "T" after the saved text is read. The no-limit row
		// here has an empty id, not "0".
		m0.put("name", "不限");
		m0.put("isSelected", "F");
		m0.put("id", "");
		data.add(m0);
		// Names and ids here are literals, independent of resources and of the current city.
		m1.put("name", "思明区");
		m1.put("isSelected", "F");
		m1.put("id", "3502030000");
		data.add(m1);
		m2.put("name", "湖里区");
		m2.put("isSelected", "F");
		m2.put("id", "3502060000");
		data.add(m2);
		m3.put("name", "海沧区");
		m3.put("isSelected", "F");
		m3.put("id", "3502050000");
		data.add(m3);
		m4.put("name", "同安区");
		m4.put("isSelected", "F");
		m4.put("id", "3502120000");
		data.add(m4);
		m5.put("name", "集美区");
		m5.put("isSelected", "F");
		m5.put("id", "3502110000");
		data.add(m5);
		m6.put("name", "翔安区");
		m6.put("isSelected", "F");
		m6.put("id", "3502130000");
		data.add(m6);

		String districtName = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(
						SearchCriteriaMode.ESF_CONDITION_DISTRICT_TXT);

		// A missing saved value counts as the no-limit choice, so the first row is marked when
		// nothing has been stored yet.
		if (districtName == null) {
			districtName = "不限";
		}

		if ("不限".equals(districtName)) {
			m0.put("isSelected", "T");
		}

		// Compares each row's name with the saved text and switches every match from "F" to "T".
		// For example, saved text 湖里区 marks data.get(2). With 不限, m0 is marked again, which leaves
		// the same result.
		for (int i = 0; i < data.size(); i++) {
			HashMap<String, String> map = data.get(i);
			if (map.get("name").equals(districtName)) {
				data.get(i).put("isSelected", "T");
			}
		}

		return data;
	}
	
	
	/**
	 * 搜索条件：行政区
	 */
	public static List<HashMap<String, String>> getEsfDataForDistrict(Activity context) {

		String districtName = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(
						SearchCriteriaMode.ESF_CONDITION_DISTRICT_TXT);

		// Null is replaced with 不限 before any comparison. If the txt_no_limit resource text
		// differs from this literal, no row is marked on a first visit.
		if (districtName == null) {
			districtName = "不限";
		}

		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
		String districtVal = context.getApplicationContext().getResources()
				.getString(R.string.txt_no_limit);
		row = new HashMap<String, String>();
		row.put("name", districtVal);
		row.put("id", "0");
		// The comparison is written constant-first, so it works no matter what the saved text
		// holds.
		if (districtVal.equals(districtName)) {
			row.put("isSelected", "T");
		}
		rows.add(row);
		// Same district walk as getDataForDistrict: the current city must be set, and id-0
		// districts are skipped.
		for (District d : city.getDistricts()) {
			if (d.getId() != 0) {
				row = new HashMap<String, String>();
				row.put("name", d.getName());
				row.put("id", d.getId() + "");
				if (d.getName().equals(districtName)) {
					row.put("isSelected", "T");
				}
				rows.add(row);
			}
		}
		return rows;
	}

	/** 租房 价格 */
	public static List<HashMap<String, String>> getCzfPriceData(Activity context) {
		String priceName = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CZF_CONDITION_PRICE_TXT);

		// Null falls back to 不限. A row is marked only if a resource label is exactly that text.
		if (priceName == null) {
			priceName = "不限";
		}

		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// The label, min and max arrays are index-aligned as in getDataForPrice, so the integer
		// arrays must be at least as long as the labels.
		String[] priceArry = context.getApplicationContext().getResources()
				.getStringArray(R.array.array_search_czf_price);
		int[] minPriceArry = context.getApplicationContext().getResources()
				.getIntArray(R.array.array_search_czf_minprice);
		int[] maxPriceArry = context.getApplicationContext().getResources()
				.getIntArray(R.array.array_search_czf_maxprice);

		for (int i = 0; i < priceArry.length; i++) {
			row = new HashMap<String, String>();
			row.put("name", priceArry[i]);

			if (priceName.equals(priceArry[i])) {
				row.put("isSelected", "T");
			}
			row.put("minPrice", minPriceArry[i] + "");
			row.put("maxPrice", maxPriceArry[i] + "");
			rows.add(row);
		}
		return rows;
	}

	/** 面积 */
	public static List<HashMap<String, String>> getEsfMJData() {
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> m0 = new HashMap<String, String>();
		HashMap<String, String> m1 = new HashMap<String, String>();
		HashMap<String, String> m2 = new HashMap<String, String>();
		HashMap<String, String> m3 = new HashMap<String, String>();
		HashMap<String, String> m4 = new HashMap<String, String>();
		HashMap<String, String> m5 = new HashMap<String, String>();
		HashMap<String, String> m6 = new HashMap<String, String>();
		// "value" holds a "min-max" range string, for example "50-90" for the second range. The
		// no-limit row has an empty value.
		m0.put("name", "不限");
		m0.put("value", "");
		data.add(m0);
		m1.put("name", "50平米以下");
		m1.put("value", "0-50");
		data.add(m1);
		m2.put("name", "50-90平米");
		m2.put("value", "50-90");
		data.add(m2);
		m3.put("name", "90-130平米");
		m3.put("value", "90-130");
		data.add(m3);
		m4.put("name", "130-180平米");
		m4.put("value", "130-180");
		data.add(m4);
		m5.put("name", "180-220平米");
		m5.put("value", "180-220");
		data.add(m5);
		// The top range is open-ended in its label, but its value is given a literal upper bound,
		// "220-100000".
		m6.put("name", "220平米以上");
		m6.put("value", "220-100000");
		data.add(m6);

		SearchCriteriaHelper.getInstance().getSearchCriteria(
				SearchCriteriaMode.ESF_CONDITION_MJ_TXT);

		// No row gets an isSelected key, so the list carries only name and value pairs.
		return data;
	}

	// 二手租房 户型
	public static List<HashMap<String, String>> getEsfRoomData(Activity context) {
		// Reads the room text saved under CZF_CONDITION_ROOM_TEXT and uses 不限 when nothing is
		// stored.
		String roomName = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.CZF_CONDITION_ROOM_TEXT);

		if (roomName == null) {
			roomName = "不限";
		}
		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String[] roomArray = context.getApplicationContext().getResources()
				.getStringArray(R.array.array_esfczf_room_label);

		for (int i = 0; i < roomArray.length; i++) {
			row = new HashMap<String, String>();
			row.put("name", roomArray[i]);

			// Only a label exactly equal to the saved text is marked. Unmatched rows have no
			// isSelected key.
			if (roomName.equals(roomArray[i])) {
				row.put("isSelected", "T");
			}
			rows.add(row);
		}
		return rows;
	}

	/** 二手房价格 */
	public static List<HashMap<String, String>> getEsfPriceata(Activity context) {
		// Null falls back to 不限, as in the rental price list.
		String priceName = SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.ESF_CONDITION_PRICE_TXT);

		if (priceName == null) {
			priceName = "不限";
		}
		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String[] priceArry = context.getApplicationContext().getResources()
				.getStringArray(R.array.array_esf_price_label);
		// The min and max arrays are read at the label's index, so all three resource arrays must
		// stay the same length, or at least as long as the labels.
		int[] minPriceArry = context.getApplicationContext().getResources()
				.getIntArray(R.array.array_esf_minprice);
		int[] maxPriceArry = context.getApplicationContext().getResources()
				.getIntArray(R.array.array_esf_maxprice);

		for (int i = 0; i < priceArry.length; i++) {
			row = new HashMap<String, String>();
			row.put("name", priceArry[i]);

			if (priceName.equals(priceArry[i])) {
				row.put("isSelected", "T");
			}
			row.put("minPrice", minPriceArry[i] + "");
			row.put("maxPrice", maxPriceArry[i] + "");
			rows.add(row);
		}
		return rows;
	}

	/** 二手房 更多 */
	public static List<HashMap<String, String>> getEsfMoreData_rent(
			Activity context) {
		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// Each row holds only a name. No saved criterion is read, so no row is marked.
		String[] rent = context.getApplicationContext().getResources().getStringArray(R.array.array_esf_more_rent);
		for (int i = 0; i < rent.length; i++) {
			row = new HashMap<String, String>();
			row.put("name", rent[i]);
			rows.add(row);
		}

		return rows;
	}

	/** 二手房 更多 */
	public static List<HashMap<String, String>> getEsfMoreData_second(Activity context) {
		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// Same shape as the rent list: name-only rows in resource order, with nothing marked.
		String[] labels = context.getApplicationContext().getResources().getStringArray(R.array.array_esf_more_second);
		for (int i = 0; i < labels.length; i++) {
			row = new HashMap<String, String>();
			row.put("name", labels[i]);
			rows.add(row);
		}

		return rows;

	}

	/** 出租方式 */
	public static List<HashMap<String, String>> getRentStyle(Activity context) {

		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// Rows mirror array_re_rentType one for one, keeping its order.
		String[] rent = context.getApplicationContext().getResources().getStringArray(R.array.array_re_rentType);
		for (int i = 0; i < rent.length; i++) {
			row = new HashMap<String, String>();
			row.put("name", rent[i]);
			rows.add(row);
		}

		return rows;

	}

	/** 建筑类型 */
	public static List<HashMap<String, String>> getBuildType(Activity context) {

		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// Rows mirror array_re_buildType one for one, keeping its order.
		String[] rent = context.getApplicationContext().getResources().getStringArray(R.array.array_re_buildType);
		for (int i = 0; i < rent.length; i++) {
			row = new HashMap<String, String>();
			row.put("name", rent[i]);
			rows.add(row);
		}

		return rows;

	}

	/** 搜索条件：排序 */
	public static List<HashMap<String, String>> getEsfDataOrder(Activity context) {
		SearchCriteriaHelper.getInstance()
				.getSearchCriteria(SearchCriteriaMode.ESF_CONDITION_ORDER_TXT);
		HashMap<String, String> row;
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String[] orderArray = context.getResources().getStringArray(
				R.array.array_esf_order_label);

		// Rows carry only a name, with no order index and no selection mark, unlike getDataOrder.
		for (int i = 0; i < orderArray.length; i++) {
			row = new HashMap<String, String>();
			row.put("name", orderArray[i]);
			rows.add(row);
		}
		return rows;
	}
	
	/**
	 * 房间类型
	 */
	public static List<HashMap<String, String>> getwsData(Activity context)
	{
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> m0 = new HashMap<String, String>();
		HashMap<String, String> m1 = new HashMap<String, String>();
		HashMap<String, String> m2 = new HashMap<String, String>();
		// Each row's value repeats its name, and all three rows start as "F"; nothing here marks a
		// selection.
		m0.put("name", "主卧");
		m0.put("isSelected", "F");	
		m0.put("value", "主卧");
		data.add(m0);
		m1.put("name", "次卧");
		m1.put("isSelected", "F");	
		m1.put("value", "次卧");
		data.add(m1);
		m2.put("name", "隔断");
		m2.put("isSelected", "F");	
		m2.put("value", "隔断");
		data.add(m2);
		return data;
	}
	/**
	 * 附近位置区域
	 */
	public static List<HashMap<String, String>> getDistData(Activity context)
	{
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> m0 = new HashMap<String, String>();
		HashMap<String, String> m1 = new HashMap<String, String>();
		HashMap<String, String> m2 = new HashMap<String, String>();
		// Three fixed rows in the order 不限, 1km以内, 2km以内, each with value equal to name and "F".
		m0.put("name", "不限");
		m0.put("isSelected", "F");	
		m0.put("value", "不限");
		data.add(m0);
		m1.put("name", "1km以内");
		m1.put("isSelected", "F");	
		m1.put("value", "1km以内");
		data.add(m1);
		m2.put("name", "2km以内");
		m2.put("isSelected", "F");	
		m2.put("value", "2km以内");
		data.add(m2);
		return data;
	}
	/**
	 * 按所选行政区取其下的子区域列表
	 */
	public static List<HashMap<String, String>> getldData(Activity context,String districtName)
	{
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		// 无匹配行政区时返回空列表
		String[] ldLabel = {};
		// Branches are tried in order, and the first substring found in the name picks the
		// resource array. For example, 思明区 selects array_sm. districtName must be non-null,
		// because contains is called on it.
		if(districtName.contains("思明")){
			ldLabel = context.getResources().getStringArray(R.array.array_sm);
		}
		else if(districtName.contains("湖里")){
			ldLabel = context.getResources().getStringArray(R.array.array_hl);
		}
		else if(districtName.contains("集美")){
			ldLabel = context.getResources().getStringArray(R.array.array_jm);
		}
		else if(districtName.contains("海沧"))
		{
			ldLabel = context.getResources().getStringArray(R.array.array_hc);
		}
		else if(districtName.contains("同安"))
		{
			ldLabel = context.getResources().getStringArray(R.array.array_ta);
		}
		else if(districtName.contains("翔安"))
		{
			ldLabel = context.getResources().getStringArray(R.array.array_xa);
		}
		
		// Each label becomes a row whose name and value are both the label, with isSelected "F".
		for(int i = 0 ; i < ldLabel.length ; i++){
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("name", ldLabel[i]);
			hashMap.put("isSelected", "F");
			hashMap.put("value", ldLabel[i]);
			data.add(hashMap);
		}
		
		return data;
	}
	/**
	 * 性别
	 */
	public static List<HashMap<String, String>> getsexData(Activity context)
	{
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> m0 = new HashMap<String, String>();
		HashMap<String, String> m1 = new HashMap<String, String>();
		HashMap<String, String> m2 = new HashMap<String, String>();
		// Three fixed rows whose value repeats the name, all starting unselected.
		m0.put("name", "男女不限");
		m0.put("isSelected", "F");	
		m0.put("value", "男女不限");
		data.add(m0);
		m1.put("name", "限男生");
		m1.put("isSelected", "F");	
		m1.put("value", "限男生");
		data.add(m1);
		m2.put("name", "限女生");
		m2.put("isSelected", "F");	
		m2.put("value", "限女生");
		data.add(m2);
		return data;
	}
	
	/**
	 * 产权年限
	 */
	public static List<HashMap<String, String>> getcqData(Activity context)
	{
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> m0 = new HashMap<String, String>();
		HashMap<String, String> m1 = new HashMap<String, String>();
		HashMap<String, String> m2 = new HashMap<String, String>();
		HashMap<String, String> m3 = new HashMap<String, String>();
		
		// Rows are added in the order 40年, 50年, 70年, each with value equal to name and isSelected
		// "F".
		m1.put("name", "40年");
		m1.put("isSelected", "F");	
		m1.put("value", "40年");
		data.add(m1);
		m2.put("name", "50年");
		m2.put("isSelected", "F");	
		m2.put("value", "50年");
		data.add(m2);
		m3.put("name", "70年");
		m3.put("isSelected", "F");	
		m3.put("value", "70年");
		data.add(m3);
		return data;
	}
	
}
