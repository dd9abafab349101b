package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.ChatListAdapter;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.AppUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer chat list screen. List, adapter, title and instance are static so that
 * MessageUpdateReceiver and reloadChats can update the screen that is currently open.
 */
public class CustomerActivity extends Activity implements TextWatcher,View.OnClickListener{
	static CustomerActivity activeInstance;
	static TextView titleText;
	private static TextView backView;
	private static ImageView clearIcon;
	private EditText searchEdit = null;
	private ImageView clearSearch = null;
	static ListView chatList = null;
	public static ChatListAdapter chatAdapter = null;
	static List<Chat> allChats = null;
	View headerView;
	public static NotificationManager notificationManager = null;
	static String lastValueD ="";
	static String lastValueE ="";
	static String lastValueF ="";
	static String msgIds = "";
	private ArrayList<Chat> searchResults;
	private static List<Chat> filteredChats;
	Handler handler;
	private CustomerPollThread pollThread;
	@Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        UiUtils.hideKeyboard(this);
        // Must be set before any broadcast arrives, because the receiver reads resources and
        // passes this instance to the adapter.
        activeInstance = this;
        titleText = (TextView) findViewById(R.id.topbar_title);
		titleText.setText(R.string.first_menu_5);
		backView = (TextView) findViewById(R.id.topbar_btn_left);
		backView.setOnClickListener(this);
		
		clearIcon = (ImageView) findViewById(R.id.topbar_btn_right);
		clearIcon.setVisibility(View.GONE);
		clearIcon.setImageResource(R.drawable.delete_empty);
		clearIcon.setOnClickListener(this);
        
