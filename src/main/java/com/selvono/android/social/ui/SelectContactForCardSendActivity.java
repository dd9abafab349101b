/*
 * Reuses the @-mention picker layout to choose friends for a group chat, with members already in
 * the group shown disabled. When launched with "groupChatId", onCreate looks up that chat's users
 * and stores their IDs in groupUsers before FriendIndexManager loads friends through
 * contactsCallback. The click listener, search watcher and three result callbacks are objects
 * built with this activity that reach its package-visible fields and methods. On confirm, the
 * groupMode branch either opens a one-to-one chat or creates a group. Otherwise the picks are sent
 * to addGroupUsers with a progress dialog, returned under "users" with RESULT_OK, and the screen
 * finishes.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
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
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.FriendIndexManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.SectionIndexBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 联系人选择
 */
public class SelectContactForCardSendActivity extends BaseActivity implements View.OnClickListener {

	private TextView backButton;
	private TextView titleView;
	
	private SectionIndexBar listViewHelper;
	
	CardSendContactAdapter selectedAdapter;
	private HorizontalListView selectedListView;
	
	CardSendIndexAdapter contactAdapter;
	ListView contactListView;
	
	private EditText searchEditText;
	private ImageView clearSearchButton;
	
	Dialog progressDialog;
	
	TextView confirmButton;
		
	DisplayImageOptions displayOptions;
	FriendIndexManager contactProvider;
		
	/**
	 * Current picks keyed by user ID, kept in the order they were added.
	 */
	LinkedHashMap<String, UserDetail> selectedUsers = new LinkedHashMap<String, UserDetail>();
	
	/**
	 * IDs of users already in the group chat; values are always null and only the keys are checked
	 * when drawing rows.
	 */
	LinkedHashMap<String, UserDetail> groupUsers = new LinkedHashMap<String, UserDetail>();
	
