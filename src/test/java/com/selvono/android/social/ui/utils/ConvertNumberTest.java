package com.selvono.android.social.ui.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertNumberTest {

	/** The valuation page writes the total price in capital numerals; zeros read once. */
	@Test
	public void capitalNumeralsReadZerosOnce() {
		assertEquals("壹亿零壹万元整", ConvertNumber.digitUppercase(100010000));
		assertEquals("壹仟零壹拾元零伍分", ConvertNumber.digitUppercase(1010.05));
		assertEquals("贰佰叁拾万元整", ConvertNumber.digitUppercase(2300000));
		assertEquals("伍角", ConvertNumber.digitUppercase(0.5));
	}
}
