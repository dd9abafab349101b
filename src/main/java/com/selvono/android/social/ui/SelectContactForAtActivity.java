/*
 * Lets the user pick friends from an alphabetically sectioned contact list with a search header,
 * shows the picks in a horizontal strip and returns them to the caller. launch passes
 * already-chosen users, and onCreate seeds both selection maps from them before FriendIndexManager
 * starts loading friends through loadCallback. The load callback, item click listener and search
 * watcher are separate objects built with this activity, and the package-visible fields and
 * methods such as addContacts, refreshSelection, bindContactItem and bindSelectedItem are what
 * they can reach. Pressing confirm with at least one pick returns the users under "data" with
 * RESULT_OK.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.devsmart.android.ui.HorizontalListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.FriendIndexManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.SectionIndexBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 联系人选择
 */
public class SelectContactForAtActivity extends BaseActivity implements View.OnClickListener {

	private TextView backButton;
	private TextView titleView;
	
	private SectionIndexBar listViewHelper;
	
	SelectContactForAtAdapter selectedAdapter;
	private HorizontalListView selectedListView;
	
	SelectContactForAtIndexAdapter contactAdapter;
	ListView contactListView;
	
	private EditText searchEditText;
	private ImageView clearSearchButton;
	
	TextView confirmButton;
		
	DisplayImageOptions displayOptions;
	FriendIndexManager contactProvider;
		
	/**
	 * Current picks keyed by user ID; LinkedHashMap keeps insertion order, so the confirm result
	 * lists users in the order they were first added, and re-adding an ID keeps its first
	 * position.
	 */
	LinkedHashMap<String, UserDetail> selectedUsers = new LinkedHashMap<String, UserDetail>();
	
