/*
 * Stands in for the Qiniu upload SDK's obfuscated upload extras (com.qiniu.a.d): a holds the
 * custom fields sent with the file.
 */
package com.qiniu.a;

import java.util.HashMap;

public class d {

	/** Custom fields, sent as form fields beside the file. */
	public HashMap<String, String> a = new HashMap<String, String>();
}
