/*
 * Lists the device's contacts with a search header, and gives each row an action label chosen from
 * its result code. onCreate builds the list, shows a loading dialog and asks ContactManager to
 * load contacts, which are handed to a callback object. The static helpers take the activity as a
 * parameter and work on its package-visible fields. addContacts appends results to the adapter.
 * refreshContacts redraws the list and sets the clear button from searchActive. bindContactItem
 * fills one row holder.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.ContactManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.List;

public class LookupContacts extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private TextView subtitleView;
	EditText searchEdit;
	ImageView clearSearchView;
	
	ContactListAdapter contactAdapter;
	/**
	 * Read only by refreshContacts: true shows the search clear button, false hides it.
	 */
	boolean searchActive;
	
	ListView contactList;

	Dialog loadingDialog;
	ContactManager contactProvider;

	/**
	 * These helpers are built during field initialisation with this activity, before onCreate
	 * runs, and are attached to views there.
	 */
	private Callback<List<UserDetail>>contactsCallback = new ContactsLoadCallback(this);
	
	private AdapterView.OnItemClickListener itemClickListener = new ContactItemClickListener(this);
	private TextWatcher searchWatcher = new ContactSearchTextWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		
		titleView = (TextView) findViewById(R.id.headerview_tv_title);
		titleView.setOnClickListener(this);
		subtitleView = (TextView) findViewById(R.id.headerview_tv_sub_title);
		subtitleView.setText("查看手机通讯录");
		
		// 添加搜索框：
		LayoutInflater inflater = getLayoutInflater();
		// Inflated without a parent and added as a list header, so it scrolls with the contacts;
		// click positions reported by the list count this header as row 0.
		RelativeLayout searchView = (RelativeLayout) inflater.inflate(R.layout.search_title, null);
		
		searchEdit = (EditText) searchView.findViewById(R.id.search_edit);
		searchEdit.setHint("搜索");
		searchEdit.addTextChangedListener(searchWatcher);
		
		clearSearchView = (ImageView) searchView.findViewById(R.id.search_deleted);
		clearSearchView.setOnClickListener(this);
		
		contactAdapter = new ContactListAdapter(this, this);
		contactList = (ListView) findViewById(R.id.listview_contacts);
		contactList.setOnItemClickListener(itemClickListener);
		// The header is added before setAdapter, which older platform versions require.
		contactList.addHeaderView(searchView);
		contactList.setAdapter(contactAdapter);
		
		// 显示加载提示
        loadingDialog = LoadingDialog.showWithMessage(this, "正在获取朋友信息");
        loadingDialog.show();
        
        contactProvider = new ContactManager(getApplicationContext());
        // Loaded contacts arrive through contactsCallback rather than being returned here.
        contactProvider.loadContacts(this, contactsCallback);
	}

	// 将读取到的联系人加入列表
	static void addContacts(LookupContacts contacts, List<UserDetail> list) {
		// A null or empty list adds nothing; otherwise each entry is appended in list order.
		if (list != null && list.size() != 0) {
			for (UserDetail detail : list) {
				contacts.contactAdapter.add(detail);
			}
		}
	}

	// 刷新列表并根据搜索状态显示清空按钮
	static void refreshContacts(LookupContacts contacts) {
		contacts.contactAdapter.notifyDataSetChanged();
		if (contacts.searchActive) {
			contacts.clearSearchView.setVisibility(View.VISIBLE);
		} else {
			contacts.clearSearchView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.headerview_tv_title:
			finish();
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
			break;
			// 清空
		case R.id.search_deleted:
			// Clearing the text goes through searchWatcher like a typed edit.
			searchEdit.setText("");
			break;
		default:
			break;
		}
	}

	// 根据联系人的添加状态显示操作按钮
	static void bindContactItem(LookupContacts contacts, int position, ContactViewHolder holder) {
		UserDetail item = contacts.contactAdapter.getItem(position);
		holder.nameView.setText(item.getName());
		// Result 0 shows the invite label in dark blue, 1 the added label in grey, and 2 shows the
		// status view and the add label in green. Any other value changes only the name, so a
		// reused row keeps its previous status and label.
		switch (item.getResult()) {
		case 0:
			holder.statusView.setVisibility(View.GONE);
			holder.actionView.setText("邀请");
			holder.actionView.setTextColor(Color.rgb(26, 17, 125));
			break;
		case 1:
			holder.statusView.setVisibility(View.GONE);
			holder.actionView.setText("已添加");
			holder.actionView.setTextColor(Color.rgb(154, 168, 177));
			break;
		case 2:
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setTextColor(Color.rgb(106, 152, 43));
			holder.actionView.setText("添加");
			holder.actionView.setTextColor(Color.rgb(106, 152, 43));
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	/**
	 * Opens this screen from the given activity with the push-left transition; onBackPressed and
	 * the title click leave with push-right.
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, LookupContacts.class);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
}