	private boolean groupMode = false;
	private int groupChatId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_contact_layout_for_at);						
		
		LayoutInflater inflater = getLayoutInflater();
		
		backButton = (TextView)findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		
		titleView = (TextView)findViewById(R.id.title_txv);
		titleView.setText("选择朋友");		
		
		RelativeLayout searchBar = (RelativeLayout)inflater.inflate(R.layout.search_bar, null, false);
		searchEditText = (EditText)searchBar.findViewById(R.id.search_view);
		searchEditText.addTextChangedListener(searchWatcher);
		clearSearchButton = (ImageView)searchBar.findViewById(R.id.clear_search);
		clearSearchButton.setOnClickListener(this);
		
		contactAdapter = new CardSendIndexAdapter(this, this);
		
		contactListView = (ListView)findViewById(R.id.contact_list);
		contactListView.setVerticalScrollBarEnabled(true);
		contactListView.addHeaderView(searchBar);
		contactListView.setAdapter(contactAdapter);		
		contactListView.setOnItemClickListener(itemClickListener);
		
		// Index bar to contact list
		listViewHelper = new SectionIndexBar(this,contactListView);
		
		confirmButton = (TextView)findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(this);
		
		selectedAdapter = new CardSendContactAdapter(this, this);
		selectedListView = (HorizontalListView)findViewById(R.id.selected_list);
		selectedListView.setAdapter(selectedAdapter);		
		
		Intent intent = getIntent();
		
		// Without this extra groupChatId stays 0 and groupUsers stays empty, so no row is drawn
		// disabled.
		if (intent.hasExtra("groupChatId")) {			
			groupChatId = intent.getIntExtra("groupChatId", 0);			
			for (GroupUser u : ModelManager.getInstance().getNoticeStore().getGroupChat(groupChatId).getGroupUsers()) {
				groupUsers.put(u.getUserId(), null);
			}			
			// groupMode is set to false here as well as at its declaration, so confirm goes to the
			// add-members branch.
			groupMode = false;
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
		// Loaded friends arrive through contactsCallback, a field initializer that exists before
		// onCreate runs.
		contactProvider.loadFriends(this, contactsCallback);
		
		// Blank entry that bindSelectedItem draws as the add placeholder because its user ID is
		// null.
		selectedAdapter.add(new UserDetail());
	}

	private Callback<List<UserDetail>> contactsCallback = new CardSendContactsCallback(this);

	// 将加载到的联系人加入列表
	void addContacts(List<UserDetail> list) {
		if (list != null && list.size() != 0) {
			for (UserDetail user : list) {
				contactAdapter.add(user);
			}
		}
	}

	// 刷新选中状态和确定按钮
	void refreshSelection(int position) {
		if (position >= 0) {
			// Same mapping as in the plain picker: adapter position minus first visible position
			// plus the provider's header count, e.g. 7 - 5 + 1 gives child 3.
			int childIndex = position - contactListView.getFirstVisiblePosition() + contactProvider.getHeaderCount();
			CardSendIndexViewHolder holder = (CardSendIndexViewHolder) contactListView.getChildAt(childIndex).getTag();
			UserDetail user = contactAdapter.getItem(position);
			if (selectedUsers.containsKey(user.getUserID())) {
				holder.checkView.setBackgroundResource(R.drawable.contact_check_selected);
			} else {
				holder.checkView.setBackgroundResource(R.drawable.contact_check_normal);
			}
		}
		contactAdapter.notifyDataSetChanged();
		selectedAdapter.notifyDataSetChanged();
		// Grey, unclickable 确定(0) when empty; otherwise white, clickable and showing the count.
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
			if (groupMode) {
				// 如果创建群的人数只有1人	
				if (selectedUsers.size()== 1) {			
					UserDetail am=null;
					// The map holds one entry here, so the loop leaves am set to that single user.
					for (String userId : selectedUsers.keySet()) {
						am = selectedUsers.get(userId);
					}	
					
					Intent intent = new Intent(this, ChatCommunicationActivity.class);
	            	intent.putExtra("userId", am.getUserID());
	            	intent.putExtra("nickName", am.getNickName());
	            	intent.putExtra("icon", am.getIcon());
	            	
	            	// 跳转至个人聊天页面
	            	startActivity(intent);
				}
				// 人员选择完成
				else {
					// 群聊模式下创建群组
					progressDialog = LoadingDialog.showWithMessage(this, "正在发起群聊...");
					progressDialog.show();
					// The dialog stays up until createGroupCallback handles the result.
					contactProvider.createGroupChat(this, createGroupCallback, selectedUsers);
				}
			}
			else {
			
				// 添加群成员
				List<UserDetail> users = new ArrayList<UserDetail>();
				
				for (String userId : selectedUsers.keySet()) {
					UserDetail cu = selectedUsers.get(userId);
					users.add(cu);				
				}
				
				// The dialog is stored in a field so a callback built with this activity can reach
				// it.
				progressDialog = LoadingDialog.showWithMessage(this, "正在添加联系人...");
				progressDialog.show();
				
				ModelManager.getInstance().getLoginStore()
				.addGroupUsers(this, addMembersCallback, groupChatId, users);
				
				// A second copy is built as an ArrayList because putExtra needs a Serializable
				// list type.
				ArrayList<UserDetail> au = new ArrayList<UserDetail>();
				
				for (String userId : selectedUsers.keySet()) {
					UserDetail cu = selectedUsers.get(userId);					
					au.add(cu);				
				}
				
				Intent data = new Intent();
				data.putExtra("users", au);					
				setResult(RESULT_OK, data);
				
				// finish() runs in the same click, right after the add request is issued, without
				// waiting for addMembersCallback.
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
				finish();
			}
			break;
			
		default:
			break;
		}
	}	

	// 联系人列表项显示
	void bindContactItem(int position, CardSendIndexViewHolder holder) {
		// Row views are recycled, so all optional parts are hidden first and re-shown as needed.
		holder.sectionLayout.setVisibility(View.GONE);
		holder.avatarImage.setVisibility(View.GONE);
		holder.extraView.setVisibility(View.GONE);
		holder.checkView.setVisibility(View.GONE);
		UserDetail user = contactAdapter.getItem(position);
		if (contactProvider.isFirstOfSection(position)) {
			holder.sectionLayout.setVisibility(View.VISIBLE);
			holder.sectionText.setText("" + user.getNickNamePinyin());
		}
		holder.avatarImage.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(user.getIcon(), true), holder.avatarImage, displayOptions);
		holder.nickNameText.setText(user.getNickName());
		holder.checkView.setVisibility(View.VISIBLE);
		// Checks run in order normal, selected, disabled, so an existing group member always shows
		// disabled.
		holder.checkView.setBackgroundResource(R.drawable.contact_check_normal);
		if (selectedUsers.containsKey(user.getUserID())) {
			holder.checkView.setBackgroundResource(R.drawable.contact_check_selected);
		}
		if (groupUsers.containsKey(user.getUserID())) {
			holder.checkView.setBackgroundResource(R.drawable.contact_check_disabled);
		}
	}

	// 已选人员列表项显示，无用户ID的项为添加占位
	void bindSelectedItem(int position, CardSendViewHolder holder) {
		holder.addView.setVisibility(View.GONE);
		holder.avatarImage.setVisibility(View.GONE);
		UserDetail user = selectedAdapter.getItem(position);
		// A null user ID marks the add placeholder rather than a real pick.
		if (user.getUserID() != null) {
			holder.avatarImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(user.getIcon(), true), holder.avatarImage, displayOptions);
		} else {
			holder.addView.setVisibility(View.VISIBLE);
		}
	}
	
	// 创建聊天群组回调
	private Callback<Integer> createGroupCallback = new CardSendGroupCallback(this);

	// 联系人选择
	private AdapterView.OnItemClickListener itemClickListener = new CardSendItemClickListener(this);
		
	// 向群组添加成员的回调
	private Callback<Void> addMembersCallback = new CardSendSuccessCallback(this);
	
	private TextWatcher searchWatcher = new CardSendSearchWatcher(this);
}
