/*
 * Reads the phone's contacts and shows one row for each phone number, sorted by the initial
 * letters of each name's pinyin. The search box and row taps are handled by ContactFilterWatcher
 * and ContactSelectListener, which are given this activity. The invite button joins the keys of
 * selectedContacts with commas and passes them to the data cache's share call, then closes the
 * screen. allContacts is a second list holding the same sorted rows as the adapter's starting
 * list.
 */
package com.selvono.android.social.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Contact;
import com.selvono.android.social.model.face.SearchIndexer;
import com.selvono.android.social.model.provider.LetterIndexer;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import opensource.jpinyin.PinyinHelper;

/**
 * 描述:联系人添加页
 */
public class AddFriendForContacts extends BaseActivity implements
		View.OnClickListener {

	private TitleBarHelper contactHelper;

	private ListView listView;

	ContactsAdapter adapter;

	private Button inviteButton;

	/**
	 * The invite button reads only the keys of this map, joining them with commas; an empty map
	 * shows a toast instead.
	 */
	HashMap<String, Contact> selectedContacts = new HashMap<String, Contact>();

	EditText searchInput;
	/**
	 * Set once in onCreate to a separate list object with the same contacts, in the same order, as
	 * the list given to the adapter.
	 */
	List<Contact> allContacts;

	private DisplayImageOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_friend_contacts);

        contactHelper = new TitleBarHelper(this);
        inviteButton = (Button) findViewById(R.id.right_btn);
        inviteButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.name_contact_search);
        searchInput.addTextChangedListener(new ContactFilterWatcher(this));
        listView = (ListView) findViewById(R.id.contactlistview);
        listView.setOnItemClickListener(new ContactSelectListener(this));

        // A contact with a null or empty phone list is dropped. A contact with several numbers
        // becomes several single-number Contacts sharing its id and name, so one contact with two
        // numbers yields two rows.
        List<Contact> contacts = AppUtils2.readContacts(getApplicationContext());
        List<Contact> contacts2 = new ArrayList<Contact>();
        for (Contact contact : contacts) {
			if (contact.getPhone() != null && contact.getPhone().size() > 0) {
				for (String phone : contact.getPhone()) {
					Contact c1 = new Contact();
					c1.setId(contact.getId());
					c1.setName(contact.getName());
					List<String> list = new ArrayList<String>();
					list.add(phone);
					c1.setPhone(list);
					contacts2.add(c1);
				}
			}
		}

        // Sorting runs on the split list, so every row of a multi-number contact gets its place
        // from the same name.
        List<Contact> sortedList = sortByPinyin(contacts2);
        allContacts = new ArrayList<Contact>();
        // A copy is made so that allContacts stays a separate list from the one the adapter was
        // built with.
        allContacts.addAll(sortedList);
        adapter = new ContactsAdapter(this, this, sortedList);
        listView.setAdapter(adapter);
        // The default head icon is shown while loading, for an empty URI and on failure. RGB_565
        // uses two bytes per pixel instead of ARGB_8888's four.
        imageOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.common_headicon_default)
                .showImageForEmptyUri(R.drawable.common_headicon_default)
                .showImageOnFail(R.drawable.common_headicon_default)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory()
                .cacheOnDisc().build();
    }


    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_btn:
			if (selectedContacts.size() == 0)
				Toast.makeText(this.getApplicationContext(), "请选择联系人", Toast.LENGTH_SHORT)
						.show();
			else {
				// A comma goes in only before the second and later keys: keys "a" and "b" give
				// "a,b". The order follows HashMap iteration, not the order of selection.
				String phones = "";
				for (String phone : selectedContacts.keySet()) {
					if (phones.length() != 0)
						phones += ',';
					phones += phone;
				}

				ModelManager.getInstance().getDataCache().share(getApplicationContext(), 7, phones, "我在用楼吧，可以看到很多楼盘的评论，超真实，赶紧下一个，一起来看吧",
						null);
				// The screen closes right after the share call returns, whatever that call does
				// afterwards.
				AddFriendForContacts.this.finish();
			}
			break;
		default:
			break;
		}
    }

	/**
	 * Each name is reduced to its short pinyin, upper-cased, and passed to a LetterIndexer created
	 * fresh for this call. The index it returns is used as the insert position in newFriends, so
	 * it must lie between 0 and the list's current size, or List.add throws
	 * IndexOutOfBoundsException.
	 */
	@SuppressLint("DefaultLocale")
	private static List<Contact> sortByPinyin(List<Contact> friends) {
		SearchIndexer indexer = new LetterIndexer();
		List<Contact> newFriends = new ArrayList<Contact>();
		for (final Contact friend : friends) {
			// 按拼音首字母计算插入位置
			newFriends.add(indexer.findStringIndex(
                    PinyinHelper.getShortPinyin(friend.getName()).toUpperCase()), friend);
		}


		return newFriends;
	}
}
