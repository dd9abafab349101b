package com.selvono.android.social.model.util;

import com.selvono.android.social.ui.utils.StringHelper;

import java.util.regex.Pattern;

/**
 * Checks on what the user typed: a mobile number, or a city query written in pinyin letters.
 */
public final class PhoneNumberValidator
{
	private static final Pattern letterPattern = Pattern.compile("[a-zA-Z]+");

	public static boolean isValid(String phone)
	{
		return StringHelper.isPhone(phone);
	}

	public static boolean isPinyinQuery(String query)
	{
		return query != null && letterPattern.matcher(query).matches();
	}
}
