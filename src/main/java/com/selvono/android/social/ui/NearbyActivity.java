/*
 * Shows a list of Dynamic items under a parallax header that holds the current user's cover,
 * avatar, nickname and signature, plus a hint row for unread chats. onCreate sets up the views and
 * image options and fills the header from getCurrentUser. It then builds the adapter over the
 * dynamics LinkedList, seeds that list from the trends store's cache, requests getTopDynamics and
 * registers two broadcast receivers, which onDestroy unregisters. Taps on the cover and title bar
 * open tagged action sheets, and their item ids are handled in the same onClick. Row actions
 * arrive through onActionSelected and commentClickListener, which index dynamics by position and
 * pass the work to the store together with callback objects that hold this activity.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.entity.TrendsType;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.helper.ItemActionListener;
import com.selvono.android.social.ui.utils.StopListFling;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ActionListener;
import com.selvono.android.social.ui.widget.MessagePopupWindow;
import com.selvono.android.social.ui.widget.ParallaxScollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class NearbyActivity extends BaseFragmentActivity implements
		View.OnClickListener, View.OnLongClickListener, ActionListener {

	boolean loading;
	boolean refreshing;
	boolean hasMore;
	int pageIndex;
	int firstDynamicId;
	/**
	 * The delete option passes this id to blockUser and resets it to 0 straight after the call.
	 */
	int deleteId;
	Comment currentComment; 
	View messageHintView; 
	View messageHintRow;
	ParallaxScollListView listView;
	Resources resources; 
	TextView nicknameView, titleView, backView,coverHintView;
	TextView signatureView;
	TextView messageCountView;
	ImageView coverView, avatarView, moreButton, badgeView, stickyView,
			lastMessageIcon;
	DisplayImageOptions coverOptions, avatarOptions;
	AccountService userModel;
	DynamicService trendsModel; 
	/**
	 * The list the adapter is built on; onActionSelected and commentClickListener index into it by
	 * position, so it must stay in step with the adapter's rows.
	 */
	LinkedList<Dynamic> dynamics;
	DynamicListAdapter3 dynamicAdapter;
	MessagePopupWindow moreDialog; 
	String nickname;
	String userId;
	boolean firstLoad = true;
	CommentInputBar<MutualCommentEntity> commentPanel;
	/**
	 * These listener and receiver objects are created during field initialisation, before
	 * onCreate, and each holds this activity; the two receivers are registered at the end of
	 * onCreate.
	 */
	ItemActionListener scrollListener = new NearbyRefreshListener(this);
	BroadcastReceiver sendReceiver = new NearbySendMessageReceiver(this);
	BroadcastReceiver promptReceiver = new NearbyPromptReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dynamic_list);
		resources = this.getResources();
		// Header layout inflated without a parent; its views are found on view, while the title
		// bar views are found on the activity itself.
		View view = getLayoutInflater().inflate(R.layout.friend_cover, null);
		
		// 得到控制
		coverView = (ImageView) view.findViewById(R.id.coverView);
		avatarView = (ImageView) view.findViewById(R.id.nearbyAvatarView);
		signatureView = (TextView) view.findViewById(R.id.nearbySignatureView);
		badgeView = (ImageView) view.findViewById(R.id.nearbyBadgeView);
		coverHintView = (TextView) view.findViewById(R.id.nearbyCoverHintView);
		messageHintView = view.findViewById(R.id.nearbyMessageHint);
		messageHintRow = view.findViewById(R.id.messageHintRow);
		messageCountView = (TextView) view
				.findViewById(R.id.allMessageCountView);
		lastMessageIcon = (ImageView) view.findViewById(R.id.lastMessageIcon);
		messageHintRow.setOnClickListener(this);
		nicknameView = (TextView) view.findViewById(R.id.nearbyNicknameView);
		backView = (TextView) findViewById(R.id.actionTopLeft);
		titleView = (TextView) findViewById(R.id.actionTopTitle);
		moreButton = (ImageView) findViewById(R.id.actionTopRight);
		stickyView = (ImageView) findViewById(R.id.dynamicTitleImage);

		View root = this.findViewById(android.R.id.content); // 获取最外层视图
		listView = (ParallaxScollListView) findViewById(android.R.id.list);

		// The cover and sticky view are given to the list before initParallax, and the header is
		// added before setAdapter, as older ListView versions require.
		listView.setParallaxImageView(coverView);
		listView.setParallaxEnabled(true);
		listView.setStickyView(stickyView);
		listView.initParallax();
		listView.addHeaderView(view, null, true);// 加入列表头
		listView.setHeaderDividersEnabled(false);
		listView.setItemActionListener(scrollListener);
		coverView.getViewTreeObserver().addOnPreDrawListener(
				new NearbyPreDrawListener(this));
		// 图片设置
		coverOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_cover)
				.showImageForEmptyUri(R.drawable.default_cover)
				.showImageOnFail(R.drawable.default_cover)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.cacheOnDisc().build();
		// Both option sets fall back to a default drawable for the stub, an empty URI and a
		// failure, decode as RGB_565 and cache on disk; only the avatar options also cache in
		// memory, and they serve both the header avatar and the last-message icon.
		avatarOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_avatar_mini)
				.showImageForEmptyUri(R.drawable.default_avatar_mini)
				.showImageOnFail(R.drawable.default_avatar_mini)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.cacheOnDisc().cacheInMemory().build();

		// UI初始化
		moreButton.setVisibility(View.GONE);
		backView.setOnClickListener(this);

		// 初始化AccountService和TrendsService
		userModel = ModelManager.getInstance().getAlbumStore();
		trendsModel = ModelManager.getInstance().getGroupStore();
		// commentCallback is already set at this point because field initialisers run during
		// construction, before onCreate.
		commentPanel = CommentFactory.getInstance().createViewCommentList(
				root, trendsModel, commentCallback);

		// The number is passed as given; the hint row appears only when chats come back, showing
		// the first chat's icon, and three chats render the format string with 3.
		List<Chat> sayChats = ModelManager.getInstance().getCacheStore()
				.getUnreadChats(7000000);

		int count = sayChats.size();// 列表初始大小

		if (count != 0) {
			Chat chat = sayChats.get(0);
			ImageLoader.getInstance().displayImage(
					UIHelper.getSmallUrl(chat.getIcon(), true), lastMessageIcon,
					avatarOptions);

			messageHintView.setVisibility(View.VISIBLE);
			String hintFormat = resources
					.getString(R.string.trends_all_message_format);
			messageCountView.setText(String.format(hintFormat, count));

		}
		// 初始化动态列表

		dynamics = new LinkedList<Dynamic>();

		// getCurrentUser must return a user here; its nickname and id are kept in fields, and its
		// cover, signature and icon fill the header.
		UserDetail userDetail = userModel.getCurrentUser();

		// moreButton was hidden above and is made visible again here with its click and long-click
		// handlers.
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setOnClickListener(this);
		moreButton.setOnLongClickListener(new NearbyLongClickListener(this));
		coverView.setOnClickListener(this);
		titleView.setText(resources.getString(R.string.title_nearby_trends));
		nickname = userDetail.getNickName();
		userId = userDetail.getUserID();
		// Without a cover URL the default cover stays and a hint is shown; a successful switch in
		// onActivityResult hides that hint again.
		if (!TextUtils.isEmpty(userDetail.getCover())) {
			ImageLoader.getInstance().displayImage(
					UIHelper.getNormalUrl(userDetail.getCover()), coverView,
					coverOptions);
		}

		else {
			coverHintView.setVisibility(View.VISIBLE);
		}

		nicknameView.setText(nickname);
		signatureView.setText(userDetail.getSignature());
		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(userDetail.getIcon(), true), avatarView,
				avatarOptions);
		avatarView.setOnClickListener(this);
		// 初始化更多操作弹窗
		moreDialog = new MessagePopupWindow(this, this);

		// dynamics is replaced again here, so the adapter is built on this instance, seeded with
		// any cached dynamics before getTopDynamics returns.
		dynamics = new LinkedList<Dynamic>();
		List<Dynamic> cacheDynamics = trendsModel.getDynamics();

		if (cacheDynamics != null && cacheDynamics.size() != 0) {
			dynamics.addAll(cacheDynamics);
		}

		dynamicAdapter = new DynamicListAdapter3(NearbyActivity.this, dynamics,
				moreDialog, commentClickListener, TrendsType.NEARBY_TRENDS);

		listView.setAdapter(dynamicAdapter);

		trendsModel.getTopDynamics(this, trendsCallback);

		IntentFilter filter = new IntentFilter();
		filter.addAction("SEND_MESSAGE_SUCCESS");
		this.registerReceiver(sendReceiver, filter);

		IntentFilter filter1 = new IntentFilter();
		filter1.addAction("ACTION_NAME_IM_PROMPT");
		this.registerReceiver(promptReceiver, filter1);

	}

	Callback<DynamicWrapper> dynamicCallback = new NearbyDynamicLoadCallback(this);

	Callback<CommentWrapper2> commentCallback = new NearbyCommentCallback(this);

	Callback<DynamicWrapper> trendsCallback = new NearbyDynamicRefreshCallback(this);

	private Callback<Integer> cancelSupportCallback = new NearbySupportCancelCallback(this);

	Callback<Integer> supportCallback = new NearbySupportCallback(this);

	Callback<Void> deleteCallback = new NearbyDeleteCommentCallback(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.coverView:
			// Reuses a sheet already registered under the tag; executePendingTransactions flushes
			// pending fragment commits so isAdded also reflects a sheet still being shown, and
			// show is then skipped, so repeated taps open at most one sheet.
			ContactActionSheet dialog = (ContactActionSheet) getSupportFragmentManager()
					.findFragmentByTag("switch");
			if (dialog == null) {
				List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
				HashMap<String, String> item = new HashMap<String, String>();
				// The item id is the resource id of switchImageButton as a string, the same id
				// handled by a case further down in this onClick.
				item.put("id",
						String.valueOf(R.id.switchImageButton));
				item.put("name",
						resources.getString(R.string.switch_cover_image));
				items.add(item);
				dialog = ContactActionSheet.newInstance(this, items, this);
			}

			getSupportFragmentManager().executePendingTransactions();
			if (!dialog.isAdded()) {
				dialog.show(getSupportFragmentManager(), "switch");
			}
			break;
		case R.id.actionTopRight:
			StopListFling.stop(listView);
			ContactActionSheet operationDialog = (ContactActionSheet) getSupportFragmentManager()
					.findFragmentByTag("operate");
			if (operationDialog == null) {
				List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
				HashMap<String, String> item1 = new HashMap<String, String>();
				item1.put("id",
						String.valueOf(R.id.sendMessageButton));
				item1.put("name",
						resources.getString(R.string.send_message));

				HashMap<String, String> item2 = new HashMap<String, String>();
				item2.put("id",
						String.valueOf(R.id.openGalleryButton));
				item2.put("name",
						resources.getString(R.string.open_gallery));
				items.add(item1);
				items.add(item2);
				operationDialog = ContactActionSheet.newInstance(this, items,
						this);
			}

			getSupportFragmentManager().executePendingTransactions();
			if (!operationDialog.isAdded()) {
				operationDialog.show(getSupportFragmentManager(), "operate");
			}
			break;
		case R.id.deleteButton: // 删除动态

			// deleteId is reset to 0 immediately after the call, so a later delete must set it
			// again.
			trendsModel.blockUser(this, deleteCallback, deleteId);
			deleteId = 0;

			break;
		case R.id.openGalleryButton: // 向本地请求照片
			Intent intent = new Intent(this, PublishActivity.class);
			intent.putExtra("isSelectPhotos", true);
			startActivity(intent);
			UIHelper.animSwitchActivity(this,
					AnimDisplayMode.PUSH_BOTTOM_ENTER);
			break;
		case R.id.sendMessageButton: // 拍照
			Intent intent2 = new Intent(this, PublishActivity.class);
			intent2.putExtra("isTakePhoto", true);
			startActivity(intent2);
			break;
		case R.id.actionTopLeft:
			onBackPressed();
			break;
		case R.id.switchImageButton:
			// 启动选择图像
			Intent intent3 = new Intent(this, SwitchImageOperateActivity.class);

			intent3.putExtra("titleResId", R.string.title_switch_cover);
			// 10050 is the request code that onActivityResult matches to reload the cover.
			startActivityForResult(intent3, 10050);
			break;
		case R.id.nearbyAvatarView:
			startActivity(new Intent(this, UserTrendsActivity.class));
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		case R.id.messageHintRow:
			startActivity(new Intent(this, MessageHintListActivity.class));
			// The hint is hidden as soon as the message list is opened.
			messageHintView.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onLongClick(View view) {
		return false;
	}

	@Override
	public final void onActionSelected(int position, int resId) {
		// position must be an index into dynamics; the popup is dismissed before the action is
		// dispatched.
		Dynamic dynamic = dynamics.get(position);
		moreDialog.dismiss();
		switch (resId) {
		// Two view ids map to each action, so popup options and inline row buttons share one path.
		case R.id.msg_dialog_option1:
		case R.id.supportTextView: // 支持
			// Already supported: getUnreadCount is called with cancelSupportCallback; otherwise
			// getDynamicCount is called with supportCallback. Both calls get the dynamic id and
			// the position.
			if (dynamic.isIsSupport()) {
				trendsModel.getUnreadCount(this, cancelSupportCallback,
						dynamic.getDynamicId(), position);
			} else {
				dynamic.getUserId();
				trendsModel.getDynamicCount(this, supportCallback,
						dynamic.getDynamicId(), position);
			}
			break;
		case R.id.msg_dialog_option2:
		case R.id.checkMessageImage: // 评论
			// The entity carries the dynamic id, its author's id and the list position, so the
			// bound panel knows which row the comment targets.
			MutualCommentEntity helper = new MutualCommentEntity();
			helper.setCommentDynamicId(dynamic.getDynamicId());
			helper.setPosition(position);
			helper.setCommentUserId(dynamic.getUserId());
			commentPanel.bind(helper);
			break;

		default:
			break;
		}
	}

	/**
	 * Reads the row index from the button's tag under tag_btn_data, which must hold an Integer; a
	 * missing tag fails the unboxing with a NullPointerException.
	 */
	View.OnClickListener commentClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag(R.id.tag_btn_data);
			Dynamic dynamic = dynamics.get(position);
			MutualCommentEntity commentHelper = new MutualCommentEntity();
			commentHelper.setCommentDynamicId(dynamic.getDynamicId());
			commentHelper.setCommentUserId(dynamic.getUserId());
			commentHelper.setPosition(position);
			commentPanel.bind(commentHelper);
		}
	};

	/**
	 * Uses the same reuse-by-tag pattern as onClick; the single red item carries deleteButton's
	 * id, which is the case in onClick that uses deleteId.
	 */
	final void showDeleteMenu() {

		ContactActionSheet dialog = (ContactActionSheet) getSupportFragmentManager()
				.findFragmentByTag("delete");

		if (dialog == null) {
			List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("id",
					String.valueOf(R.id.deleteButton));
			item.put("name",
					resources.getString(R.string.delete));

			item.put("isRed", "true");
			items.add(item);
			dialog = ContactActionSheet.newInstance(this, items, this);
		}

		getSupportFragmentManager().executePendingTransactions();
		if (!dialog.isAdded()) {
			dialog.show(getSupportFragmentManager(), "delete");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

		// Only a RESULT_OK reply re-reads the current user and reloads the cover; any other result
		// leaves the header unchanged.
		case 10050:
			if (resultCode == RESULT_OK) { // 上传成功
				// 重新显示封面
				UserDetail userDetail1 = userModel.getCurrentUser();
				String cover = userDetail1.getCover();
				ImageLoader.getInstance()
						.displayImage(UIHelper.getNormalUrl(cover), coverView,
								coverOptions);
				coverHintView.setVisibility(View.GONE);
			}

			break;

		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {

		// Back always starts MainActivity and finishes this screen rather than returning to the
		// previous one.
		startActivity(new Intent(this, MainActivity.class));
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
		
		this.finish();
	}

	@Override
	protected void onDestroy() {
		 
		 // Unregisters both receivers registered in onCreate before calling the superclass.
		 this.unregisterReceiver(sendReceiver);
		 this.unregisterReceiver(promptReceiver);
		super.onDestroy();

	}

}
