/*
 * Lists search-condition keys, and getValue returns the fixed string each constant carries. The
 * constants fall into three prefix groups: none, ESF_ and CZF_. The strings of the last two groups
 * start with esf_ and czf_.
 */
package com.selvono.android.social.ui.entity;

public enum SearchCriteriaMode {
	/**
	 * The _TXT constants use keys ending in _txt, while the constants from CONDITION_CITY_NAME on
	 * use bare keys. Price therefore has three keys: price_txt, min_price and max_price.
	 */
	CONDITION_PRICE_TXT("price_txt"), 
	CONDITION_DISTRICT_TXT("district_txt"), 
	CONDITION_BUILDTYPE_TXT("buildtype_txt"),
	CONDITION_STATUS_TXT("house_status_txt"),
	CONDITION_ORDER_TXT("house_order_txt"),
	CONDITION_TYPE_TXT("house_type_txt"),
	CONDITION_TAG_TXT("house_tag_txt"),
	CONDITION_CITY_NAME("city_name"),
	CONDITION_CITY_ID("city_id"),
	CONDITION_DISTRICT("district"),
	CONDITION_PRICE_MIN("min_price"),
	CONDITION_PRICE_MAX("max_price"),
	CONDITION_BUILDTYPE("buildtype"),
	CONDITION_STATUS("house_status"),
	CONDITION_ORDER("house_order"),
	CONDITION_TYPE("house_type"),
	CONDITION_TAG("house_tag"),
	
	ESF_CONDITION_PRICE_TXT("esf_price_txt"), 
	ESF_CONDITION_DISTRICT_TXT("esf_district_txt"), 
	ESF_CONDITION_ORDER_TXT("esf_order_txt"), 
	ESF_CONDITION_MJ_TXT("esf_mj_txt"), 
	ESF_CONDITION_STATUS_TXT("esf_house_status_txt"),
	ESF_CONDITION_DISTRICT("esf_district"), 
	ESF_CONDITION_PRICE_MIN("esf_min_price"), 
	ESF_CONDITION_PRICE_MAX("esf_max_price"), 
	ESF_CONDITION_ORDER("esf_order"), 
	ESF_CONDITION_MJ_MIN("esf_min_mj"), 
	ESF_CONDITION_MJ_MAX("esf_max_mj"),
	
	CZF_CONDITION_PRICE_MIN("czf_min_price"),
	CZF_CONDITION_PRICE_MAX("czf_max_price"),
	CZF_CONDITION_PRICE_TXT("czf_price_txt"),
	CZF_CONDITION_ROOM_TEXT("czf_room_txt"),
	CZF_CONDITION_MORE_RENT_TEXT("czf_more_rent_txt"),
	CZF_CONDITION_MORE_SECOND_TEXT("czf_more_second_txt");

	

	/**
	 * Set once per constant by the private constructor. No two constants share a string, so a
	 * value matches at most one constant.
	 */
	private final String value;

	private SearchCriteriaMode(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

}
