/*
 * Shows the TongHang circle feed for the current city. The feed is a pull-to-refresh list with a
 * header that holds an avatar, a title line and a signature button, plus a comment input bar, a
 * popup menu and two action sheets. onCreate sets up the header and footer views and calls
 * initData. initData fills in the header, checks the user's signature and loads the feed through
 * loadDynamics. The flags isRequesting and isLoadingMore allow one refresh and one load-more in
 * flight at a time. finishRequesting and finishLoadingMore reset them from the same-package
 * callbacks built with this activity. A receiver for SEND_MESSAGE_SUCCESS is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.SignatureEntity;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ActionListener;
import com.selvono.android.social.ui.widget.MessagePopupWindow;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class CircleTongHangActivity extends BaseLoadingFragmentActivity
		implements ActionListener {

	private View headerView, backButton, rightButton;

	private TextView titleView;

	private DisplayImageOptions imageOptions;

	private ImageView avatarView;

	private TextView nameText;

	TextView headerButton;

	PullToRefreshListView listView;

	/**
	 * onActionSelected indexes it by the position of the tapped row.
	 */
	LinkedList<Dynamic> dynamics;
	View loadMoreFooter;
	View loadingView;
	View noMoreView;
	DynamicListAdapter3 dynamicAdapter;

	CommentInputBar<MutualCommentEntity> commentHelper;

	MessagePopupWindow popupMenu;

	/**
	 * Starts at -1 and is sent as the id argument of each getDynamicDetail request that
	 * loadDynamics makes.
	 */
	int lastId = -1;

	boolean isFirstLoad = false;
	/**
	 * 是否正在请求动态列表
	 */
	boolean isRequesting;
	/**
	 * Set by loadMore and cleared by finishLoadingMore. noMore stops loadMore from sending any
	 * further requests.
	 */
	boolean isLoadingMore;
	boolean noMore;

	int dynamicIndex;

	int commentIndex;

	Comment replyComment;

	/**
	 * Serves the content layout that initData wires up.
	 */
	View.OnClickListener clickListener = new TongHangClickListener(this);
	// 发布评论成功接收处理函数
	Callback<CommentWrapper2> commentCallback = new CommentPostCallback2(this);
	// 回复评论
	View.OnClickListener replyClickListener = new CommentClickListener2(this);
	// 弹出菜单项单击事件处理监听器
	private View.OnClickListener menuClickListener = new ToolbarClickListener(
			this);
	// 发布成功消息接收接口
	BroadcastReceiver sendReceiver = new SendMessageReceiver(this);

	/**
	 * Both are copied from the current user in initData.
	 */
	String userId, nickName;

	Callback<SignatureEntity> signatureCallback = new SignResultCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.circle_comment);

		super.onCreate(savedInstanceState);

		listView = (PullToRefreshListView) this.findViewById(R.id.lv_messages);
		backButton = this.findViewById(R.id.btn_back);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		rightButton = this.findViewById(R.id.btn_right);

		// The default avatar covers the loading, empty-URL and failed cases. RGB_565 uses 2 bytes
		// per pixel instead of 4, and images are cached both on disk and in memory.
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.talk_avatar_default)
				.showImageForEmptyUri(R.drawable.talk_avatar_default)
				.showImageOnFail(R.drawable.talk_avatar_default)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc()
				.cacheInMemory().build();

		backButton.setOnClickListener(menuClickListener);
		rightButton.setOnClickListener(menuClickListener);

		// 加载表头View
		headerView = LayoutInflater.from(this.getApplicationContext()).inflate(
				R.layout.circle_comment_header, null);
		avatarView = (ImageView) headerView.findViewById(R.id.iv_signature);
		nameText = (TextView) headerView.findViewById(R.id.tv_user_name);
		headerButton = (TextView) headerView.findViewById(R.id.tv_signature);
		((ListView) listView.getRefreshableView()).addHeaderView(headerView);

		// The header signature button shares the menu listener with the toolbar.
		headerButton.setOnClickListener(menuClickListener);

		loadMoreFooter = LayoutInflater.from(this.getApplicationContext())
				.inflate(R.layout.loading_more, null);
		// The loading and no-more views both live inside the load-more footer.
		loadingView = loadMoreFooter.findViewById(R.id.loading);
		noMoreView = loadMoreFooter.findViewById(R.id.footer);

		// initData runs before the receiver is registered.
		initData();

		IntentFilter intentFilter = new IntentFilter();
		// This action string must match the one used by whatever broadcasts a successful send.
		intentFilter.addAction("SEND_MESSAGE_SUCCESS");
		// 注册当前宿主上下文，已接收BroadCast
		registerReceiver(sendReceiver, intentFilter);
	}

	void finishRequesting() {
		isRequesting = false;
	}

	void finishLoadingMore() {
		isLoadingMore = false;
	}

	/**
	 * Order matters: the views are set up first, then the loading state is shown, then the header
	 * and title are filled, and the first feed request is sent last.
	 */
	final void initData() {
		this.initViews();

		// contentLayout comes from the base loading activity, and taps on it go to clickListener.
		this.contentLayout.setOnClickListener(this.clickListener);
		this.showLoading();

		// The header avatar is loaded from a fixed image URL, passed through getSmallUrl.
		String tempUrl = "http://images.example/2014/03/18/8463BD6FD6F3FAED941771C0B8F363F3.jpg";
		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(tempUrl, false), avatarView, imageOptions);
		// 获取用户签名
		ModelManager.getInstance().getMessageStore().checkSignature(this, new SignStatusCallback(this), 2);

		this.getIntent();

		// Needs a current city and a current user. Their names fill the title and the header, and
		// their ids fill the user fields.
		String name = ModelManager.getInstance().getMessageStore().getCurrentCity().getName();
		UserDetail pkUser = ModelManager.getInstance().getAlbumStore().getCurrentUser();
		this.nickName = pkUser.getNickName();
		this.userId = pkUser.getUserID();

		View rootView = this.findViewById(android.R.id.content);
		// The comment bar is built over the root content view. Posted comments are reported to
		// commentCallback.
		commentHelper = CommentFactory.getInstance()
				.createViewCommentList(rootView, ModelManager.getInstance()
						.getGroupStore(), commentCallback);

		titleView.setText("同行圈-" + name);
		nameText.setText("同行圈-" + name);

		popupMenu = new MessagePopupWindow(this, this);

		// A pull down goes to ReloadListener and reaching the end goes to LoadMoreListener. Both
		// are built with this activity.
		listView.setOnRefreshListener(new ReloadListener(this));
		listView.setOnLoadMoreListener(new LoadMoreListener(this));

		// 读取数据
		this.loadDynamics();
	}

	final void loadDynamics() {

		// Further calls are ignored until finishRequesting clears the flag.
		if (isRequesting) {
			return;
		}

		isRequesting = true;

		ModelManager.getInstance().getGroupStore()
				.getDynamicDetail(this, new RefreshDynamicCallback(this), lastId);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	/**
	 * 装载更多动态
	 */
	protected final void loadMore() {
		// getRecentDynamics is sent with no id or page argument.
		if (isLoadingMore || noMore) {
			return;
		}

		isLoadingMore = true;

		ModelManager.getInstance().getGroupStore()
				.getRecentDynamics(this, new LoadMoreDynamicsCallback(this));
	}

	@Override
	public final void onActionSelected(int position, int resId) {
		// The popup is dismissed before acting, and the position must index dynamics.
		Dynamic dynamic = dynamics.get(position);
		popupMenu.dismiss();

		MutualCommentEntity mutualComment;

		switch (resId) {

		// Two ids per action let the popup options and the toolbar buttons share the same
		// handling.
		case R.id.msg_dialog_option1:
		case R.id.btn_menu_support:
			// An item that is already supported sends getUnreadCount with RemoveSupportCallback.
			// Any other item sends getDynamicCount with AddSupportCallback. Both requests carry
			// the dynamic id and its position.
			if (dynamic.isIsSupport()) {
				ModelManager.getInstance().getGroupStore().getUnreadCount(this,
						new RemoveSupportCallback(this), dynamic.getDynamicId(), position);
			} else {
				ModelManager
				.getInstance()
				.getGroupStore()
				.getDynamicCount(this,
						new AddSupportCallback(this), dynamic.getDynamicId(), position);
			}
			break;

		case R.id.msg_dialog_option2:
		case R.id.btn_menu_comment:
			// The comment targets the dynamic's id and its author, keeps the row position, and is
			// then bound to the input bar.
			mutualComment = new MutualCommentEntity();
			mutualComment.setCommentDynamicId(dynamic.getDynamicId());
			mutualComment.setPosition(position);
			mutualComment.setCommentUserId(dynamic.getUserId());
			commentHelper.bind(mutualComment);
			break;

		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate and runs before super.onDestroy.
		unregisterReceiver(sendReceiver);

		dynamicAdapter = null;

		super.onDestroy();
	}

	protected final void showDeleteMenu() {
		// Reuses a delete sheet already registered under the tag delete, rather than building a
		// second one.
		ContactActionSheet fragment = (ContactActionSheet) this
				.getSupportFragmentManager().findFragmentByTag("delete");

		if (fragment == null) {
			List<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

			HashMap<String, String> action1 = new HashMap<String, String>();
			action1.put("id", String.valueOf(R.id.btn_menu_delete));
			action1.put("name", this.getResources()
					.getString(R.string.action_delete));
			// The flag is stored as the string true, because every entry in the map is a string.
			action1.put("isRed", "true");

			data.add(action1);

			fragment = ContactActionSheet.newInstance(this, data, menuClickListener);
		}

		// Running pending transactions first makes isAdded reflect a show that is still queued, so
		// fast repeated taps do not show the sheet twice.
		this.getSupportFragmentManager().executePendingTransactions();

		if (!fragment.isAdded()) {
			fragment.show(this.getSupportFragmentManager(), "delete");
		}
	}

	final void showOperateMenu() {
		// Looked up under the tag operate. The sheet is built only when no fragment with that tag
		// exists.
		ContactActionSheet fragment = (ContactActionSheet) this
				.getSupportFragmentManager().findFragmentByTag("operate");

		if (fragment == null) {
			List<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

			// Each entry is a map of a view id, stored as a string, and a display name. The menu
			// listener receives taps on them.
			HashMap<String, String> action1 = new HashMap<String, String>();
			action1.put("id", String.valueOf(R.id.menu_post_circle));
			action1.put("name", this.getResources()
					.getString(R.string.action_post_circle));

			HashMap<String, String> action2 = new HashMap<String, String>();
			action2.put("id", String.valueOf(R.id.menu_talk));
			action2.put("name", this.getResources()
					.getString(R.string.action_talk));

			HashMap<String, String> action3 = new HashMap<String, String>();
			action3.put("id", String.valueOf(R.id.menu_switch));
			action3.put("name", this.getResources()
					.getString(R.string.action_switch_circle));

			data.add(action1);
			data.add(action2);

			fragment = ContactActionSheet.newInstance(this, data, menuClickListener);
		}

		// Same guard as the delete menu: pending transactions run before isAdded is checked.
		this.getSupportFragmentManager().executePendingTransactions();

		if (!fragment.isAdded()) {
			fragment.show(this.getSupportFragmentManager(), "operate");
		}
	}

}