	/**
	 * Only the keys matter here, since every value is stored as null; bindContactItem uses the
	 * keys to draw users chosen before this screen opened with the disabled check mark.
	 */
	LinkedHashMap<String, UserDetail> initialSelectedUsers = new LinkedHashMap<String, UserDetail>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_contact_layout_for_at);						
		
		LayoutInflater inflater = getLayoutInflater();
		
		backButton = (TextView)findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		
		titleView = (TextView)findViewById(R.id.title_txv);
		titleView.setText("选择朋友");		
		
		// The search bar is inflated without a parent and then added as a list header, so it
		// scrolls with the contacts rather than staying fixed.
		RelativeLayout searchBar = (RelativeLayout)inflater.inflate(R.layout.search_bar, null, false);
		searchEditText = (EditText)searchBar.findViewById(R.id.search_view);
		searchEditText.addTextChangedListener(searchWatcher);
		clearSearchButton = (ImageView)searchBar.findViewById(R.id.clear_search);
		clearSearchButton.setOnClickListener(this);
		
		contactAdapter = new SelectContactForAtIndexAdapter(this, this);
		
		contactListView = (ListView)findViewById(R.id.contact_list);
		contactListView.setVerticalScrollBarEnabled(true);
		contactListView.addHeaderView(searchBar);
		contactListView.setAdapter(contactAdapter);		
		contactListView.setOnItemClickListener(itemClickListener);
		
		// Index bar to contact list
		listViewHelper = new SectionIndexBar(this,contactListView);
		
		confirmButton = (TextView)findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(this);
		
		selectedAdapter = new SelectContactForAtAdapter(this, this);
		selectedListView = (HorizontalListView)findViewById(R.id.selected_list);
		selectedListView.setAdapter(selectedAdapter);		
		
		Intent intent = getIntent();
		// The key spelling must match the one launch writes; when launch got a null list the extra
		// is absent and both maps start empty.
		if (intent.hasExtra("selecetedMap")) {			
			// The unchecked cast relies on launch having stored an ArrayList of UserDetail under
			// this key.
			ArrayList<UserDetail> userlist = (ArrayList<UserDetail>) intent.getSerializableExtra("selecetedMap");
			for (UserDetail u : userlist) {
				selectedUsers.put(u.getUserID(), u);
				initialSelectedUsers.put(u.getUserID(), null);
			}					
		}
		
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.icon_contact_empty)
		.showImageForEmptyUri(R.drawable.icon_contact_empty)
		.showImageOnFail(R.drawable.icon_contact_empty)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)
		.displayer(new RoundedBitmapDisplayer(6))
		.cacheInMemory().cacheOnDisc().build();

		contactProvider = new FriendIndexManager(getApplicationContext(), 0);
		// Loaded friends come back through loadCallback; it is a field initializer, so it already
		// exists when onCreate runs.
		contactProvider.loadFriends(this, loadCallback);
		
		// This blank UserDetail is appended after any other entries, and bindSelectedItem draws
		// any entry whose getUserID() is null as the add placeholder instead of an avatar.
		selectedAdapter.add(new UserDetail());
	}

	/**
	 * Instance field initializers run when the activity is constructed, before onCreate, which is
	 * why this callback, itemClickListener and searchWatcher are non-null when onCreate hands them
	 * out.
	 */
	private Callback<List<UserDetail>> loadCallback = new SelectContactCallback(this);

	// 将加载到的联系人加入列表
	void addContacts(List<UserDetail> list) {
		// A null or empty list leaves the adapter unchanged.
		if (list != null && list.size() != 0) {
			for (UserDetail user : list) {
				contactAdapter.add(user);
			}
		}
	}

	// 刷新选中状态和确定按钮
	void refreshSelection(int position) {
		// A negative position skips the single-row update and only refreshes the adapters and the
		// confirm button.
		if (position >= 0) {
			// Converts an adapter position into an index among the ListView's current children,
			// e.g. position 12 with first visible position 10 and a header count of 1 gives child
			// 3; the row must be on screen or getChildAt returns null.
			int childIndex = position - contactListView.getFirstVisiblePosition() + contactProvider.getHeaderCount();
			SelectContactForAtIndexViewHolder holder = (SelectContactForAtIndexViewHolder) contactListView.getChildAt(childIndex).getTag();
			UserDetail user = contactAdapter.getItem(position);
			if (selectedUsers.containsKey(user.getUserID())) {
				holder.checkView.setBackgroundResource(R.drawable.contact_check_selected);
			} else {
				holder.checkView.setBackgroundResource(R.drawable.contact_check_normal);
			}
		}
		contactAdapter.notifyDataSetChanged();
		selectedAdapter.notifyDataSetChanged();
		// With no picks the button is grey, unclickable and reads 确定(0); with three picks it turns
		// white, clickable and reads 确定(3).
		if (selectedUsers.size() == 0) {
			confirmButton.setBackgroundResource(R.drawable.confirm_btn_disabled_bg);
			confirmButton.setClickable(false);
			confirmButton.setTextColor(Color.GRAY);
			confirmButton.setText("确定(0)");
		} else {
			confirmButton.setBackgroundResource(R.drawable.confirm_btn_enabled_bg);
			confirmButton.setClickable(true);
			confirmButton.setTextColor(Color.WHITE);
			confirmButton.setText("确定(" + selectedUsers.size() + ")");
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.back_btn:
			// 取消回退
			finish();
			break;

		case R.id.clear_search:
			searchEditText.setText("");
			break;
			
		case R.id.confirm_btn:
			// 人员选择完成
			ArrayList<UserDetail> users = new ArrayList<UserDetail>();
			// An empty selection does nothing, so the screen stays open.
			if (selectedUsers.size() > 0) {
				
				// Copied into an ArrayList because putExtra needs a Serializable type, which the
				// plain map values are not.
				for (String userId : selectedUsers.keySet()) {
					UserDetail cu = selectedUsers.get(userId);
					users.add(cu);
				}
				
				Intent data = new Intent();
				data.putExtra("data", users);				
				setResult(RESULT_OK, data);
				
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_EXIT);
				finish();
			}
			break;
			
		default:
			break;
		}
	}

	// 联系人列表项显示
	void bindContactItem(int position, SelectContactForAtIndexViewHolder holder) {
		// Row views are recycled, so every optional part is hidden first and then shown only where
		// this user needs it.
		holder.sectionLayout.setVisibility(View.GONE);
		holder.avatarImage.setVisibility(View.GONE);
		holder.extraView.setVisibility(View.GONE);
		holder.checkView.setVisibility(View.GONE);
		UserDetail user = contactAdapter.getItem(position);
		// A section header appears only on the first contact of each section, labelled with that
		// contact's pinyin nickname.
		if (contactProvider.isFirstOfSection(position)) {
			holder.sectionLayout.setVisibility(View.VISIBLE);
			holder.sectionText.setText("" + user.getNickNamePinyin());
		}
		holder.avatarImage.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(user.getIcon(), true), holder.avatarImage, displayOptions);
		holder.nickNameText.setText(user.getNickName());
		holder.checkView.setVisibility(View.VISIBLE);
		// Later checks override earlier ones: normal, then selected, then disabled, so a
		// pre-chosen user shows disabled even though it is also in selectedUsers.
		holder.checkView.setBackgroundResource(R.drawable.contact_check_normal);
		if (selectedUsers.containsKey(user.getUserID())) {
			holder.checkView.setBackgroundResource(R.drawable.contact_check_selected);
		}
		if (initialSelectedUsers.containsKey(user.getUserID())) {
			holder.checkView.setBackgroundResource(R.drawable.contact_check_disabled);
		}
	}

	// 已选人员列表项显示，无用户ID的项为添加占位
	void bindSelectedItem(int position, SelectContactForAtViewHolder holder) {
		holder.addView.setVisibility(View.GONE);
		holder.avatarImage.setVisibility(View.GONE);
		UserDetail user = selectedAdapter.getItem(position);
		// Entries with a null user ID, such as the blank one added in onCreate, show the add view
		// instead of an avatar.
		if (user.getUserID() != null) {
			holder.avatarImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(user.getIcon(), true), holder.avatarImage, displayOptions);
		} else {
			holder.addView.setVisibility(View.VISIBLE);
		}
	}
	
	public static void launch(Activity activity, int requestCode, ArrayList<UserDetail> selectedMap) {
		
        Intent intent = new Intent(activity, SelectContactForAtActivity.class);

        // A null list adds no extra, and onCreate then skips seeding the selection.
        if (selectedMap!=null) {
        	intent.putExtra("selecetedMap", selectedMap);
        }               
        activity.startActivityForResult(intent, requestCode);

        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
	}
	
	// 联系人选择
	private AdapterView.OnItemClickListener itemClickListener = new SelectContactItemClickListener(this);
		
	private TextWatcher searchWatcher = new SelectContactForAtSearchWatcher(this);
}
