/*
 * Lets the user pick contacts, either to start a chat or to add people to an existing group chat.
 * onCreate builds the contact list with a search header, a side index bar and a horizontal strip
 * of picked users. It reads the "type" and "groupChatId" extras, then asks FriendIndexManager to
 * load friends through a callback. Picks are kept in selectedUsers and current group members in
 * existingMembers; bindContactView and bindSelectedView read both maps when rows are drawn, and
 * refreshSelection redraws after a change. The confirm button opens a one-to-one chat, creates a
 * group or adds members, depending on isNewGroup and the number picked.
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
import com.selvono.android.social.model.entity.GroupChat;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.FriendIndexManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.SectionIndexBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectContactsForGroupChat extends BaseActivity implements View.OnClickListener
{
	IndexedContactAdapter contactAdapter;
	ListView contactList;
	DisplayImageOptions avatarOptions;

    private SectionIndexBar sideBar;
    
    private EditText searchEdit;
	private TextView backButton;
	private TextView titleView;
	private ImageView clearSearchButton;
	private HorizontalListView selectedList;
	
	FriendPickAdapter selectedAdapter;
	TextView confirmButton;

	FriendIndexManager contactProvider;
	Dialog progressDialog;
	/**
	 * Picked users keyed by user id; LinkedHashMap keeps pick order, so later loops over the keys
	 * visit users in the order they were picked.
	 */
	LinkedHashMap<String, UserDetail> selectedUsers = new LinkedHashMap<String, UserDetail>();
	/**
	 * Used only as a set of user ids already in the group: the values are stored as null and only
	 * containsKey is read.
	 */
	LinkedHashMap<String, UserDetail> existingMembers = new LinkedHashMap<String, UserDetail>();

	/**
	 * Stays true unless the intent carries "groupChatId", in which case the confirm button adds
	 * members instead of creating a chat.
	 */
	private boolean isNewGroup = true;
	private int groupChatId;
	/**
	 * Stays -1 when the intent has no "type" extra.
	 */
	private int chatType = -1;
	
	@Override
	protected void onCreate(Bundle bundle)
	{
		
		super.onCreate(bundle);
		
		setContentView(R.layout.view_contact_selector);
		
		LayoutInflater inflater = getLayoutInflater();

		backButton = (TextView) findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setText("选择联系人");
		
		// The search box is inflated as a separate row and becomes the list's header, so ListView
		// positions are one ahead of the rows it shows from the adapter.
		RelativeLayout searchRoot = (RelativeLayout) inflater.inflate(R.layout.view_contact_search, null, false);
        searchEdit = (EditText)searchRoot.findViewById(R.id.txtSearch);
        searchEdit.addTextChangedListener(searchWatcher);
        
        clearSearchButton = (ImageView)searchRoot.findViewById(R.id.btnClearSearch);
        clearSearchButton.setOnClickListener(this);
		
		contactAdapter = new IndexedContactAdapter(this, this); 
		contactList = (ListView)findViewById(R.id.contact_list);
		contactList.setVerticalScrollBarEnabled(true);
		// The header is added before setAdapter, which older platform versions require of
		// ListView.
		contactList.addHeaderView(searchRoot);
		contactList.setAdapter(contactAdapter);
		contactList.setOnItemClickListener(itemClickListener);
		
		sideBar = new SectionIndexBar(this, contactList);
		
		confirmButton = (TextView)findViewById(R.id.txtAction);
		confirmButton.setOnClickListener(this);
		
		selectedAdapter = new FriendPickAdapter(this, this);
		selectedList = (HorizontalListView)findViewById(R.id.hlvUserSelected);
		selectedList.a(selectedAdapter);

		if(this.getIntent().hasExtra("type"))
		{
			chatType = this.getIntent().getIntExtra("type", -1);
		}
		
		if(this.getIntent().hasExtra("groupChatId"))
		{
			this.groupChatId = this.getIntent().getIntExtra("groupChatId", 0);
			// The group is read from the local notice store, and each member's id is recorded so
			// bindContactView draws that row's checkbox as disabled.
			GroupChat groupChat = ModelManager.getInstance().getNoticeStore().getGroupChat(groupChatId);
			List<GroupUser>members = groupChat.getGroupUsers();
			for(GroupUser m : members)
			{
				existingMembers.put(m.getUserId(), null);
			}
			isNewGroup = false;
		}
		
		avatarOptions = new DisplayImageOptions.Builder()
		    .showStubImage(R.drawable.userface)
					.showImageForEmptyUri(R.drawable.userface)
					.showImageOnFail(R.drawable.userface)
					.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
					.imageScaleType(ImageScaleType.EXACTLY)
					.displayer(new RoundedBitmapDisplayer(6)).cacheInMemory()
					.cacheOnDisc().build(); // 构建完成
		
		contactProvider = new FriendIndexManager(getApplicationContext(), 1);
		contactProvider.loadFriends(this, contactsCallback);
		// Adds a blank UserDetail to the picked strip; bindSelectedView draws any entry whose user
		// id is null as the placeholder instead of an avatar.
		selectedAdapter.add(new UserDetail());
	}

	/**
	 * These listeners are field initializers, so they are built with this activity before onCreate
	 * runs.
	 */
	private Callback<List<UserDetail>> contactsCallback = new GroupChatContactsCallback(this);
	
	private AdapterView.OnItemClickListener itemClickListener = new GroupChatItemClickListener(this);
	
	private Callback<Void> addMembersCallback = new GroupChatInfoCallback(this);
	private Callback<Integer> createGroupCallback = new GroupChatCreateCallback(this);
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.btnBack:
			{
				finish();
			}
			break;
			case R.id.btnClearSearch:
			{
				searchEdit.setText("");
			}
			break;
			case R.id.txtAction:
			{
				if(isNewGroup)
				{
					// A new chat with exactly one pick opens a direct chat with that user instead
					// of creating a group; the loop leaves user set to the only value in the map.
					if(selectedUsers.size() == 1)
					{
						Intent in = new Intent(this, ChatCommunicationActivity.class);
						UserDetail user = null;
						for(String chatKey : selectedUsers.keySet())
						{
						    user = selectedUsers.get(chatKey);
						}
						in.putExtra("userId", user.getUserID());
						in.putExtra("nickName", user.getNickName());
						in.putExtra("icon", user.getIcon());
						
						startActivity(in);
					}
					else
					{
						progressDialog = LoadingDialog.showWithMessage(this, "正在发起群聊...");
						progressDialog.show();
						
						contactProvider.createGroupChat(this, createGroupCallback, selectedUsers);
					}
				}
				else
				{
					// For an existing group, the picked users are copied in pick order into the
					// list that addGroupUsers sends for groupChatId.
					List<UserDetail> addGroupUser = new ArrayList<UserDetail>();
					for(String memberUserId : selectedUsers.keySet())
					{
						addGroupUser.add(selectedUsers.get(memberUserId));
					}
					
					progressDialog = LoadingDialog.showWithMessage(this, "正在添加联系人...");
					progressDialog.show();
					
					ModelManager.getInstance().getLoginStore().addGroupUsers(this, addMembersCallback, groupChatId, addGroupUser);
				}
			}
			break;
		}
	}

	/**
	 * Adds loaded users to the contact adapter in list order; a null or empty list changes
	 * nothing.
	 */
	void addContacts(List<UserDetail> list)
	{
		if(list == null || list.size() == 0)
		{
			return;
		}
		for(UserDetail detail : list)
		{
			contactAdapter.add(detail);
		}
	}

	/**
	 * A negative position redraws the whole list; otherwise only the checkbox of that visible row
	 * is updated. In both cases the picked strip and the confirm button are then refreshed.
	 */
	void refreshSelection(int position)
	{
		if(position < 0)
		{
			contactAdapter.notifyDataSetChanged();
		}
		else
		{
			// index of the row among the list's visible children
			int childIndex = position - contactList.getFirstVisiblePosition() + contactProvider.getHeaderCount();
			// The row's holder is read from the view's tag, which the adapter is expected to have
			// set when it bound the row.
			IndexedContactViewHolder holder = (IndexedContactViewHolder) contactList.getChildAt(childIndex).getTag();
			UserDetail user = contactAdapter.getItem(position);
			if(selectedUsers.containsKey(user.getUserID()))
			{
				holder.checkView.setBackgroundResource(R.drawable.checkbox_checked);
			}
			else
			{
				holder.checkView.setBackgroundResource(R.drawable.checkbox_unchecked);
			}
		}
		selectedAdapter.notifyDataSetChanged();
		// The confirm button follows the pick count: at zero it is greyed out, not clickable and
		// reads "确定(0)"; with 3 picks it is white, clickable and reads "确定(3)".
		if(selectedUsers.size() == 0)
		{
			confirmButton.setBackgroundResource(R.drawable.btn_confirm_disabled);
			confirmButton.setClickable(false);
			confirmButton.setTextColor(Color.GRAY);
			confirmButton.setText("确定(0)");
		}
		else
		{
			confirmButton.setBackgroundResource(R.drawable.btn_confirm_enabled);
			confirmButton.setClickable(true);
			confirmButton.setTextColor(Color.WHITE);
			confirmButton.setText("确定(" + selectedUsers.size() + ")");
		}
	}

	void bindContactView(int position, IndexedContactViewHolder holder)
	{
		// Every optional part is hidden first because row views are recycled, so nothing is
		// carried over from an earlier bind.
		holder.sectionLayout.setVisibility(View.GONE);
		holder.avatarImage.setVisibility(View.GONE);
		holder.groupEntryIcon.setVisibility(View.GONE);
		holder.checkView.setVisibility(View.GONE);
		// Adapter position 0 is the group-choice entry rather than a contact, so it shows only a
		// label and an icon.
		if(position == 0)
		{
			// the first row is the "select a group" entry
			holder.nameText.setText("选择一个群");
			holder.groupEntryIcon.setVisibility(View.VISIBLE);
		}
		else
		{
			UserDetail user = contactAdapter.getItem(position);
			// A section header with the pinyin label appears only on the first contact of each
			// section, as FriendIndexManager reports it.
			if(contactProvider.isFirstOfSection(position))
			{
				holder.sectionLayout.setVisibility(View.VISIBLE);
				holder.sectionText.setText("" + user.getNickNamePinyin());
			}
			holder.avatarImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(user.getIcon(), true), holder.avatarImage, avatarOptions);
			holder.nameText.setText(user.getNickName());
			holder.checkView.setVisibility(View.VISIBLE);
			// The checkbox is set in three steps and the last match wins: unchecked, then checked
			// if picked, then disabled if already a member. So an existing member shows as
			// disabled even when picked.
			holder.checkView.setBackgroundResource(R.drawable.checkbox_unchecked);
			if(selectedUsers.containsKey(user.getUserID()))
			{
				holder.checkView.setBackgroundResource(R.drawable.checkbox_checked);
			}
			if(existingMembers.containsKey(user.getUserID()))
			{
				holder.checkView.setBackgroundResource(R.drawable.checkbox_disabled);
			}
		}
	}

	void bindSelectedView(int position, ContactViewHolder2 holder)
	{
		// Both views are hidden before one is shown again, since recycled views may still show the
		// other one.
		holder.placeholderView.setVisibility(View.GONE);
		holder.avatarImage.setVisibility(View.GONE);
		UserDetail user = selectedAdapter.getItem(position);
		// an entry without user id shows the placeholder instead of an avatar
		if(user.getUserID() != null)
		{
			holder.avatarImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(user.getIcon(), true), holder.avatarImage, avatarOptions);
		}
		else
		{
			holder.placeholderView.setVisibility(View.VISIBLE);
		}
	}
	

	private TextWatcher searchWatcher = new GroupChatSearchWatcher(this);
}
