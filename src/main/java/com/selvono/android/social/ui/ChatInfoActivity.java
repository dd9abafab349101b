/*
 * Shows the settings for one chat: a group when chatGroupId is non-zero, or a one-to-one session
 * when it is 0, which is then keyed by sessionId. onCreate binds the views and restores the switch
 * states from AppPreferences, the notice store and the cache store. onResume fills the member
 * grid, and in group mode refreshMembers rebuilds it from the group's users plus placeholder cells
 * for add and remove. Row clicks and checkbox changes write preferences, send requests through the
 * login store with small callback classes, or start other screens. A sliding confirm panel serves
 * both delete-session and clear-history through isClearMode, and is hidden when its slide-out
 * animation ends.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.GroupChat;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.ui.adapter.GroupUserAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.FragmentNavMessage;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * 群聊资料页面
 */
@SuppressLint("NewApi")
public class ChatInfoActivity extends BaseActivity implements OnClickListener, OnTouchListener,AnimationListener,OnItemClickListener,OnCheckedChangeListener{
	/**
	 * Session id from the Intent; the cache store's pin state uses it in both modes, and it
	 * prefixes preference keys when chatGroupId is 0.
	 */
	private int sessionId;
	private TextView titleView;
	private TextView headerTitleView;
	/**
	 * Group id from the Intent; 0 selects one-to-one mode, in which onResume hides the group-only
	 * rows.
	 */
	private int chatGroupId;
	private GridView memberGrid;
	private LinearLayout memberPanel;
	private LinearLayout confirmPanel;
	private LinearLayout groupNameRow;
	private LinearLayout groupNickRow;
	private LinearLayout qrRow;
	private LinearLayout hintRow;
	private LinearLayout saveContactsRow;
	private LinearLayout pinRow;
	private LinearLayout searchRecordRow;
	private LinearLayout nickRow;
	private LinearLayout backgroundRow;
	private LinearLayout historyRecordRow;
	private TextView groupNameView;
	private TextView memberCountView;
	private ImageView qrImageView;
	private Button clearRecordButton;
	/**
	 * Grid data in order: the current user first, then the other members, then the add placeholder
	 * and, for an owner, the remove placeholder; onItemClick finds those cells by counting back
	 * from the end.
	 */
	ArrayList<GroupUser> members;
	GroupUserAdapter memberAdapter;
	/**
	 * True while the grid shows removal badges; touching the member panel or tapping a trailing
	 * placeholder turns it off by rebuilding the adapter.
	 */
	private boolean removeMode=false;
	private boolean isOwner=false;
	/**
	 * Empty GroupUser objects used as the last grid cells; each is created once in onCreate and
	 * appended again by every refreshMembers.
	 */
	private GroupUser addMemberPlaceholder;
	private GroupUser removeMemberPlaceholder;
	/**
	 * Chooses what confirm_button does: true clears chat history through the login store, false
	 * deletes the session from the cache store.
	 */
	private boolean isClearMode=false;
	private Button cancelButton;
	private TextView confirmText;
	private TextView  myNickLabel;
	private TextView  myNickText;
	private TextView  reportText;
	private Button confirmButton;
	private String userId;
	private CheckBox hintCheckBox;
	private CheckBox saveContactsCheckBox;
	private CheckBox pinCheckBox;
	private CheckBox nickCheckBox;
	private Animation slideInAnimation;
	private Animation slideOutAnimation;
	/**
	 * Mirror of the group's save-to-contacts flag; onCheckedChanged checks it, so checking the box
	 * sends no request when the flag is already set, as when onCreate restores the box.
	 */
	private boolean saveToContacts;
	private String groupName;
	/**
	 * The current user's group nickname, or their nickname if none is set; refreshMembers sets it
	 * and search_row and onBackPressed pass it on.
	 */
	private String groupNickName;
	/**
	 * The other participant in one-to-one mode, loaded in onResume; the delete prompt and
	 * onBackPressed read it when chatGroupId is 0.
	 */
	private  UserDetail targetUser;
	/**
	 * Loading dialog for a pending member removal; it is kept in a field, while the clear-history
	 * dialog is passed into its callback.
	 */
	Dialog progressDialog;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_info);
		addMemberPlaceholder=new GroupUser();
		removeMemberPlaceholder=new GroupUser();
		titleView=(TextView)findViewById(R.id.back);
		headerTitleView=(TextView)findViewById(R.id.header_title);
		// The header icon shows while hints are off; it is cleared below when the hint preference
		// is on.
		headerTitleView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.btn_groupmsg, 0);
		
		titleView.setOnClickListener(this);
	   
		// getExtras() must be non-null here; an absent int key reads as 0, which selects
		// one-to-one mode.
		chatGroupId=getIntent().getExtras().getInt("chatGroupId");
		
		sessionId=getIntent().getExtras().getInt("sessionId");
		memberGrid=(GridView)findViewById(R.id.memberGrid);
		// A transparent selector removes the grid's press highlight.
		memberGrid.setSelector(new ColorDrawable(0));
		memberGrid.setOnItemClickListener(this);
		memberPanel=(LinearLayout)findViewById(R.id.member_panel);
		// Touch, not click, on the panel leaves remove mode; see onTouch.
		memberPanel.setOnTouchListener(this);
		
		groupNameRow=(LinearLayout)findViewById(R.id.group_name_row);
		groupNameRow.setOnClickListener(this);
		groupNameView=(TextView)findViewById(R.id.group_name_textview);
		
		groupNickRow=(LinearLayout)findViewById(R.id.group_nick_row);
		qrImageView=(ImageView)findViewById(R.id.qr_imageview);
		try {
			// The QR code encodes the decimal group id, e.g. "42" for group 42; on WriterException
			// the image is left unset.
			qrImageView.setImageBitmap(UIHelper.Create2DCode(String.valueOf(chatGroupId)));
		} catch (WriterException e) {
			
		}
		qrRow=(LinearLayout)findViewById(R.id.qr_row);
		memberCountView=(TextView)findViewById(R.id.member_count_textview);
		
		hintRow=(LinearLayout)findViewById(R.id.hint_row);
		hintRow.setOnClickListener(this);
		
		saveContactsRow=(LinearLayout)findViewById(R.id.save_contact_row);
		saveContactsRow.setOnClickListener(this);
		
		pinRow=(LinearLayout)findViewById(R.id.pin_row);
		pinRow.setOnClickListener(this);
		
		searchRecordRow=(LinearLayout)findViewById(R.id.search_row);
		searchRecordRow.setOnClickListener(this);
		
		nickRow=(LinearLayout)findViewById(R.id.nick_row);
		nickRow.setOnClickListener(this);
		
		backgroundRow=(LinearLayout)findViewById(R.id.background_row);
		backgroundRow.setOnClickListener(this);
		
		historyRecordRow=(LinearLayout)findViewById(R.id.history_record_row);
		historyRecordRow.setOnClickListener(this);
		
		myNickLabel=(TextView)findViewById(R.id.my_nick_label_textview);
		myNickLabel.setOnClickListener(this);
		reportText = (TextView)findViewById(R.id.report_text);
		reportText.setOnClickListener(this);
		clearRecordButton=(Button)findViewById(R.id.clear_history_button);
		clearRecordButton.setOnClickListener(this);
		cancelButton=(Button)findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(this);
		
		confirmText=(TextView)findViewById(R.id.confirm_text);
		confirmButton=(Button)findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
		
		myNickText=(TextView)findViewById(R.id.my_nick_textview);
		
		 hintCheckBox=(CheckBox)findViewById(R.id.hint_checkBox);
		// The listener is set before the state is restored, so setChecked(true) below also runs
		// onCheckedChanged, which writes "yes" back under the same key.
		hintCheckBox.setOnCheckedChangeListener(this);
		if(chatGroupId!=0){
			// The hint is on unless the stored value is exactly "no", and a missing key counts as
			// on; the key is the group id plus "hint", e.g. "42hint".
			if(new AppPreferences(getApplicationContext()).getConfigValue(String.valueOf(chatGroupId)+"hint")==null||!new AppPreferences(getApplicationContext()).getConfigValue(String.valueOf(chatGroupId)+"hint").equals("no")){
				hintCheckBox.setChecked(true);
				headerTitleView.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0);
			}
			// Shows getMemberLimit; the live member count goes into the header in refreshMembers.
			memberCountView.setText(String.valueOf(ModelManager.getInstance().getNoticeStore().getGroupChat(chatGroupId).getMemberLimit())+"人");
		}else{
			// Same rule, keyed by session id, e.g. "7hint"; in this mode the QR row is hidden only
			// when the hint is on.
			if(new AppPreferences(getApplicationContext()).getConfigValue(String.valueOf(sessionId)+"hint")==null||!new AppPreferences(getApplicationContext()).getConfigValue(String.valueOf(sessionId)+"hint").equals("no")){
				hintCheckBox.setChecked(true);
				headerTitleView.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0);
				qrRow.setVisibility(View.GONE);
			}
		}
		saveContactsCheckBox=(CheckBox)findViewById(R.id.save_contact_checkBox);
		saveContactsCheckBox.setOnCheckedChangeListener(this);
		
		pinCheckBox=(CheckBox)findViewById(R.id.pin_checkBox);
		pinCheckBox.setOnCheckedChangeListener(this);
		
		// Restoring the pin box also triggers onCheckedChanged, which calls setChatRead(sessionId,
		// true) again.
		if(ModelManager.getInstance().getCacheStore().isChatExist(sessionId)){
			pinCheckBox.setChecked(true);
		}
		nickCheckBox=(CheckBox)findViewById(R.id.nick_checkBox);
		nickCheckBox.setOnCheckedChangeListener(this);
		
		// Read in both modes; in one-to-one mode the key is "0nick".
		String nickSetted=new AppPreferences(this).getConfigValue(String.valueOf(chatGroupId)+"nick");
		if(nickSetted!=null&&nickSetted.equals("yes")){
			nickCheckBox.setChecked(true);
		}
	    
		slideInAnimation=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);
		slideOutAnimation=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out);
		confirmPanel=(LinearLayout)findViewById(R.id.confirm_panel);
		// Only slide-out has the listener, so the panel is hidden after it slides out and stays
		// visible after it slides in.
		slideOutAnimation.setAnimationListener(this);
		
		//群组
		if(chatGroupId!=0){
			// Read before the box is restored, so onCheckedChanged already sees saveToContacts as
			// true and skips the request.
			saveToContacts=ModelManager.getInstance().getNoticeStore().getGroupChat(chatGroupId).isSavaToContacts();
		}
		if(chatGroupId!=0&&saveToContacts){
			saveContactsCheckBox.setChecked(true);
		}

	}
	
	@Override
	protected void onResume() {
		// One-to-one mode: the group-only rows are hidden, and the grid holds the other user plus
		// the add cell, rebuilt on every resume.
		if(chatGroupId==0){
			groupNameRow.setVisibility(View.GONE);
			groupNickRow.setVisibility(View.GONE);
			saveContactsRow.setVisibility(View.GONE);
			searchRecordRow.setVisibility(View.GONE);
			nickRow.setVisibility(View.GONE);
			reportText.setVisibility(View.GONE);
			clearRecordButton.setVisibility(View.GONE);
			headerTitleView.setText(getString(R.string.chat_members));
			userId = getIntent().getExtras().getString("userId");
			// findUser must return a user, since its fields are copied straight into a GroupUser
			// for GroupUserAdapter.
			targetUser = ModelManager.getInstance().getSettingStore().findUser(userId);
			GroupUser groupUser=new GroupUser();
			groupUser.setNickName(targetUser.getNickName());
			groupUser.setIcon(targetUser.getIcon());
			groupUser.setRemarkName(targetUser.getRemarksName());
			groupUser.setUserId(targetUser.getUserID());
			groupUser.setUserName(targetUser.getUserName());
			members=new ArrayList<GroupUser>();
			members.add(groupUser);
			members.add(addMemberPlaceholder);
			memberAdapter=new GroupUserAdapter(this, members,false,false);
			memberGrid.setAdapter(memberAdapter);
		}
		else{
			GroupChat groupChat=ModelManager.getInstance().getNoticeStore().getGroupChat(chatGroupId);
			
		 if(groupChat!=null){
			 // Ownership decides whether the remove cell is added and how taps are routed in
			 // onItemClick.
			 isOwner=groupChat.getOwnerUId().equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
			 groupName=ModelManager.getInstance().getNoticeStore().getGroupChat(chatGroupId).getGroupName();
			 // A null or empty name shows the not-set string instead.
			 if(groupName!=null&&!groupName.equals("")){
				 groupNameView.setText(groupName);
			 }else{
				 groupNameView.setText(R.string.group_name_notset);
			 }
		 }
			
			// Group mode reloads the members on every resume, so any change in the notice store
			// shows when the user comes back.
			refreshMembers();
		}
		
	
		super.onResume();
	}
	
	private void refreshMembers(){
		// Header shows the member count, e.g. the members label followed by "(3)" for three users.
		headerTitleView.setText(getString(R.string.chat_members)+"("+ModelManager.getInstance().getNoticeStore().getGroupChat(chatGroupId).getGroupUsers().size()+")");
		if(members==null){
			members=new ArrayList<GroupUser>();
		}
		// The list is cleared and refilled in place, so an adapter that already holds it only
		// needs notifyDataSetChanged.
		members.clear();
		members.addAll(ModelManager.getInstance().getNoticeStore().getGroupChat(chatGroupId).getGroupUsers());
		String userId=ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
		// 把自己移到成员列表的最前面
		for(GroupUser user:members){
			  if(user.getUserId().equals(userId)){
				  if(user.getGroupNickName()!=null){
					  myNickText.setText(user.getGroupNickName().toString());
					  groupNickName=user.getGroupNickName().toString();
				  }
				  else{
					  myNickText.setText(user.getNickName().toString());
					  groupNickName=user.getNickName().toString();
				  }
				  members.remove(user);
				  members.add(0, user);
				  // The break is required: after a remove inside a for-each, the next iteration
				  // would throw ConcurrentModificationException.
				  break;
			  }
			  
		}
		
		// Example: the owner of a group with 3 users gets 5 cells, users at 0 to 2, add at 3 and
		// remove at 4; a non-owner gets 4 cells with add at 3.
		if(isOwner&&ModelManager.getInstance().getNoticeStore().getGroupChat(chatGroupId).getGroupUsers().size()>0){
			members.add(addMemberPlaceholder);
			members.add(removeMemberPlaceholder);
		}else{
			members.add(addMemberPlaceholder);
		}
		// The first call creates the adapter over members; later calls reuse it.
		if(memberAdapter!=null){
			
			memberAdapter.notifyDataSetChanged();
		}else{
			memberAdapter=new GroupUserAdapter(this, members,false,isOwner);
			memberGrid.setAdapter(memberAdapter);
		}			
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.member_panel:
			if(removeMode){
				removeMode=false;
				memberAdapter=new GroupUserAdapter(this, members,false,isOwner);
				memberGrid.setAdapter(memberAdapter);
			}
			break;
		case R.id.group_name_row:
		    Intent intent1=new Intent(this,GroupChatNickNameActivity.class);
		    intent1.putExtra("chatGroupId", chatGroupId);
		    // Unlike the search_row launch, this one adds the updateGroupName extra and passes the
		    // group name instead of the user's group nickname.
		    intent1.putExtra("updateGroupName","");
		    intent1.putExtra("name",ModelManager.getInstance().getNoticeStore().getGroupChat(chatGroupId).getGroupName());
			startActivity(intent1);
			break;
		case R.id.hint_row:
			// setChecked also fires onCheckedChanged, which updates the icon and the preference in
			// the same way.
			if(hintCheckBox.isChecked()){
				hintCheckBox.setChecked(false);
				headerTitleView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.btn_groupmsg, 0);
				if(chatGroupId!=0){
					new AppPreferences(getApplicationContext()).putConfigValue(String.valueOf(chatGroupId)+"hint", "no");
				}
				else{
					new AppPreferences(getApplicationContext()).putConfigValue(String.valueOf(sessionId)+"hint", "no");
				}
				
			}else{
				hintCheckBox.setChecked(true);
				headerTitleView.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0);
				if(chatGroupId!=0){
					new AppPreferences(getApplicationContext()).putConfigValue(String.valueOf(chatGroupId)+"hint", "yes");
				}
				else{
					new AppPreferences(getApplicationContext()).putConfigValue(String.valueOf(sessionId)+"hint", "yes");
				}
			}
			break;
			
		case R.id.save_contact_row:
			// setChecked first runs onCheckedChanged, which may send its own setSaveToContacts
			// request before the one below.
			if(saveContactsCheckBox.isChecked()){
				saveContactsCheckBox.setChecked(false);
				ModelManager.getInstance().getLoginStore().setSaveToContacts(this, new ChatInfoEmptyCallback(this),chatGroupId,false);
			}else{
				saveContactsCheckBox.setChecked(true);
				ModelManager.getInstance().getLoginStore().setSaveToContacts(this, new ChatInfoShowToastCallback(this),chatGroupId,true);
			}
			break;
		case R.id.pin_row:
			// Pin state is kept in the cache store under sessionId through setChatRead;
			// onCheckedChanged makes the same call when setChecked changes the box.
			if(pinCheckBox.isChecked()){
				pinCheckBox.setChecked(false);
				ModelManager.getInstance().getCacheStore().setChatRead(sessionId, false);
			}else{
				pinCheckBox.setChecked(true);
				ModelManager.getInstance().getCacheStore().setChatRead(sessionId, true);
			}
			break;
		case R.id.search_row:
			Intent intent2=new Intent(this,GroupChatNickNameActivity.class);
			intent2.putExtra("chatGroupId", chatGroupId);
			intent2.putExtra("name",groupNickName);
			startActivity(intent2);
			break;
		case R.id.nick_row:
			if(nickCheckBox.isChecked()){
				nickCheckBox.setChecked(false);
				// Off stores an empty string rather than removing the key; onCreate treats any
				// value but "yes" as off.
				new AppPreferences(getApplicationContext()).putConfigValue(String.valueOf(chatGroupId)+"nick", "");
			}else{
				nickCheckBox.setChecked(true);
				new AppPreferences(getApplicationContext()).putConfigValue(String.valueOf(chatGroupId)+"nick", "yes");
			}
			break;
			
		case R.id.background_row:
			Intent intent3=new Intent(this,	ChatBackGroudActivity.class);
			intent3.putExtra("groupId", chatGroupId);
			// The session id is sent here as a String, but as an int to the history screen.
			intent3.putExtra("sessionId", String.valueOf(sessionId));
			startActivity(intent3);
			break;
			
		case R.id.history_record_row:
			Intent intent4=new Intent(this,HistoryRecordSearchActivity.class);
			intent4.putExtra("groupId", chatGroupId);
			intent4.putExtra("sessionId", sessionId);
			startActivity(intent4);
			break;
		case R.id.my_nick_label_textview:
			isClearMode=false;
			// In one-to-one mode the prompt names the other user from targetUser, which onResume
			// sets.
			if (chatGroupId!=0) {
				confirmText.setText(R.string.delete_confirm_text);
			} else {
				confirmText.setText("你确定删除与"+targetUser.getNickName()+"的聊天记录吗？");
			}
			confirmButton.setText(R.string.delete_button_text);
			confirmPanel.setVisibility(View.VISIBLE);
			confirmPanel.startAnimation(slideInAnimation);
			break;
		case R.id.report_text:
			Intent intent5=new Intent(this,ReportGroupChatActivity.class);
			intent5.putExtra("groupId", chatGroupId);
			startActivity(intent5);
			break;
		case R.id.clear_history_button:
			isClearMode=true;
			confirmText.setText(R.string.clear_history_confirm_text);
			confirmButton.setText(R.string.clear_button_text);
			confirmPanel.setVisibility(View.VISIBLE);
			confirmPanel.startAnimation(slideInAnimation);
			break;
		// Clear mode keeps the panel up and hands the loading dialog to ChatInfoDeleteCallback;
		// delete mode removes the session, slides the panel out, refreshes the chat list and opens
		// MainActivity.
		case R.id.confirm_button:
			if(isClearMode){
				Dialog dialog= LoadingDialog.showWithResId(this, R.string.deleting);
				dialog.show();
				  ModelManager.getInstance().getLoginStore().clearChatHistory(this, new ChatInfoDeleteCallback(this,dialog), chatGroupId);

			}
			else{
				if(chatGroupId!=0){
					// A group's session is looked up from its group id, not taken from the
					// sessionId extra.
					ModelManager.getInstance().getCacheStore().deleteSession(ModelManager.getInstance().getCacheStore().getSessionId(chatGroupId));
				}
				else{
					ModelManager.getInstance().getCacheStore().deleteSession(sessionId);
				}
				
				     
				// When the animation ends, onAnimationEnd hides the panel.
				confirmPanel.startAnimation(slideOutAnimation);
				FragmentNavMessage.refreshChats();
				startActivity(new Intent(this,MainActivity.class));
			}
			break;
		case R.id.cancel_button:
			confirmPanel.startAnimation(slideOutAnimation);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// super is not called, so this activity is not finished here; a new chat screen is started
		// with the group id and the chat's display details.
		Intent intent = new Intent(ChatInfoActivity.this, ChatCommunicationActivity.class);
		intent.putExtra("groupChatId", chatGroupId);
		
		if (chatGroupId != 0) {
			intent.putExtra("nickName", groupNickName);
		}
		else {
			// Relies on targetUser having been loaded by onResume.
			intent.putExtra("nickName", targetUser.getNickName());
			intent.putExtra("userId", targetUser.getUserID());
			intent.putExtra("icon", targetUser.getIcon());
		}
		startActivity(intent);
		UIHelper.animSwitchActivity(ChatInfoActivity.this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Normal mode: for the owner of a group with more than one user, the last two cells are
		// add and remove; otherwise only the last cell, add, responds.
		if(!removeMode){
			if(isOwner&&ModelManager.getInstance().getNoticeStore().getGroupChat(chatGroupId).getGroupUsers().size()>1){
				if(position==members.size()-2){
					Intent intent=new Intent(this,SelectContactsForGroupChat.class);
					intent.putExtra("groupChatId", chatGroupId);
					// Request code 10 matches the result code that onActivityResult checks.
					startActivityForResult(intent, 10);
				}
				else if(position==members.size()-1){
					removeMode=true;
					// Rebuilding the adapter with true shows remove badges over the same list.
					memberAdapter=new GroupUserAdapter(this, members,true,isOwner);
					memberGrid.setAdapter(memberAdapter);
				}
				
			}
			else if(position==members.size()-1){
				Intent intent=new Intent(this,SelectContactsForGroupChat.class);
				// In one-to-one mode no group id is sent.
				if(chatGroupId!=0){
					intent.putExtra("groupChatId", chatGroupId);
				}
				startActivity(intent);
			}
				
		}
		else{
			// Remove mode: tapping either trailing cell leaves it; with 5 cells, positions 3 and 4
			// exit and positions 0 to 2 are members.
			if(position==members.size()-2 ||position==members.size()-1){
				removeMode=false;
				memberAdapter=new GroupUserAdapter(this, members,false,isOwner);
				memberGrid.setAdapter(memberAdapter);
			}else{
				
				// 不能移除自己
				if(!members.get(position).getUserId().equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID())){
					progressDialog = LoadingDialog.showWithMessage(this,"正在移除参与人...");
					progressDialog.show();
					// The callback gets the grid position of the member being removed.
					ModelManager.getInstance().getLoginStore().removeGroupUser(this, 
							new ChatInfoRemoveItemCallback(this,position),chatGroupId,members.get(position).getUserId());
				}
			}
			
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(removeMode){
			removeMode=false;
			memberAdapter=new GroupUserAdapter(this, members,false,isOwner);
			memberGrid.setAdapter(memberAdapter);
		}
		// Returning false lets the panel and its children still handle the event.
		return false;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Runs only for slide-out, since only that animation has this listener.
		confirmPanel.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	

	@Override
	protected void onActivityResult(int arg0, int resultCode, Intent arg2) {
		
		// Compares resultCode, not the request code, with 10.
		if(resultCode==10){
			refreshMembers();
		}
		super.onActivityResult(arg0, resultCode, arg2);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		switch (buttonView.getId()) {
		case R.id.hint_checkBox:
			if(!isChecked){
				headerTitleView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.btn_groupmsg, 0);
				// One key per chat: the group id when it is set, otherwise the session id, e.g.
				// "42hint" or "7hint".
				new AppPreferences(getApplicationContext()).putConfigValue(String.valueOf(chatGroupId!=0?chatGroupId:sessionId)+"hint", "no");
			}
			else{
				headerTitleView.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0);
				new AppPreferences(getApplicationContext()).putConfigValue(String.valueOf(chatGroupId!=0?chatGroupId:sessionId)+"hint", "yes");
			}
			
			break;
		case R.id.save_contact_checkBox:
			if(!isChecked){
				// Clearing the flag lets a later check send a request again.
				ModelManager.getInstance().getLoginStore().setSaveToContacts(this, new ChatInfoNoopCallback(this),chatGroupId,false);
				saveToContacts=false;
			}else{
				// The guard skips the request when the flag is already true, as during onCreate's
				// restore.
				if(!saveToContacts){
					ModelManager.getInstance().getLoginStore().setSaveToContacts(this, new ChatInfoShowToastCallbackTwo(this), chatGroupId,true);
					saveToContacts=true;
				}
			}
			break;
		case R.id.pin_checkBox:
			if(!isChecked){
				// Same cache store call as pin_row; it runs both for taps and for setChecked in
				// onCreate.
				ModelManager.getInstance().getCacheStore().setChatRead(sessionId, false);
			}else{
				ModelManager.getInstance().getCacheStore().setChatRead(sessionId, true);
			}
			break;
		case R.id.nick_checkBox:
			if(!isChecked){
				// Same key and values as nick_row.
				new AppPreferences(getApplicationContext()).putConfigValue(String.valueOf(chatGroupId)+"nick", "");
			}else{
				new AppPreferences(getApplicationContext()).putConfigValue(String.valueOf(chatGroupId)+"nick", "yes");
			}
			break;		
		default:
			break;
		}
	}
	
}
