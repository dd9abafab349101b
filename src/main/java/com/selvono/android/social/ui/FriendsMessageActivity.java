/*
 * Shows the user's chat list, with a search box that filters it, and reacts to incoming message
 * broadcasts. onCreate wires the views, starts a polling thread when the user is logged in, and
 * registers MessageUpdateReceiver for IM, say-hello, customer and information actions. onResume
 * and the receiver rebuild the same static chatList in the same way: they reload IM chats from the
 * cache store, add system entries with addSystemChats, and attach a new ChatListAdapter. Typing
 * replaces the list with matching chats. The receiver also vibrates, rings, shows dialogs and
 * posts notifications, throttled by timestamps in AppUtils.sender with a 5000 ms window.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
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
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.entity.InformationMessage;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.ChatListAdapter;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.AppUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class FriendsMessageActivity extends BaseFragmentActivity implements TextWatcher, View.OnClickListener
{
    View headerView;
    
    private static TextView titleView;
    
    private static Button backButton;
    
    private static Button addButton;
    
    static ListView listView = null;
    
    private EditText searchEditText = null;
    
    private ImageView clearButton = null;
    
    /**
     * Holds the results of the cache store's searchChats call for the latest query; they are
     * appended to filteredChats.
     */
    private static List<Chat> matchedChats;
    
    /**
     * A new adapter is built and attached every time the list changes; none is updated in place.
     */
    public static ChatListAdapter adapter = null;
    
    /**
     * Search results; while this list is non-empty, onResume shows it instead of the full chat
     * list.
     */
    private ArrayList<Chat> filteredChats;
    
    /**
     * IM chats from the cache store plus the system entries; search filters over this list.
     */
    static List<Chat> chatList = null;
    
    Handler handler;
    
    public static NotificationManager notificationManager = null;
    
    /**
     * Each of these three strings builds a comma-terminated list of ids from received broadcasts;
     * ids 7 and then 9 give "7,9,".
     */
    static String readMsgIds = "";
    
    static String imMsgIds = "";
    
    static String helloMsgIds = "";
    
    /**
     * Static so that the static receiver and static helpers can build adapters and dialogs on the
     * screen.
     */
    static FragmentActivity fragmentActivity;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        fragmentActivity = this;
        
        setContentView(R.layout.chat_fragment);
        
        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText(R.string.main_tab_fragment_message_text);
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        addButton = (Button) findViewById(R.id.btn_sure);
        addButton.setVisibility(View.VISIBLE);
        addButton.setText(R.string.main_tab_fragment_add_new);
        addButton.setOnClickListener(this);
        
        listView = (ListView) findViewById(R.id.chat_listview);
        
        searchEditText = (EditText) findViewById(R.id.search_txt);
        searchEditText.setHint(R.string.contact_search_hint_text);
        searchEditText.addTextChangedListener(this);
        
        clearButton = (ImageView) findViewById(R.id.search_clear);
        clearButton.setOnClickListener(this);
        
        filteredChats = new ArrayList<Chat>();
        
        headerView = fragmentActivity.getLayoutInflater().inflate(2130903274, null);
        
        // The polling thread starts only when the user is logged in.
        if (UiUtils.isLoggedIn())
        {
            new MessagePollThread(this).start();
        }
        // The receiver stays registered until onDestroy, so it also runs while the screen is in
        // the background.
        IntentFilter filter = new IntentFilter("ACTION_NAME_IM");
        filter.addAction("ACTION_NAME_IM_SAY_HELLO");
        filter.addAction("ACTION_NAME_CUSTOMER");
        filter.addAction("ACTION_NAME_INFORMATION");
        registerReceiver(updateReceiver, filter);
        
        handler = new FriendsMessageHandler(this);
    }
    
    /**
     * Inserts at index 1 and then 2, or at the end of a shorter list, so chatList must be mutable
     * and not null. Each call inserts again, so callers
     * reload chatList from the cache before calling it.
     */
    static void addSystemChats()
    {
        if (UiUtils.isLoggedIn())
        {
            UserDetail loginUser = ModelManager.getInstance().getAlbumStore().getCurrentUser();
            
            Chat chat_gzh = new Chat();
            // Message type 4 marks the official-accounts entry. Math.min sends it to index 0 when
            // the list is empty and to index 1 otherwise.
            chat_gzh.setMsgType(4);
            chat_gzh.setNickName("公众号");
            chat_gzh.setContent("欢迎关注公众号！");
            chatList.add(Math.min(1, chatList.size()), chat_gzh);
            
            if (loginUser != null)
            {
                List<Chat> cacheContent = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_CUSTOMER");
                int unReadCount = 0;
                // A null cache result counts as empty, so the unread total is 0.
                for (Chat cacheMsg : cacheContent != null ? cacheContent : new ArrayList<Chat>())
                {
                    unReadCount += cacheMsg.getUnReadNum();
                }
                Chat chat_copework = new Chat();
                chat_copework.setMsgType(5);
                chat_copework.setNickName("用户反馈");
                // The feedback entry copies its preview, content type and time from the first
                // cached feedback chat.
                if (cacheContent != null && cacheContent.size() > 0)
                {
                    Chat cacheMsg = cacheContent.get(0);
                    chat_copework.setContent(cacheMsg.getContent());
                    chat_copework.setContentType(cacheMsg.getContentType());
                    chat_copework.setSendTime(cacheMsg.getSendTime());
                }
                else
                {
                    chat_copework.setContent("感谢您的反馈！");
                }
                chat_copework.setSenderId(loginUser.getUserID());
                chat_copework.setUnReadNum(unReadCount);
                // The feedback entry is inserted only when feedback chats exist; for example, with
                // 4 chats plus the official entry at index 1, it goes to index 2.
                if (cacheContent != null && cacheContent.size() > 0)
                {
                    chatList.add(Math.min(2, chatList.size()), chat_copework);
                }
            }
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent)
    {
        // Rebuilds the chat list from the cache when the activity receives a new intent.
        onResume();
        super.onNewIntent(intent);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        if (UiUtils.isLoggedIn())
        {
            // Reloading on every resume is what makes the insertions in addSystemChats safe to
            // repeat: each pass starts from a fresh cache list.
            chatList = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_IM");
            if (chatList == null)
            {
                chatList = new ArrayList<Chat>();
            }
            
            addSystemChats();
            
            int unReadCount = 0;
            for (Chat cacheMsg : chatList)
            {
                unReadCount += cacheMsg.getUnReadNum();
            }
            // The last adapter argument is true for the filtered list and false for the full list,
            // as in onTextChanged.
            if (filteredChats != null && filteredChats.size() > 0)
            {
                adapter = new ChatListAdapter(fragmentActivity.getApplicationContext(), filteredChats, fragmentActivity, true);
                listView.setAdapter(adapter);
            }
            else
            {
                adapter = new ChatListAdapter(fragmentActivity.getApplicationContext(), chatList, fragmentActivity, false);
                listView.setAdapter(adapter);
            }
            
        }
    }
    
    @Override
    public void onClick(View btn)
    {
        switch (btn.getId())
        {
            case R.id.search_clear: // 删除
                
                searchEditText.setText("");
                
                break;
            case R.id.btn_back: // 返回
                
                onBackPressed();
                
                break;
            
            case R.id.btn_sure: // 添加
                
                // The add button opens the contacts screen.
                FriendsActivity.start(fragmentActivity);
                
                break;
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Results are rebuilt from scratch on every keystroke.
        filteredChats.clear();
        
        if (s.length() > 0)
        {
            clearButton.setVisibility(View.VISIBLE);
            for (Chat chat : chatList != null ? chatList : new ArrayList<Chat>())
            {
                String nickName = "";
                // A group chat matches against all its members' names joined with "、", so members
                // A and B give "A、B、". A single chat matches its nickname, with null treated as
                // "".
                if (chat.getGroupId() != 0)
                {
                    for (GroupUser info : ModelManager.getInstance().getNoticeStore().getGroupChat(chat.getGroupId())
                        .getGroupUsers())
                    {
                        nickName = nickName + info.getNickName() + "、";
                    }
                }
                else
                {
                    nickName = chat.getNickName() == null ? "" : chat.getNickName();
                }
                // The query is tried as typed, in upper case and in lower case. Because of the
                // else-if chain, each chat is added at most once in this loop; for example, "ab"
                // matches the nickname "AB" through the upper-case check.
                if (nickName.contains(s.toString()))
                {
                    filteredChats.add(chat);
                }
                else if (nickName.contains(s.toString().toUpperCase()))
                {
                    filteredChats.add(chat);
                }
                else if (nickName.contains(s.toString().toLowerCase()))
                {
                    filteredChats.add(chat);
                }
            }
            // Results from the cache store's searchChats are appended after the nickname matches.
            matchedChats = ModelManager.getInstance().getCityStore().searchChats(s.toString());
            
            filteredChats.addAll(matchedChats);
            if (filteredChats == null)
            {
                filteredChats = new ArrayList<Chat>();
            }
            adapter = new ChatListAdapter(fragmentActivity, filteredChats, fragmentActivity, true);
            listView.setAdapter(adapter);
        }
        // 空字符情况
        else if (chatList != null && listView != null)
        {
            clearButton.setVisibility(View.GONE);
            adapter = new ChatListAdapter(fragmentActivity, chatList, fragmentActivity, false);
            listView.setAdapter(adapter);
        }
    }
    
    @Override
    public void afterTextChanged(Editable s)
    {
    }
    
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, FriendsMessageActivity.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }
    
    /**
     * A single receiver instance, so onDestroy unregisters the same object that onCreate
     * registered.
     */
    private final MessageUpdateReceiver updateReceiver = new MessageUpdateReceiver();

    @Override
    protected void onDestroy()
    {
        // Pairs with the registration in onCreate.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    /**
     * Registered while the screen lives (onCreate to onDestroy). It depends on the static fields
     * of FriendsMessageActivity, so list updates apply only after its onCreate has run.
     */
    public static class MessageUpdateReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // An information broadcast vibrates and rings, then asks through a dialog on
            // fragmentActivity whether to open the message now.
            if (intent.getAction().equals("ACTION_NAME_INFORMATION"))
            {
                final InformationMessage message = (InformationMessage) intent.getSerializableExtra("ACTION_NAME_INFORMATION");
                
                Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // Android reads this pattern as off and on durations in milliseconds: 50 off, 300
                // on, 50 off, 200 on. The repeat index -1 plays it once.
                long[] pattern = {50, 300, 50, 200}; // 停止 开启 停止 开启
                vib.vibrate(pattern, -1);
                // 响铃并震动
                UIHelper.startRing(context);
                
                new AlertDialogBuilder(fragmentActivity).setTitle("楼吧资讯")
                    .setMessage(message.getAbstract())
                    .setPositiveButton("现在查看", new MessageOpenClickListener(this, message))
                    .setNegativeButton("以后再说", new MessageDismissClickListener(this))
                    .create()
                    .show();
            }
            
            // Each action appends the chat's id to its own static string before the list is
            // rebuilt.
            if (intent.getAction().equals("1"))
            {
                Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
                readMsgIds += chat.getMsgId() + ",";
            }
            else if (intent.getAction().equals("ACTION_NAME_IM"))
            {
                Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
                imMsgIds += chat.getId() + ",";
            }
            else if (intent.getAction().equals("ACTION_NAME_IM_SAY_HELLO"))
            {
                Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
                helloMsgIds += chat.getId() + ",";
            }
            
            // The list is rebuilt from the cache for these actions only when a list view exists,
            // in the same order as onResume.
            if ((intent.getAction().equals("1") || intent.getAction().equals("ACTION_NAME_IM") || intent.getAction()
                .equals("ACTION_NAME_CUSTOMER"))
                && FriendsMessageActivity.listView != null)
            {
                Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
                List<Chat> tempList = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_IM");
                int unReadCount = 0;
                for (Chat cacheMsg : tempList)
                {
                    unReadCount += cacheMsg.getUnReadNum();
                }
                FriendsMessageActivity.chatList = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_IM");
                if (FriendsMessageActivity.chatList == null)
                {
                    FriendsMessageActivity.chatList = new ArrayList<Chat>();
                }
                FriendsMessageActivity.addSystemChats();
                FriendsMessageActivity.adapter =
                    new ChatListAdapter(context, FriendsMessageActivity.chatList, FriendsMessageActivity.fragmentActivity, false);
                FriendsMessageActivity.listView.setAdapter(FriendsMessageActivity.adapter);
                
                // A global throttle: if a notification was raised within the last 5000 ms, only
                // the list is updated. With the last one at t=10000 and now at t=13000, the gap of
                // 3000 is at most 5000, so the method returns.
                if (AppUtils.sender.containsKey("all") && System.currentTimeMillis() - AppUtils.sender.get("all") <= 5000)
                {
                    return;
                }
                
                // 群聊消息
                if (chat.getGroupId() != 0
                    && (!AppUtils.sender.containsKey(chat.getGroupId() + "")
                        || System.currentTimeMillis() - AppUtils.sender.get(chat.getGroupId() + "") > 5000))
                {
                    Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    long[] pattern = {50, 300, 50, 200}; // 停止 开启 停止 开启
                    vib.vibrate(pattern, -1);
                    // Stamping "all" makes any further message within 5000 ms stop at the global
                    // throttle above.
                    AppUtils.sender.put("all", System.currentTimeMillis());
                    
                    FriendsMessageActivity.notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    
                    // The title is the nickname plus a notice suffix from resources, or a default
                    // text when the nickname is null.
                    String title = chat.getNickName();
                    if (title == null)
                    {
                        title = "提示信息";
                    }
                    else
                    {
                        title += context.getResources().getString(R.string.notice_msg_text);
                    }
                    
                    Notification notification = new Notification(R.drawable.app_icon, title, System.currentTimeMillis());
                    
                    // Content types 1 to 6 show a fixed label; any other type shows the message
                    // text.
                    String text = chat.getContentType() == 1?
                        "图片文件"
                        : chat.getContentType() == 2?
                            "语音文件"
                            : chat.getContentType() == 3?
                                "资讯分享"
                                : chat.getContentType() == 4?
                                    "记事本"
                                    : chat.getContentType() == 5?
                                        "相册"
                                        : chat.getContentType() == 6?
                                            "名片"
                                            : chat.getContent();
                    // The ring and notification happen only for message type 0 and when no entry
                    // exists under the group key. The session id is both the PendingIntent request
                    // code and the notification id, so a new message in the same session replaces
                    // the earlier notification and updates its intent.
                    if (chat.getMsgType() == 0 && !AppUtils.sender.containsKey(chat.getGroupId() + ""))
                    {
                        UIHelper.startRing(context);
                        Intent meassageIntent = new Intent(context, ChatCommunicationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", chat.getSenderId());
                        bundle.putString("nickName", chat.getNickName());
                        bundle.putString("icon", chat.getIcon());
                        bundle.putInt("groupChatId", chat.getGroupId());
                        meassageIntent.putExtras(bundle);
                        meassageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PendingIntent contentIntent =
                            PendingIntent.getActivity(context, chat.getSessionId(), meassageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notification.setLatestEventInfo(context,
                            title, text, contentIntent);
                        FriendsMessageActivity.notificationManager.notify(chat.getSessionId(), notification);
                        
                    }
                    // Clears the group's key, so its next message is judged only by the global
                    // "all" window.
                    if (AppUtils.sender.containsKey(chat.getGroupId() + ""))
                    {
                        AppUtils.sender.remove(chat.getGroupId() + "");
                    }
                    return;
                }
                
                // 单聊消息
                if (chat.getGroupId() == 0 && chat.getSessionId() != 0
                    && (!AppUtils.sender.containsKey(chat.getSenderId())
                        || System.currentTimeMillis() - AppUtils.sender.get(chat.getSenderId()) > 5000))
                {
                    Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    long[] pattern = {50, 300, 50, 200}; // 停止 开启 停止 开启
                    vib.vibrate(pattern, -1);
                    UIHelper.startRing(context);
                    AppUtils.sender.put("all", System.currentTimeMillis());
                    
                    FriendsMessageActivity.notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    
                    String title = chat.getNickName();
                    if (title == null)
                    {
                        title = "提示信息";
                    }
                    else
                    {
                        title += context.getResources().getString(R.string.notice_msg_text);
                    }
                    
                    Notification notification = new Notification(R.drawable.app_icon, title, System.currentTimeMillis());
                    
                    // Only content types 1 and 2 get a label here; any other type shows the
                    // message text.
                    String text = chat.getContentType() == 1?
                        "图片文件"
                        : chat.getContentType() == 2?
                            "语音文件"
                            : chat.getContent();
                    if (chat.getMsgType() == 0 && !AppUtils.sender.containsKey(chat.getSenderId()))
                    {
                        Intent meassageIntent = new Intent(context, ChatCommunicationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", chat.getSenderId());
                        bundle.putString("nickName", chat.getNickName());
                        bundle.putString("icon", chat.getIcon());
                        bundle.putInt("groupChatId", chat.getGroupId());
                        meassageIntent.putExtras(bundle);
                        meassageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PendingIntent contentIntent =
                            PendingIntent.getActivity(context, chat.getSessionId(), meassageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notification.setLatestEventInfo(context,
                            title, text, contentIntent);
                        FriendsMessageActivity.notificationManager.notify(chat.getSessionId(), notification);
                    }
                    // Clears the sender's key, so their next message is judged only by the global
                    // "all" window.
                    if (AppUtils.sender.containsKey(chat.getSenderId()))
                    {
                        AppUtils.sender.remove(chat.getSenderId());
                    }
                }
            }
        }
    }
}
