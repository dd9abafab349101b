/*
 * Holds the contact list shared with ContactLoadTask: loadContacts starts the task, which fills
 * phoneContacts and replaces contacts, and search then filters that list.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.entity.Contact;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.SearchIndexer;
import com.selvono.android.social.model.util.AppUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import opensource.jpinyin.PinyinHelper;

public final class ContactManager {
	Context context;
	com.selvono.android.social.model.face.UserDetailApi contactService;

	List<UserDetail> contacts;
	private int page = 1;
	Map<String, Contact> phoneContacts = new HashMap<String, Contact>();

	public ContactManager(Context context) {
		this.context = context;
		contactService = new UserProvider(context);
	}

	// 按姓名拼音首字母排序
	static List<UserDetail> sort(List<UserDetail> list) {
		// A new indexer per call means positions count only names in this list; e.g. names
		// starting B then A both get position 0, yielding A, B.
		SearchIndexer indexer = new LetterIndexer();
		List<UserDetail> sorted = new ArrayList<UserDetail>();
		if (list != null) {
			for (UserDetail userDetail : list) {
				sorted.add(indexer.findStringIndex(PinyinHelper.getShortPinyin(
						userDetail.getName()).toUpperCase()), userDetail);
			}
			return sorted;
		}
		return sorted;
	}

	public final List<UserDetail> search(String key) {
		List<UserDetail> res;
		if (key == null || "".equals(key)) {
			// A null or empty key returns the stored list itself; otherwise names are matched by
			// case-sensitive substring.
			res = contacts;
		} else {
			res = new ArrayList<UserDetail>();
			for (UserDetail userDetail : contacts) {
				if (userDetail.getName().indexOf(key) != -1) {
					res.add(userDetail);
				}
			}
		}
		return res;
	}

	public final void loadContacts(Activity activity,
			Callback<List<UserDetail>> callback) {
		AppUtils2.executeAsyncTask(new ContactLoadTask(this, activity,
				callback), new Void[0]);
	}

	public final int getPage() {
		return page;
	}
}
