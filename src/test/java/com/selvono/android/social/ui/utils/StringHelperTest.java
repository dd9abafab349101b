package com.selvono.android.social.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvono.android.social.model.util.PhoneNumberValidator;

import org.junit.Test;

public class StringHelperTest {

	/** Login and register callbacks switch on the server status the task put in its failure text. */
	@Test
	public void failureTextGivesStatusAndMessage() {
		assertEquals(111, StringHelper.feedbackCoder("[code=111]请先完善资料"));
		assertEquals("请先完善资料", StringHelper.feedbackContent("[code=111]请先完善资料"));
		assertEquals(-1, StringHelper.feedbackCoder("操作失败"));
		assertEquals("操作失败", StringHelper.feedbackContent("操作失败"));
	}

	/** The phone checks of the publish screens and the contacts import. */
	@Test
	public void phoneIsElevenDigitsFrom13To19() {
		assertTrue(PhoneNumberValidator.isValid("13812345678"));
		assertFalse(PhoneNumberValidator.isValid("12812345678"));
		assertFalse(PhoneNumberValidator.isValid("1381234567"));
		assertFalse(PhoneNumberValidator.isValid("138-1234-5678"));
	}

	@Test
	public void nicknameFilterDropsSymbolsKeepsWords() {
		assertEquals("小王_a1", StringHelper.filterSpecSymbol("小王@#_a1！"));
	}

	@Test
	public void blankLinesCollapse() {
		assertEquals("a\nb\nc", StringHelper.filterSpareLinefeed("a\n\n \nb\nc"));
	}
}
