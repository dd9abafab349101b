/*
 * Lists pending friend requests read from FriendRequestProvider and lets the user act on each row.
 * The list is rebuilt from the provider on create and on every resume. A broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, listens for the add-friend request action.
 * bindItemView sets each row's action button from the request type and, for actionable rows, makes
 * it call onClick with the request as its tag. onClick then accepts or sends a request through
 * CaptchaProvider while a loading dialog is shown, and the header's left button asks for
 * confirmation before clearing all requests.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.provider.FriendRequestProvider;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.List;

public class NewFriends extends BaseActivity implements OnClickListener {

	private TextView titleView;
	private TextView rightTitleView;
	private TextView clearButton;
	private ListView listView;
	private TextView emptyView;

	/**
	 * Shared options for every row avatar: the default avatar while loading, for an empty URI and
	 * on failure, RGB_565 bitmaps, a rounded corner of 6 and a disk cache.
	 */
	DisplayImageOptions displayOptions;

	FriendRequestProvider chatProvider;

	NewFriendsAdapter adapter;

	private BroadcastReceiver addFriendReceiver = new NewFriendsReceiver(this); // 注册好友消息请求监听
	private OnItemClickListener itemClickListener = new NewFriendsItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newfriend_list);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("通讯录");
		titleView.setOnClickListener(this);

		rightTitleView = (TextView) findViewById(R.id.tv_title_btn);
		rightTitleView.setText("新的朋友");
		clearButton = (TextView) findViewById(R.id.tv_header_leftbutton);
		clearButton.setText("清空");
		clearButton.setVisibility(View.VISIBLE);
		clearButton.setOnClickListener(this);

		adapter = new NewFriendsAdapter(this, this);

		listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		emptyView = (TextView) findViewById(R.id.tv_chat_list_empty_text);

		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_avatar)
				.showImageForEmptyUri(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new RoundedBitmapDisplayer(6)).cacheOnDisc().build();

		chatProvider = new FriendRequestProvider();

		// Requests are added once here, and refreshList right after clears the adapter and loads
		// them again, so the screen shows what the provider currently holds.
		addChats(chatProvider.takeFriendRequests());

		refreshList();

		// 注册好友请求广播监听
		IntentFilter addFriendRequestFilter = new IntentFilter();
		addFriendRequestFilter.addAction("ACTION_NAME_IM_ADDFRIEND_REQUEST");
		// Must stay paired with unregisterReceiver in onDestroy; a receiver that is registered and
		// never unregistered leaks along with the activity.
		registerReceiver(addFriendReceiver, addFriendRequestFilter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(addFriendReceiver);
		super.onDestroy();
	}

	private void addChats(List<Chat> chats) {
		// Null and empty lists leave the adapter untouched; otherwise the chats are added in list
		// order.
		if (chats == null || chats.size() == 0) {
			return;
		}

		for (Chat chat : chats) {
			adapter.add(chat);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.tv_title:
			finish();
			break;

		case R.id.tv_header_leftbutton:
			AlertDialogBuilder builder = new AlertDialogBuilder(this);
			builder.setTitle("提示");
			builder.setMessage("确认清空朋友推荐消息？");
			// The confirm label sits on the negative button and cancel on the positive one, so
			// ClearRequestDialogListener runs on confirm and DismissDialogListener4 runs on
			// cancel.
			builder.setNegativeButton(R.string.app_global_confirm,
					new ClearRequestDialogListener(this)).create();
			builder.setPositiveButton(R.string.app_global_cancel,
					new DismissDialogListener4(this));
			builder.create().show();
			break;

		case R.id.time_2: // the row's action button (NewFriendsAdapter looks it up by this id)
			// The tag is the Chat bound by bindItemView, which sets the tag and this listener only
			// on type 4 and type 9 rows.
			Chat chat = (Chat) v.getTag();

			switch (chat.getType()) {

			// 加好友提醒
			case 4: {
				Dialog dialog = LoadingDialog.showWithMessage(this, "正在添加...");
				dialog.show();

				String userId = null;

				// For dbType 2 the target is the sender id; every other dbType targets the
				// receiver id.
				if (chat.getDbType() == 2) {
					userId = chat.getSenderId();
				} else {
					userId = chat.getReceiverId();
				}

				CaptchaProvider captchaService = new CaptchaProvider(getApplicationContext());

				// The open dialog is passed to the callback together with the row; nothing in this
				// method closes it.
				captchaService.acceptFriendRequest(this, new AddFriendCallback2(this, chat, dialog),
						userId, 0);
			}
				break;

			// 申请提醒
			case 9: {
				Dialog dialog = LoadingDialog.showWithMessage(this, "正在添加...");
				dialog.show();
				String userId = null;

				if (chat.getDbType() == 2) {
					userId = chat.getSenderId();
				} else {
					userId = chat.getReceiverId();
				}

				CaptchaProvider captchaService = new CaptchaProvider(getApplicationContext());

				// Type 9 sends a new request with a fixed greeting instead of accepting one, and
				// picks the user id by the same dbType rule as type 4.
				captchaService.sendFriendRequest(this, new FriendRequestCallback(this, chat, dialog),
						userId, "对方向你打了声招呼!", 0);
			}
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Rebuilds the list every time the screen comes back to the front, so requests that
		// changed meanwhile show up.
		refreshList();
	}

	final void refreshList() {
		List<Chat> requests = chatProvider.takeFriendRequests();

		// The empty text is chosen from the fetched list before the adapter is cleared and
		// refilled; null counts as empty.
		if (requests == null || requests.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}

		adapter.clear();
		addChats(requests);
		adapter.notifyDataSetChanged();
	}

	// 绑定列表项：头像、昵称、内容和操作按钮
	static void bindItemView(NewFriends friends, int position, NewFriendsViewHolder holder) {
		// Cleared first because the holder may be reused: only type 9, and type 4 when it is not
		// the user's own request, turn clicking back on, so no other row keeps an active button.
		holder.actionButton.setClickable(false);
		Chat item = friends.adapter.getItem(position);
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(item.getIcon(), true), holder.avatar,
				friends.displayOptions);
		holder.nickName.setText(item.getNickName());
		holder.content.setText(item.getContent());

		switch (item.getType()) {

		case 4:
			// 自己发起的请求，等待对方验证
			if (ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()
					.equals(item.getInitiateUserId())) {
				holder.actionButton.setText("等待验证");
				holder.actionButton.setTextColor(Color.GRAY);
				// Alpha 0 hides the button background without removing it; the accept and add
				// branches set it back to 255 before swapping the drawable.
				holder.actionButton.getBackground().setAlpha(0);
				break;
			}
			holder.actionButton.setText("接受");
			holder.actionButton.setTextColor(Color.WHITE);
			holder.actionButton.getBackground().setAlpha(255);
			holder.actionButton.setBackgroundResource(R.drawable.bg_new_friend_accept);
			// Padding is set after setBackgroundResource, because setting a background can replace
			// the view's padding with the drawable's.
			holder.actionButton.setPadding(15, 3, 15, 3);
			holder.actionButton.setClickable(true);
			holder.actionButton.setOnClickListener(friends);
			holder.actionButton.setTag(item);
			break;

		// Type 6 is a request that has already been added: the button is a label only, with no
		// click handling.
		case 6:
			holder.actionButton.setText("已添加");
			holder.actionButton.setTextColor(Color.GRAY);
			holder.actionButton.getBackground().setAlpha(0);
			break;

		case 9:
			holder.actionButton.setText("添加");
			holder.actionButton.setTextColor(Color.GRAY);
			holder.actionButton.getBackground().setAlpha(255);
			holder.actionButton.setBackgroundResource(R.drawable.bg_new_friend_add);
			holder.actionButton.setPadding(15, 3, 15, 3);
			holder.actionButton.setClickable(true);
			holder.actionButton.setOnClickListener(friends);
			holder.actionButton.setTag(item);
			break;

		default:
			break;
		}
	}

}
