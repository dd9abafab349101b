/*
 * Shows the cached greeting chats stored under the "ACTION_NAME_IM_SAY_HELLO" key and marks them
 * read on entry. Until the footer "more" row is tapped, only the first count chats are listed.
 * onCreate wires the views, adds the footer, publishes a handler through the static field and
 * registers a receiver for the same action. onResume reloads the list from the cache store each
 * time the screen comes forward. Clear and more taps re-read the store and rebuild the adapter,
 * and onDestroy unregisters the receiver and releases the static handler.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.adapter.ChatListAdapter2;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

// 当收到打招呼信息时，会执行广播接收的代码
//可以使用intent传过来的信息量的值来判断是首次进入还是上涌进入的
public class NearSayHelloListActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Static so code outside this instance can reach the live screen; ownHandler remembers which
	 * handler this instance installed so onDestroy can tell whether it still owns the static one.
	 */
	static Handler handler = null;
	private Handler ownHandler = null;
	private TextView backView, titleView;
	TextView clearView;
	ListView listView;
	View footerView;
	List<Chat> greetings;
	ChatListAdapter2 adapter = null;
	private GreetListReceiver greetReceiver;
	TextView emptyView;
	/**
	 * How many greetings to show before "more" is tapped, read from the launch intent's extras;
	 * the intent must carry extras, and a missing "count" key yields 0.
	 */
	int count = 0;
	private TextView moreView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.near_say_hello_list);
		// Marks the greetings read as soon as the screen opens, before anything is listed.
		ModelManager.getInstance().getCacheStore()
				.markRead("ACTION_NAME_IM_SAY_HELLO");
		count = getIntent().getExtras().getInt("count");
		backView = (TextView) findViewById(R.id.actionTopLeft);
		titleView = (TextView) findViewById(R.id.actionTopTitle);
		clearView = (TextView) findViewById(R.id.actionTopRight);

		backView.setText(R.string.back);
		titleView.setText(R.string.title_near_greet_unread);
		clearView.setText(R.string.action_clear);
		clearView.setVisibility(View.VISIBLE);
		clearView.setOnClickListener(this);
		backView.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.nearSayHelloListView);
		emptyView = (TextView) findViewById(R.id.nearSayHelloEmptyView);
		footerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.list_more, null);
		moreView = (TextView) footerView.findViewById(R.id.listMoreText);
		moreView.setOnClickListener(this);
		// The footer is added before any adapter is set; it is removed once every greeting is
		// shown, either in onResume or on the more tap.
		listView.addFooterView(footerView);
		// The static field and ownHandler get the same object, which is the identity onDestroy
		// compares against.
		handler = new NearSayHelloListHandler(this);
		ownHandler = handler;
		greetReceiver = new GreetListReceiver();
		IntentFilter filter = new IntentFilter("ACTION_NAME_IM_SAY_HELLO");
		this.registerReceiver(greetReceiver, filter);
	}

	@Override
	protected void onResume() {
		// Re-read on every resume, so returning to the screen picks up greetings stored meanwhile.
		greetings = ModelManager.getInstance().getCacheStore()
				.getChats("ACTION_NAME_IM_SAY_HELLO");
		if (greetings != null && greetings.size() > 0) {
			// Example: count 5 with 5 greetings shows all five and removes the footer; count 3
			// with 5 shows the first three and keeps the footer as the more row; count 0 with a
			// non-empty store shows no rows, only the footer.
			if (count >= greetings.size()) {
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				} else {
					adapter = new ChatListAdapter2(getApplicationContext(),
							greetings, this);
					listView.setAdapter(adapter);
				}
				listView.removeFooterView(footerView);
			} else {
				emptyView.setVisibility(View.GONE);
				// subList is a view over greetings, so the adapter shows the first count items of
				// the list just read.
				adapter = new ChatListAdapter2(getApplicationContext(),
						greetings.subList(0, count), this);
				listView.setAdapter(adapter);
			}
		} else {
			// A null or empty store result is replaced by an empty list, so the clear() in onClick
			// always has a list to call.
			greetings = new ArrayList<Chat>();
			emptyView.setVisibility(View.VISIBLE);
			clearView.setEnabled(false);
		}
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionTopLeft:
			onBackPressed();
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
			break;
		case R.id.actionTopRight:// 清除按钮点击事件
			ModelManager.getInstance().getCacheStore()
					.clearChats("ACTION_NAME_IM_SAY_HELLO");
			// 按下清除按钮之后，首先清理当前的消息列表
			// 然后添加新的空列表
			greetings.clear();
			// After the store is cleared and greetings emptied, the store is re-read; a null
			// result becomes an empty list so the new adapter never gets null, and the screen
			// switches to the empty view with clear disabled.
			greetings = ModelManager.getInstance().getCacheStore()
					.getChats("ACTION_NAME_IM_SAY_HELLO");

			if (greetings == null) {
				greetings = new ArrayList<Chat>();
			}
			adapter = new ChatListAdapter2(getApplicationContext(), greetings,
					this);
			listView.setAdapter(adapter);
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			clearView.setEnabled(false);

			break;
		case R.id.listMoreText: // 更多信息

			// Reloads the full list from the store instead of widening the subList, then removes
			// the footer because everything is shown; a null result switches to the empty state
			// instead.
			greetings = ModelManager.getInstance().getCacheStore()
					.getChats("ACTION_NAME_IM_SAY_HELLO");

			if (greetings == null) {
				greetings = new ArrayList<Chat>();
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				clearView.setEnabled(false);
			} else {
				listView.removeFooterView(footerView);
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				adapter = new ChatListAdapter2(getApplicationContext(),
						greetings, this);
				listView.setAdapter(adapter);
			}

		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(greetReceiver);
		// Clears the static handler only if it is still the one this instance installed, so a
		// newer instance that already replaced it keeps its handler; pending messages are removed
		// before the reference is dropped.
		if (handler == ownHandler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		ownHandler = null;
	}

	/**
	 * Static nested receiver with no reference to the activity; for the matching action it only
	 * starts a new NearSayHelloListRefreshThread.
	 */
	public static class GreetListReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("ACTION_NAME_IM_SAY_HELLO")) {
				NearSayHelloListRefreshThread thread = new NearSayHelloListRefreshThread();

				thread.start();
			}
			
		}
	}

}
