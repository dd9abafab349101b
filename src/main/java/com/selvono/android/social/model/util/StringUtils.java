package com.selvono.android.social.model.util;

/**
 * The text checks the screens make on what they read or the user typed.
 */
public final class StringUtils
{
	/** Null or of length 0; spaces count as text. */
	public static boolean isEmpty(String str)
	{
		return str == null || str.length() == 0;
	}

	/** Null, empty or only whitespace. */
	public static boolean isBlank(String str)
	{
		return UiUtils.isBlank(str);
	}

	/** A mainland mobile number (PhoneNumberValidator). */
	public static boolean isValidPhone(String phone)
	{
		return PhoneNumberValidator.isValid(phone);
	}
}