        chatList = (ListView)findViewById(R.id.chat_listview);
        
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.setHint(R.string.search_customer_notice);
		searchEdit.addTextChangedListener(this);
        clearSearch = (ImageView) findViewById(R.id.search_clear_icon);
        clearSearch.setOnClickListener(this);
        searchResults = new ArrayList<Chat>();
        headerView = activeInstance.getLayoutInflater().inflate(R.layout.header_smart_scroll, null);
		if (UiUtils.isLoggedIn())
		{
			// Polling starts only for a logged-in user, and only from onCreate, so it does not
			// start if the user logs in after this screen exists.
			pollThread = new CustomerPollThread(this);
			pollThread.start();
		}
		handler = new CustomerActivityHandler(this);
		registerReceiver(updateReceiver, new IntentFilter("ACTION_NAME_CUSTOMER"));
    }

	private final MessageUpdateReceiver updateReceiver = new MessageUpdateReceiver();

	@Override
	protected void onDestroy() {
		if (pollThread != null)
			pollThread.interrupt();
		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}
    
	@Override
    public void onResume()
    {
        super.onResume();
        if (UiUtils.isLoggedIn())
        {
        	// Every resume reloads the chats from the cache store and sums their unread counts.
        	// For example, chats with 2 and 3 unread show the title followed by "(5)".
        	allChats = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_CUSTOMER");
        	int un_read = 0;
        	for(Chat chat : allChats){ 
        		un_read += chat.getUnReadNum();
        	}  
        	if(un_read > 0){
        		titleText.setText(CustomerActivity.activeInstance.getResources().getString(R.string.first_menu_5)+"("+un_read+")");
    		} else {
    			titleText.setText(CustomerActivity.activeInstance.getResources().getString(R.string.first_menu_5));
    		}
        	// A non-empty search result survives a resume. The last adapter argument, true, marks
        	// the list as showing search results.
        	if (searchResults != null && searchResults.size() > 0)
        	{
        		chatAdapter = new ChatListAdapter(CustomerActivity.activeInstance.getApplicationContext(), searchResults, CustomerActivity.activeInstance, true);
        		chatList.setAdapter(chatAdapter);
        		
        	}else{
	        	chatAdapter = new ChatListAdapter(CustomerActivity.activeInstance.getApplicationContext(), allChats, CustomerActivity.activeInstance, false);
	            chatList.setAdapter(chatAdapter);
	            
        	}
		}
    
    }
    
	public static void reloadChats()
	{
		// Does nothing until onResume has loaded the chats and built an adapter.
		if (allChats != null && chatAdapter != null)
		{
			allChats = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_CUSTOMER");
			chatAdapter = new ChatListAdapter(activeInstance, allChats, activeInstance, false);
			chatList.setAdapter(chatAdapter);
			int un_read = 0;
			
			for(Chat chat : allChats){ 
				un_read = chat.getUnReadNum();
        	}  
		}
	}

	@Override
	public void onClick(View pView) {
		switch (pView.getId())
		{
		case R.id.search_clear_icon:
			searchEdit.setText("");
			break;
		case R.id.topbar_btn_left:
			onBackPressed(); 
			break;
		default:
			break;
		}
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Results are rebuilt from scratch on every text change.
		searchResults .clear();
		
		if (s.length() > 0) {
			clearSearch.setVisibility(View.VISIBLE);
			
			// Each chat is tried against the text as typed, then upper-cased, then lower-cased.
			// The else-if chain adds a chat at most once in this loop, so "ab" matches a nick
			// name containing "AB".
			for (Chat dialog : allChats) {
				
				String nickName = dialog.getNickName();
					if (nickName.contains(s.toString()))
					{
						searchResults.add(dialog);
					}else if (nickName.contains(s.toString().toUpperCase()))
					{
						searchResults.add(dialog);
					}
					else if (nickName.contains(s.toString().toLowerCase()))
					{
						searchResults.add(dialog);
					}
			}
			filteredChats = searchResults;
			
			if (searchResults == null )
			{
				searchResults = new ArrayList<Chat>();
			}
			
			chatAdapter = new ChatListAdapter(activeInstance, searchResults, activeInstance, true);
            chatList.setAdapter(chatAdapter);
		} else {
			// clear search icon
			if (allChats == null || chatList == null)
			{
				return;
			}
			clearSearch.setVisibility(View.GONE);

			// load sessions
			chatAdapter = new ChatListAdapter(activeInstance, allChats, activeInstance, false);
            chatList.setAdapter(chatAdapter);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
	public static void launch(Activity from)
	{
		// The PUSH_LEFT switch animation is applied after the new activity is started.
		Intent intent = new Intent(from, CustomerActivity.class);
        from.startActivity(intent);
        UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_LEFT);
	}

	/**
	 * Acts only through CustomerActivity's static fields, so the list and title change only while
	 * an instance has set them.
	 */
	public static class MessageUpdateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			
			if (intent.getAction().equals("ACTION_NAME_CUSTOMER"))
			{
				Chat chat2 = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
				// Ids pile up for every customer broadcast, even when no list is shown. For
				// example, ids 7 then 9 give "7,9,".
				CustomerActivity.msgIds = CustomerActivity.msgIds + chat2.getMsgId()+",";
			}
			
			if ((intent.getAction().equals("ACTION_NAME_CUSTOMER") && CustomerActivity.chatList != null))
			{
				
				Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
				
				// Messages that match this receiver and sender check are dropped. They cause no
				// refresh and no alert.
				if("0".equals(chat.getReceiverId()) && chat.getSenderId() == ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()){
				}else {
					int un_read = 0;
					List<Chat> allch = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_CUSTOMER");
					for(Chat ch : allch){ 
						un_read += ch.getUnReadNum();
					}  
					if(un_read > 0){
						CustomerActivity.titleText.setText(CustomerActivity.activeInstance.getResources().getString(R.string.first_menu_5)+"("+un_read+")");
					} else {
						CustomerActivity.titleText.setText(CustomerActivity.activeInstance.getResources().getString(R.string.first_menu_5));
					}
					
					CustomerActivity.allChats = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_CUSTOMER");
					// A null cache result becomes an empty list so the adapter always gets a list.
					if (CustomerActivity.allChats == null)
					{
						CustomerActivity.allChats = new ArrayList<Chat>();
					}
					CustomerActivity.chatAdapter = new ChatListAdapter(context, CustomerActivity.allChats, CustomerActivity.activeInstance, false);
			        CustomerActivity.chatList.setAdapter(CustomerActivity.chatAdapter);
			        
			        // skip notifying when another notification was raised within the last 5 seconds
			        if (AppUtils.sender.containsKey("all")
			        		&& System.currentTimeMillis() - AppUtils.sender.get("all") <= 5000)
			        {
			        	return;
			        }
			        
			        // Group messages are throttled under the group id as a string key in
			        // AppUtils.sender. One-to-one messages use the sender id.
			        if (chat.getGroupId() != 0)
					{
						
						// Alerts a group only if it has no stored time or its stored time is more
						// than 5000 ms old.
						if (!AppUtils.sender.containsKey(chat.getGroupId()+"") || System.currentTimeMillis() - AppUtils.sender.get(chat.getGroupId()+"") > 5000)
						{
							Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
							// Waits 50 ms, vibrates 300 ms, pauses 50 ms, then vibrates 200 ms.
							// The -1 means no repeat.
							long[] pattern = {50, 300, 50, 200};
					        vibrator.vibrate(pattern, -1);
							// Stamps "all" so that any message in the next 5 seconds returns at
							// the global check above.
							AppUtils.sender.put("all",System.currentTimeMillis());
							CustomerActivity.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
							String nick = chat.getNickName();
							
							// A null nick name gets a fixed fallback title. Otherwise the notice
							// suffix is appended.
							if(nick == null ){
								nick = "提示信息";
							} else {
								nick += context.getResources().getString(R.string.notice_notice);
							}
							
							Notification notification = new Notification(R.drawable.ic_launcher, nick,System.currentTimeMillis());
							String content = chat.getContent();
							// Content types 1 to 6 replace the body with a fixed label. Any other
							// type keeps the message text.
							if(chat.getContentType() == 1){
								content = "图片文件";
							}  else if( chat.getContentType() == 2){
								content = "语音文件";
								
							} else if (chat.getContentType() == 3) {
								content = "资讯分享";
							} else if (chat.getContentType() == 4) {
								content = "记事本";
							} else if (chat.getContentType() == 5) {
								content = "相册";
							} else if (chat.getContentType() == 6) {
								content = "名片";
							}
							// A notification is posted only for message type 5 when the group has
							// no stored time. Its id is the session id, so a newer one replaces
							// the previous one for that session.
							if (5 == chat.getMsgType()
									&& !AppUtils.sender.containsKey(chat.getGroupId()+""))
									{
								
								UIHelper.startRing(context);

								Intent notificationIntent = new Intent(context,ChatCommunicationActivity.class);

								Bundle bunber = new Bundle();
								bunber.putString("userId",chat.getSenderId());
								bunber.putString("nickName", chat.getNickName());
								bunber.putString("icon", chat.getIcon());
								bunber.putInt("groupChatId", chat.getGroupId());

								notificationIntent.putExtras(bunber);
								notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

								PendingIntent conteIntent = PendingIntent.getActivity(context, chat.getSessionId(),notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);

								notification.setLatestEventInfo(context, nick+ context.getResources().getString(R.string.notice_notice),content, conteIntent);
								CustomerActivity.notificationManager.notify(chat.getSessionId(),notification);
							}
							
							// Clearing the entry means the next message for this group is held
							// back only by the "all" window.
							if (AppUtils.sender.containsKey(chat.getGroupId()+""))
							{
								AppUtils.sender.remove(chat.getGroupId()+"");
							}
						}
						
					} else if (chat.getGroupId() == 0 && chat.getSessionId() != 0)
					{
						
						// One-to-one path, taken only when the group id is 0 and the session id is
						// non-zero. It is throttled per sender id.
						if (!AppUtils.sender.containsKey(chat.getSenderId()) || System.currentTimeMillis() - AppUtils.sender.get(chat.getSenderId()) > 5000)
						{
							Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
							long[] pattern = {50, 300, 50, 200};
					        vibrator.vibrate(pattern, -1);
							
					        // Unlike the group path, the ring sounds on every alert here, whatever
					        // the message type.
					        UIHelper.startRing(context);
							
							AppUtils.sender.put("all",System.currentTimeMillis());
							CustomerActivity.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
							String nick = chat.getNickName();
							
							if(nick == null ){
								nick = "提示信息";
							} else {
								nick += context.getResources().getString(R.string.notice_notice);
							}
							
							Notification notification = new Notification(R.drawable.ic_launcher, nick,System.currentTimeMillis());
							String content = chat.getContent();
							if(chat.getContentType() == 1){
								content = "图片文件";
							}  else if( chat.getContentType() == 2){
								content = "语音文件";
							}
							if (5 == chat.getMsgType()
									&& !AppUtils.sender.containsKey(chat.getSenderId()))
							{
								Intent notificationIntent = new Intent(context,ChatCommunicationActivity.class);

								Bundle bunber = new Bundle();
								bunber.putString("userId",chat.getSenderId());
								bunber.putString("nickName", chat.getNickName());
								bunber.putString("icon", chat.getIcon());
								bunber.putInt("groupChatId", chat.getGroupId());

								notificationIntent.putExtras(bunber);
								notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

								PendingIntent conteIntent = PendingIntent.getActivity(context, chat.getSessionId(),notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);

								
								notification.setLatestEventInfo(context, nick+ context.getResources().getString(R.string.notice_notice),content, conteIntent);
							}
							
							// The sender entry is cleared just as in the group path.
							if (AppUtils.sender.containsKey(chat.getSenderId()))
							{
								AppUtils.sender.remove(chat.getSenderId());
							}
						}
						
					}
			        
			        
				}
			}
			
		}
	}
}
