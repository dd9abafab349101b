/*
 * Shows the user's contact list with a search box as the list header, a contact count as its
 * footer, a section index bar and an add button. onCreate builds the views, registers a receiver
 * for friend add, delete, update and request broadcasts, and starts an asynchronous friend load
 * whose results arrive through loadCallback. The static helpers refreshView, bindItem and
 * addFriends work through static fields that onCreate fills, so they rely on onCreate having run
 * first. Helper classes set needRefresh or needReload, and onResume acts on them when the screen
 * returns.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.FriendIndexManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.SectionIndexBar;

import java.util.List;

public class FriendsActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Static so that the static refreshView can reach it; each onCreate overwrites it, so it
     * always points at the newest instance's view.
     */
    private static TextView contactCountView;
    
    private static ImageView clearButton;
    
    private static SectionIndexBar sideBar;
    
    /**
     * Read by bindItem and refreshView to choose between search layout (no fixed entries, section
     * headers, index bar or count) and normal layout.
     */
    static boolean isSearchMode;
    
    EditText searchEditText;
    
    private LayoutInflater layoutInflater;
    
    private ListView listView;
    
    private TextView backButton;
    
    private TextView titleView;
    
    private TextView addButton;
    
    Activity activity;
    
    /**
     * Set through markNeedRefresh; onResume then calls refreshView.
     */
    boolean needRefresh;
    
    /**
     * onResume clears this before reloading, so each time it is set triggers exactly one reload.
     */
    boolean needReload;
    
    static FriendListAdapter friendsAdapter;
    
    static FriendIndexManager friendDataProvider;
    
    DisplayImageOptions imageOptions;
    
    /**
     * Each listener below is created during field initialisation with a reference to this
     * activity, so it can reach the instance fields above.
     */
    private BroadcastReceiver updateReceiver = new FriendsUpdateReceiver(this);
    
    private Callback<List<UserDetail>> loadCallback = new FriendsLoadCallback(this);
    
    private AdapterView.OnItemClickListener itemClickListener = new FriendsItemClickListener(this);
    
    private AdapterView.OnItemLongClickListener itemLongClickListener = new FriendLongClickListener(this);
    
    private TextWatcher textWatcher = new FriendSearchWatcher(this);
    
    /**
     * Lets helper classes that hold this activity ask for a UI refresh on the next onResume
     * instead of refreshing while the screen is in the background.
     */
    static void markNeedRefresh(FriendsActivity activity)
    {
        activity.needRefresh = true;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        activity = this;
        
        setContentView(R.layout.friends_activity);
        
        // The receiver only hears these four actions, and only between this registration and the
        // matching unregister in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_NAME_FRIEND_ADD");
        filter.addAction("ACTION_NAME_FRIEND_DEL");
        filter.addAction("ACTION_NAME_FRIEND_UPDATE");
        filter.addAction("ACTION_NAME_IM_ADDFRIEND_REQUEST");
        
        registerReceiver(updateReceiver, filter);
        layoutInflater = LayoutInflater.from(activity);
        backButton = (TextView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText("通讯录");
        addButton = (TextView) findViewById(R.id.btn_sure);
        addButton.setVisibility(View.VISIBLE);
        addButton.setText("添加");
        addButton.setOnClickListener(this);
        
        // Inflated without a parent and added as a list header, so the search box scrolls with the
        // rows instead of staying fixed.
        RelativeLayout searchBoxLayout = (RelativeLayout) layoutInflater.inflate(R.layout.contact_search_box, null, false);
        searchEditText = (EditText) searchBoxLayout.findViewById(R.id.search_txt);
        searchEditText.addTextChangedListener(textWatcher);
        clearButton = (ImageView) searchBoxLayout.findViewById(R.id.search_clear);
        clearButton.setOnClickListener(this);
        
        FrameLayout footerCountInfoLayout = (FrameLayout) layoutInflater.inflate(R.layout.contact_list_footer, null, false);
        contactCountView = (TextView) footerCountInfoLayout.findViewById(R.id.contactcount);
        
        friendsAdapter = new FriendListAdapter(this, activity);
        listView = (ListView) findViewById(R.id.contact_listview);
        listView.setVerticalScrollBarEnabled(true);
        listView.addHeaderView(searchBoxLayout);
        // Added as a non-selectable footer; refreshView fills and shows or hides its count text.
        listView.addFooterView(footerCountInfoLayout, null, false);
        listView.setAdapter(friendsAdapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        // The index bar is bound to the list view so that it can move the list to a section.
        sideBar = new SectionIndexBar(activity, listView);
        
        // Used only for friend avatars in bindItem: def_icon covers loading, empty URIs and
        // failures, RGB_565 uses 2 bytes per pixel instead of 4, and the displayer rounds the
        // corners with a radius of 6.
        imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.def_icon)
            .showImageForEmptyUri(R.drawable.def_icon)
            .showImageOnFail(R.drawable.def_icon)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new RoundedBitmapDisplayer(6))
            .cacheOnDisc()
            .build();
        
        // getFixedCount on this provider decides how many leading rows bindItem treats as fixed
        // entries; bindItem has a layout for positions 0, 1 and 2.
        friendDataProvider = new FriendIndexManager(activity.getApplicationContext(), 3);
        // The results reach loadCallback; onResume repeats this call when needReload is set.
        friendDataProvider.loadFriends(activity, loadCallback);
    }
    
    @Override
    public void onDestroy()
    {
        // Unregistering before super.onDestroy keeps broadcasts from reaching a screen that is
        // being torn down.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        // The refresh runs before any reload, so the current data is redrawn first and the reload
        // result arrives later through loadCallback.
        if (needRefresh)
        {
            refreshView();
        }
        
        if (needReload)
        {
            needReload = false;
            friendDataProvider.loadFriends(activity, loadCallback);
        }
    }
    
    /**
     * Does nothing for a null or empty list; otherwise appends each friend in list order, without
     * checking for duplicates.
     */
    static void addFriends(List<UserDetail> friends)
    {
        if (friends != null && friends.size() != 0)
        {
            for (UserDetail detail : friends)
            {
                friendsAdapter.add(detail);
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
            
            case R.id.btn_back: // 退出
                
                onBackPressed();
                
                break;
            
            case R.id.btn_sure: // 添加
                
                // Records the add-friend event before the add screen opens.
                EventStatistics.umengStatistics(EventStatistics.EventEnum.AddFriend);
                AddFriends.start(activity);
                break;
            
            default:
                
                break;
        }
    }
    
    /**
     * 更新UI
     * */
    static void refreshView()
    {
        
        // Rows are rebound first, so bindItem redraws them for the current mode before the
        // surrounding views change.
        friendsAdapter.notifyDataSetChanged();
        
        if (isSearchMode)
        {
            clearButton.setVisibility(View.VISIBLE);
            sideBar.setIndexVisibility(View.GONE);
            contactCountView.setVisibility(View.GONE);
        }
        else
        {
            clearButton.setVisibility(View.GONE);
            sideBar.setIndexVisibility(View.VISIBLE);
            contactCountView.setVisibility(View.VISIBLE);
            // The footer text is the provider's count followed by a suffix; a count of 42 gives
            // "42位联系人".
            contactCountView.setText(new StringBuilder(String.valueOf(friendDataProvider.getContentCount())).append("位联系人")
                .toString());
        }
    }
    
    /**
     * 填充列表项：前几项为固定入口，其余为好友
     * */
    static void bindItem(FriendsActivity activity, int position, FriendViewHolder holder)
    {
        // Holders are reused between rows, so every optional view is hidden first; otherwise a
        // reused row could keep another row's badge, arrow or section header.
        holder.catalogLayout.setVisibility(View.GONE);
        holder.signatureView.setVisibility(View.GONE);
        holder.arrowView.setVisibility(View.GONE);
        holder.badgeView.setVisibility(View.GONE);
        
        // Fixed entries appear only in normal mode; in search mode position 0 is an ordinary
        // friend row.
        if (position < friendDataProvider.getFixedCount() && !isSearchMode)
        {
            if (position == 0)
            {
                ImageLoader.getInstance().displayImage("drawable://2130838213", holder.iconView, null, null);
                holder.nameView.setText("新的朋友");
                holder.arrowView.setVisibility(View.VISIBLE);
                // The badge counts unread add-friend requests held in the cache store; zero leaves
                // it hidden, and 3 unread shows "3".
                int size = ModelManager.getInstance().getCacheStore().getUnreadChats("ACTION_NAME_IM_ADDFRIEND_REQUEST").size();
                if (size != 0)
                {
                    holder.badgeView.setVisibility(View.VISIBLE);
                    holder.badgeView.setText(String.valueOf(size));
                }
            }
            else if (position == 1)
            {
                ImageLoader.getInstance().displayImage("drawable://2130838210", holder.iconView, null, null);
                holder.nameView.setText("群聊");
                holder.arrowView.setVisibility(View.VISIBLE);
            }
            else if (position == 2)
            {
                ImageLoader.getInstance().displayImage("drawable://2130838212", holder.iconView, null, null);
                holder.nameView.setText("公众号");
                holder.arrowView.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // In both modes the row position indexes the adapter directly.
            UserDetail item = friendsAdapter.getItem(position);
            // A section header with the friend's nickname pinyin is shown only above the first
            // friend of each section, and never in search mode.
            if (friendDataProvider.isFirstOfSection(position) && !isSearchMode)
            {
                holder.catalogLayout.setVisibility(View.VISIBLE);
                holder.catalogText.setText("" + item.getNickNamePinyin());
            }
            // Avatars load from the small-image URL with the rounded placeholder options built in
            // onCreate.
            ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(item.getIcon(), true), holder.iconView,
                activity.imageOptions, null);
            holder.nameView.setText(item.getNickName());
            // Search rows show an arrow instead of the signature; in normal mode the signature is
            // shown only when it is non-null and non-empty.
            if (isSearchMode)
            {
                holder.arrowView.setVisibility(View.VISIBLE);
            }
            else if (item.getSignature() != null && !"".equals(item.getSignature()))
            {
                holder.signatureView.setVisibility(View.VISIBLE);
                holder.signatureView.setText(item.getSignature());
            }
        }
    }
    
    /**
     * The push-left transition is applied to the calling activity right after it starts this
     * screen.
     */
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, FriendsActivity.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }
}
