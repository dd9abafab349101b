package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * The signed-in user's own trends page. A parallax list holds a header with cover, avatar,
 * nickname, signature and a chat hint; the rows are the user's dynamics. The first tap on the menu
 * image shows a one-time guide, and later taps open the publish action sheet.
 */
public class Trends2Activity extends BaseFragmentActivity implements
		View.OnClickListener, View.OnLongClickListener, Animation.AnimationListener,
		ActionListener {

	ImageView coverImage;
	ImageView headerImageView;
	ImageView avatarImage;
	ImageView chatIconView;
	TextView coverHintView;
	TextView messageCountView;
	TextView backButton;
	TextView nicknameView;
	TextView signatureView;
	TextView titleView;
	ParallaxScollListView trendsList;
	LinkedList<Dynamic> dynamics;
	DisplayImageOptions coverDisplayOptions;
	DisplayImageOptions avatarDisplayOptions;
	AccountService userService;
	DynamicService dynamicService;
	MessagePopupWindow popupMenuWindow;
	View messageHintView;
	View messageHintButton;
	String userNickName;
	String userId;
	DynamicListAdapter3 trendsAdapter;
	boolean isRefreshing;
	boolean noMoreData;
	ImageView parallaxImage;
	boolean isActive = true;
	private Animation guideEnterAnimation;
	Animation guideExitAnimation;
	ImageView guideButton;
	LinearLayout guideContainer;
	View guideView;
	SharedPreferences prefs;
	boolean guideShowing = false;

	/**
	 * This is created at field initialization, before onCreate, because onCreate hands it to the
	 * list.
	 */
	ItemActionListener itemActionListener = new Trends2LoadMoreListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trends2_activity2);

		guideContainer = (LinearLayout) findViewById(R.id.tips_layout);
		guideEnterAnimation = AnimationUtils.loadAnimation(this,
				R.anim.guide_enter_alpha);
		guideExitAnimation = AnimationUtils.loadAnimation(this,
				R.anim.guide_exit_alpha);
		// Only the exit animation has a listener. Its onAnimationEnd removes the guide and opens
		// the operate sheet. The enter animation triggers nothing.
		guideExitAnimation.setAnimationListener(this);

		// The "guidancePage" file holds the "buyHouse" flag that decides whether the guide is
		// shown.
		prefs = getSharedPreferences("guidancePage", Context.MODE_PRIVATE);

		LayoutInflater inflater = getLayoutInflater();
		View headerView = inflater.inflate(
				R.layout.trends_fragment_header_layout, null);
		coverImage = (ImageView) headerView
				.findViewById(R.id.trends_cover_image);

		avatarImage = (ImageView) headerView
				.findViewById(R.id.trends_portrait_image);
		signatureView = (TextView) headerView
				.findViewById(R.id.trends_signature_text);
		headerImageView = (ImageView) headerView
				.findViewById(R.id.trends_header_imageview);
		coverHintView = (TextView) headerView
				.findViewById(R.id.trends_list_header_menu_hint);
		messageHintView = headerView.findViewById(R.id.trends_msg_hint_layout);
		messageHintButton = headerView
				.findViewById(R.id.trends_message_hint_button);
		messageCountView = (TextView) headerView
				.findViewById(R.id.tv_messageCount);
		chatIconView = (ImageView) headerView
				.findViewById(R.id.trends_msg_hint_icon);

		messageHintButton.setOnClickListener(this);
		nicknameView = (TextView) headerView.findViewById(R.id.nickTextView);

		backButton = (TextView) findViewById(R.id.back_layout);
		titleView = (TextView) findViewById(R.id.trends_name_text);
		guideButton = (ImageView) findViewById(R.id.trends_menu_image);
		parallaxImage = (ImageView) findViewById(R.id.house_details_fragment_image);

		final View content = findViewById(android.R.id.content);

		trendsList = (ParallaxScollListView) findViewById(android.R.id.list);
		// The cover image is the parallax image and parallaxImage floats over it; both are set
		// before init().
		trendsList.setParallaxImageView(coverImage);

		trendsList.setParallaxEnabled(true);
		trendsList.setFloatingImageView(this.parallaxImage);
		trendsList.init();
		trendsList.addHeaderView(headerView, null, true);
		trendsList.setHeaderDividersEnabled(false);
		trendsList.setItemActionListener(itemActionListener);

		coverImage.getViewTreeObserver().addOnPreDrawListener(
				new Trends2PreDrawListener(this));

		coverDisplayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_tnbj).showImageForEmptyUri(R.drawable.ic_tnbj)
				.showImageOnFail(R.drawable.ic_tnbj)
				.imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc().build();

		avatarDisplayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_default_avatar)
				.showImageForEmptyUri(R.drawable.ic_default_avatar)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ic_default_avatar).cacheOnDisc()
				.cacheInMemory().bitmapConfig(Bitmap.Config.RGB_565).build();

		guideButton.setVisibility(View.GONE);
		backButton.setOnClickListener(this);

		userService = ModelManager.getInstance().getAlbumStore();
		dynamicService = ModelManager.getInstance().getGroupStore();

		// commentInput must exist before onActionSelected handles a comment action, since that
		// case calls showInput on it.
		commentInput = CommentFactory.getInstance().createViewCommentList(
				content, dynamicService, commentWrapperCallback);

		List<Chat> _chatList = ModelManager.getInstance().getCacheStore()
				.getUnreadChats(7000000);

		int chatSize = _chatList.size();

		// The hint shows only when cached chats exist, using the first chat's icon and the count
		// formatted into message_title. Nothing hides it here when the count is zero.
		// imPromptReceiver repeats this logic and also hides the hint when the count is zero.
		if (chatSize != 0) {

			Chat _chat = _chatList.get(0);
			ImageLoader.getInstance().displayImage(
					UIHelper.getSmallUrl(_chat.getIcon(), true), chatIconView,
					avatarDisplayOptions);
			messageHintView.setVisibility(View.VISIBLE);

			String str = getResources().getString(R.string.message_title);

			messageCountView.setText(String.format(str, chatSize));

		}

		dynamics = new LinkedList<Dynamic>();

		UserDetail user = userService.getCurrentUser();

		guideButton.setVisibility(View.VISIBLE);
		guideButton.setOnClickListener(this);
		guideButton.setOnLongClickListener(new Trends2PublishLongClickListener(
				this));

		coverImage.setOnClickListener(this);

		titleView.setText(R.string.tab_mine_house);

		userNickName = user.getNickName();
		userId = user.getUserID();

		if (!TextUtils.isEmpty(user.getCover())) {
			ImageLoader.getInstance().displayImage(
					UIHelper.getNormalUrl(user.getCover()), coverImage,
					coverDisplayOptions);
		} else {
			coverHintView.setVisibility(View.VISIBLE);
		}

		nicknameView.setText(userNickName);

		signatureView.setText(user.getSignature());

		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(user.getIcon(), true), avatarImage,
				avatarDisplayOptions);

		avatarImage.setOnClickListener(this);

		popupMenuWindow = new MessagePopupWindow(this, this);

		dynamics = new LinkedList<Dynamic>();

		List<Dynamic> _dynamics = this.dynamicService.getDynamics();

		// Cached dynamics fill the list so rows appear before getMyDynamics answers. A null or
		// empty result leaves the list empty.
		if (_dynamics != null && _dynamics.size() != 0)
			dynamics.addAll(_dynamics);

		// The same dynamics list object is handed to the adapter and later indexed by
		// onActionSelected.
		this.trendsAdapter = new DynamicListAdapter3(this, dynamics,
				popupMenuWindow, itemClickListener, TrendsType.HOUSE_TRENDS);
		trendsList.setAdapter(this.trendsAdapter);

		this.dynamicService.getMyDynamics(this, dynamicListCallback);

		// Both receivers are unregistered in onDestroy. Any receiver added here needs a matching
		// unregister, because unregistering one never registered throws IllegalArgumentException.
		IntentFilter filter = new IntentFilter();
		filter.addAction("SEND_MESSAGE_SUCCESS");
		this.registerReceiver(sendMessageReceiver, filter);
		
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("ACTION_NAME_IM_PROMPT");
		this.registerReceiver(imPromptReceiver, filter2);

	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, Trends2Activity.class);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			onBackPressed();
			break;
		case R.id.trends_menu_image:

			// The key defaults to true, so the guide appears until it is written false below.
			// After that, taps go straight to the operate sheet.
			guideShowing = prefs.getBoolean("buyHouse", true);

			if (guideShowing) {
				guideContainer.setVisibility(View.VISIBLE);
				LayoutInflater inflater = LayoutInflater.from(this);
				guideView = inflater.inflate(R.layout.guide_layout, null);

				TextView guideText = (TextView) guideView
						.findViewById(R.id.guide_text);

				guideText.setText(R.string.guide_trend_message);

				TextView guideTitle = (TextView) guideView
						.findViewById(R.id.guide_title);

				guideTitle.setText(R.string.guide_trend_title);

				ImageView guideClose = (ImageView) guideView
						.findViewById(R.id.guide_close);

				guideClose.setVisibility(View.VISIBLE);
				guideClose.setOnClickListener(new Trends2AnimClickListener(this));

				Button buyHouseButton = (Button) guideView
						.findViewById(R.id.guide_buy_house);
				buyHouseButton.setOnClickListener(new Trends2AnimClickListener2(this));
				guideContainer.setOnClickListener(new Trends2AnimClickListener3(this));
				guideView.startAnimation(guideEnterAnimation);
				guideContainer.addView(guideView);

				SharedPreferences sharedPref = getSharedPreferences(
						"guidancePage", 0);

				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean("buyHouse", false);
				// commit() writes synchronously, so the guide cannot reappear even if the activity
				// dies right after.
				editor.commit();
			} else {
				StopListFling.stop(trendsList);
				showOperateDialog();
			}
			break;
		case R.id.trends_operate_take_photo: {
			Intent intent = new Intent(this, PublishActivity.class);
			intent.putExtra("isTakePhoto", true);
			startActivity(intent);
		}
			break;
		case R.id.trends_operate_selection_file: {
			Intent intent = new Intent(this, PublishActivity.class);
			intent.putExtra("isSelectPhotos", true);
			startActivity(intent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_ENTER);
		}
			break;
		case R.id.trends_shoot_operate_shoot_dynamics:
			Intent intent3 = new Intent(this, VideoRecodActivity.class);
			startActivity(intent3);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_ENTER);
			break;
		// This matches the id string given to the cover sheet item in the trends_cover_image case.
		// Its result returns under request code 10050, which onActivityResult checks.
		case 2131230787: {
			Intent intent = new Intent(this, SwitchImageOperateActivity.class);
			intent.putExtra("titleResId", R.string.title_change_cover);
			startActivityForResult(intent, 10050);
		}
			break;
		case R.id.trends_cover_image: {
			ContactActionSheet sheet = (ContactActionSheet) this
					.getSupportFragmentManager().findFragmentByTag("switch");

			if (sheet == null) {
				List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
				HashMap<String, String> map2 = new HashMap<String, String>();
				map2.put("id", "2131230787");
				map2.put("name", getResources().getString(R.string.Trends_user_switch_photo));
				items.add(map2);
				sheet = ContactActionSheet.newInstance(this, items, this);
			}

			// Pending transactions are flushed before isAdded(), so a sheet whose show() is not
			// yet committed counts as added. A fast double tap then opens only one sheet.
			this.getSupportFragmentManager().executePendingTransactions();

			if (!sheet.isAdded()) {
				sheet.show(this.getSupportFragmentManager(), "switch");
			}
			break;
		}
		case R.id.trends_portrait_image:
			startActivity(new Intent(this, UserTrendsActivity.class));
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		case R.id.trends_message_hint_button:
			startActivity(new Intent(this, MessageHintListActivity.class));
			messageHintView.setVisibility(View.GONE);
			break;
		// The block request uses the current deleteTargetId, which is then cleared to 0.
		case R.id.contact_action_sheet_delete:
			this.dynamicService.blockUser(this, deleteCallback,
					deleteTargetId);
			this.deleteTargetId = 0;
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onLongClick(View v) {
		// Returning false leaves long clicks unconsumed.
		return false;
	}
	
	BroadcastReceiver sendMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			final String action = intent.getAction();

			// The popup is dismissed for every broadcast this receiver gets, before the action is
			// checked.
			popupMenuWindow.dismiss();

			if ("SEND_MESSAGE_SUCCESS".equals(action)) {

				// A missing extra yields 0, and then no conversation is opened.
				int userId = intent.getIntExtra("user_id", 0);

				if (userId != 0) {
					startActivity(new Intent(context,
							ChatCommunicationActivity.class).putExtra(
							"userId", String.valueOf(userId)));
					UIHelper.animSwitchActivity(Trends2Activity.this,
							AnimDisplayMode.PUSH_LEFT);
				}

			}

		}
	};
	
	BroadcastReceiver imPromptReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			final String action = intent.getAction();

			if ("ACTION_NAME_IM_PROMPT".equals(action)) {

				List<Chat> _chatList = ModelManager.getInstance()
						.getCacheStore().getUnreadChats(7000000);

				int chatSize = _chatList.size();

				if (chatSize != 0) {

					Chat _chat = _chatList.get(0);
					ImageLoader.getInstance().displayImage(
							UIHelper.getSmallUrl(_chat.getIcon(), true),
							chatIconView, avatarDisplayOptions);
					messageHintView.setVisibility(View.VISIBLE);

					String str = getResources().getString(
							R.string.message_title);

					messageCountView.setText(String.format(str, chatSize));

				} else {
					messageHintView.setVisibility(View.GONE);
				}

			}

		}
	};

	Callback<DynamicWrapper> dynamicWrapperCallback = new Trends2DynamicPageCallback(this);

	CommentInputBar<MutualCommentEntity> commentInput;

	Callback<CommentWrapper2> commentWrapperCallback = new Trends2CommentCallback(this);

	Callback<DynamicWrapper> dynamicListCallback = new Trends2RefreshCallback(this);

	private Callback<Integer> unsupportCallback = new Trends2UnsupportCallback(this);

	Callback<Integer> supportCallback = new Trends2SupportCallback(this);

	View.OnClickListener itemClickListener = new Trends2CommentClickListener(this);

	Callback<Void> deleteCallback = new Trends2CommentDeleteCallback(this);

	int dynamicIndex;
	int firstDynamicId;

	int deleteTargetId = 0;

	Comment selectedComment;

	boolean isLoadingMore;

	@Override
	public final void onActionSelected(int positionId, int actionId) {

		// positionId indexes dynamics directly and must lie within its size, or get() throws
		// IndexOutOfBoundsException.
		Dynamic dynamic = dynamics.get(positionId);

		popupMenuWindow.dismiss();

		switch (actionId) {
		case R.id.msg_dialog_option1:
		case R.id.trends_item_support: {

			// This toggles support. A row already supported goes to unsupportCallback, otherwise
			// to supportCallback. The position is passed along so the callback can update that
			// row.
			if (dynamic.isIsSupport()) {
				dynamicService.getUnreadCount(this, unsupportCallback,
						dynamic.getDynamicId(), positionId);
			} else {
				int dynamicId = dynamic.getDynamicId();
				dynamic.getUserId();
				dynamicService.getDynamicCount(this, supportCallback,
						dynamicId, positionId);
			}
		}
			break;
		case R.id.msg_dialog_option2:
		case R.id.trends_item_comment: {
			MutualCommentEntity entity = new MutualCommentEntity();
			entity.setCommentDynamicId(dynamic.getDynamicId());
			entity.setPosition(positionId);
			entity.setCommentUserId(dynamic.getUserId());
			this.commentInput.bind(entity);
			break;
		}
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10050:
			// The cover is reloaded from the current user only on RESULT_OK. A cancelled switch
			// leaves the cover and its hint as they were.
			if (resultCode == RESULT_OK) {
				UserDetail user = this.userService.getCurrentUser();
				String url = UIHelper.getNormalUrl(user.getCover());
				ImageLoader.getInstance().displayImage(url, coverImage,
						coverDisplayOptions);
				coverHintView.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Builds the publish sheet once and reuses it by the "operate" tag. Its item ids are resource
	 * ids as strings, matched by the cases in onClick.
	 */
	private void showOperateDialog() {
		ContactActionSheet sheet = (ContactActionSheet) this
				.getSupportFragmentManager().findFragmentByTag("operate");

		if (sheet == null) {
			List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("id", R.id.trends_operate_take_photo + "");
				map.put("name",
						getResources().getString(
								R.string.Trends_shoot_operate_take_photo));
				items.add(map);
				map = new HashMap<String, String>();
				map.put("id", R.id.trends_operate_selection_file + "");
				map.put("name",
						getResources().getString(
								R.string.Trends_operate_selection_file));
				items.add(map);
				// The video entry is built but not offered in the sheet.
				map = new HashMap<String, String>();
				map.put("id", R.id.trends_shoot_operate_shoot_dynamics + "");
				map.put("name",
						getResources().getString(
								R.string.Trends_shoot_operate_shoot_dynamics));
			}

			// Only the take-photo and select-file items are in the list passed to the sheet.
			sheet = ContactActionSheet.newInstance(this, items, this);
		}

		this.getSupportFragmentManager().executePendingTransactions();

		if (!sheet.isAdded()) {
			sheet.show(this.getSupportFragmentManager(), "operate");
		}

	}

	@Override
	public void onBackPressed() {
		// Back always starts MainActivity and finishes this one instead of popping the task stack.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		UIHelper.animSwitchActivity(this,
				AnimDisplayMode.PUSH_RIGHT);
		this.finish();
	}

	/**
	 * This sheet has a single item shown in red. Choosing it reaches the
	 * contact_action_sheet_delete case in onClick.
	 */
	final void showDeleteDialog() {
		ContactActionSheet sheet = (ContactActionSheet) this
				.getSupportFragmentManager().findFragmentByTag("delete");

		if (sheet == null) {
			List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("id", R.id.contact_action_sheet_delete + "");
			map.put("name",
					getResources().getString(R.string.Public_block_user));
			map.put("isRed", "true");
			items.add(map);
			sheet = ContactActionSheet.newInstance(this, items, this);
		}

		this.getSupportFragmentManager().executePendingTransactions();

		if (!sheet.isAdded()) {
			sheet.show(this.getSupportFragmentManager(), "delete");
		}
	}

	@Override
	protected void onDestroy() {
		this.unregisterReceiver(this.sendMessageReceiver);
		this.unregisterReceiver(imPromptReceiver);
		// Receivers are unregistered first, so no broadcast reaches the activity after this point.
		this.trendsAdapter = null;
		super.onDestroy();
	}

	@Override
	public void onAnimationStart(Animation action) {
		
	}

	@Override
	public void onAnimationEnd(Animation action) {
		// This runs when the guide exit animation ends. It removes the guide, stops any list
		// fling, then opens the operate sheet, the same path a later menu tap takes.
		guideContainer.removeView(guideView);
		guideContainer.setVisibility(View.GONE);
		StopListFling.stop(trendsList);
		showOperateDialog();
		guideShowing = false;
	}

	@Override
	public void onAnimationRepeat(Animation action) {}
}
