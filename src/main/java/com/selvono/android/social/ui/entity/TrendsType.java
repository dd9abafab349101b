/*
 * Three trends kinds named HOUSE_TRENDS, NEARBY_TRENDS and SPEC_TRENDS, carrying no data.
 */
package com.selvono.android.social.ui.entity;

public enum TrendsType {
	HOUSE_TRENDS, NEARBY_TRENDS, SPEC_TRENDS
}
