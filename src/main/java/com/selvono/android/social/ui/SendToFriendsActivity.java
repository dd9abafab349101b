/*
 * Lets the user pick a chat to forward shared content to. launch packs the text, link, image path
 * and content id into intent extras and starts the screen with a push-left animation. onCreate
 * copies those extras into fields and shows the cached chats stored under "ACTION_NAME_IM" through
 * ChatListAdapter3, with a search header on the list. Row clicks go to SendToFriendsClickListener,
 * which is given this activity and so has access to those fields.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.adapter.ChatListAdapter3;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public class SendToFriendsActivity extends BaseActivity implements View.OnClickListener {

	List<Chat> chats;
	private ListView chatList;
	private ChatListAdapter3 chatAdapter;
	private TextView backButton;
	private TextView titleView;
	
	String shareText;
	String shareLink;
	String sharePath;
	String shareContentId;
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_chat_list);
		
		chatList = (ListView)findViewById(android.R.id.list);
		
		backButton = (TextView) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.txtTitle);
        backButton.setOnClickListener(this);
        titleView.setText("选择");
		
        View searchView = LayoutInflater.from(this).inflate(R.layout.view_chat_search, null);
        // Because of the header, ListView positions passed to the click listener are one ahead of
        // the index in chats.
        chatList.addHeaderView(searchView);
        
		Intent intent = getIntent();
		// These keys must match the ones launch writes; any missing extra leaves its field null.
		shareText = intent.getStringExtra("Text");
		shareLink = intent.getStringExtra("Link");
		sharePath = intent.getStringExtra("ImagePath");
		shareContentId = intent.getStringExtra("ContentId");
		
        chats = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_IM");
		chatAdapter = new ChatListAdapter3(this, this.chats);
		chatList.setAdapter(chatAdapter);
		chatList.setOnItemClickListener(new SendToFriendsClickListener(this));
	}
	
	public static void launch(Activity activity, String text, String link, String path, String contentId)
	{
		Intent intent = new Intent(activity, SendToFriendsActivity.class);
		intent.putExtra("Text", text);
		intent.putExtra("Link", link);
		intent.putExtra("ImagePath", path);
		intent.putExtra("ContentId", contentId);
		activity.startActivity(intent);
		// The transition animation is applied right after startActivity so that it covers the
		// switch to this screen.
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.btnBack:
			{
				// Back goes through onBackPressed, so the back button and the system back key
				// behave the same way.
				onBackPressed();
			}
			break;
		}
	}
}
