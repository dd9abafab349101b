/*
 * Runs contact matching end to end. A content provider registered under the contacts authority
 * serves two phone-book entries. The intro screen's binding button opens the look-up screen, and
 * each adapter row's name and status text are read into an ordered map. The test then checks that
 * the header row opens nothing and that the second contact's row opens the invite screen for an
 * unregistered number. headerRowOpensNothing is static and package-visible, so other classes in
 * the package can call it.
 */
package com.selvono.android.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.selvono.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The phone's contacts are matched on the server: a user not yet a friend can be added, anyone else invited. */
@RunWith(RobolectricTestRunner.class)
public class ContactsMatchTest {

	@Test
	public void contactsAreMatchedAndTheUnregisteredOneOpensTheInvite() throws Exception {
		Backend.start();
		// This is registered before any screen is built, so queries on that authority are answered
		// by PhoneBook.
		Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
		Phones.login("13800000001", "123456");

		BindContactIntroActivity intro = Robolectric.buildActivity(BindContactIntroActivity.class).setup().get();
		Taps.tap(intro.findViewById(R.id.binding_contances));
		LookupContacts lookup = Robolectric.buildActivity(LookupContacts.class, Phones.next(intro)).setup().get();
		// At least two rows are awaited, one for each contact PhoneBook serves.
		Taps.until("the matched contacts", () -> lookup.contactAdapter.getCount() >= 2);
		ListView list = (ListView) lookup.findViewById(R.id.listview_contacts);
		// LinkedHashMap keeps adapter order, so the string compare below also checks that Zhang
		// comes before Aunt Mei.
		Map<String, String> rows = new LinkedHashMap<String, String>();
		for (int p = 0; p < lookup.contactAdapter.getCount(); p++) {
			// getView with a null convertView builds each row fresh, so every adapter position is
			// read, not only rows laid out on screen.
			android.view.View row = lookup.contactAdapter.getView(p, null, list);
			rows.put(((TextView) row.findViewById(R.id.firstText)).getText().toString(),
					((TextView) row.findViewById(R.id.thirdText)).getText().toString());
		}
		assertEquals("{Zhang=添加, Aunt Mei=邀请}", rows.toString());
		Taps.idle();
		SwitchCitySearchTest.showsNone(list, "状态", "姓名");
		headerRowOpensNothing(lookup, list);

		// Position 1 past the headers is Aunt Mei's row, the second contact.
		Taps.tapRow(list, 1 + list.getHeaderViewsCount());
		UserDetailForUnReg invite = Robolectric.buildActivity(UserDetailForUnReg.class, Phones.next(lookup)).setup().get();
		// The number shows without the dashes PhoneBook stores, so 139-0000-0009 becomes
		// 13900000009.
		assertEquals("手机号:13900000009", ((TextView) invite.findViewById(R.id.user_detail_phone)).getText().toString());
		assertEquals("Aunt Mei还未开通楼吧", ((TextView) invite.findViewById(R.id.user_detail_tip)).getText().toString());
	}

	/** The search row above a contact list holds no contact: a tap on it beside the box opens nothing and the list stays. */
	static void headerRowOpensNothing(Activity screen, ListView rows) {
		Taps.tapRow(rows, 0);
		// peek reads the queue without taking from it, so null here means the tap started nothing
		// at all.
		assertNull(shadowOf(screen).peekNextStartedActivity());
		assertFalse(screen.isFinishing());
	}

	/** The phone's contact book: 顾问张's number saved as Zhang, and a number nobody registered. */
	public static class PhoneBook extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The URI path picks the answer: raw_contacts gets the two contact ids, and any other
			// query gets the data rows.
			if (uri.getPath().endsWith("raw_contacts")) {
				MatrixCursor raw = new MatrixCursor(new String[] { "_id" });
				raw.addRow(new Object[] { 1L });
				raw.addRow(new Object[] { 2L });
				return raw;
			}
			// Each contact has a name row and a phone row, linked by raw_contact_id, and mimetype
			// says which kind of value data1 holds.
			MatrixCursor data = new MatrixCursor(new String[] { "mimetype", "raw_contact_id", "data1", "_id" });
			data.addRow(new Object[] { "vnd.android.cursor.item/name", 1L, "Zhang", 11L });
			data.addRow(new Object[] { "vnd.android.cursor.item/phone_v2", 1L, "138-0000-0003", 12L });
			data.addRow(new Object[] { "vnd.android.cursor.item/name", 2L, "Aunt Mei", 21L });
			data.addRow(new Object[] { "vnd.android.cursor.item/phone_v2", 2L, "139-0000-0009", 22L });
			return data;
		}

		/**
		 * Only query returns data; the other operations give null or 0.
		 */
		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
