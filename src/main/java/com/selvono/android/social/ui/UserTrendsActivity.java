/*
 * Shows a user's profile header above a parallax list of their posts. User detail and posts are
 * loaded through services from ModelManager, using callback objects that hold this activity. The
 * uid extra picks the user. A missing uid, or one equal to the logged-in id, gives the owner's
 * view: it adds a placeholder entry at the head of the list, enables the album menu and
 * header-image actions, and registers a SEND_MESSAGE_SUCCESS receiver that onDestroy unregisters.
 * Results from the album switcher, the gallery and the detail screen edit the shared dynamics list
 * in place and then notify the adapter. onResume refreshes the unread-chat prompt from the cache
 * store.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.Login;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailWrapper;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.ui.adapter.DynamicListAdapter5;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.ReturnTrendsDetail;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.helper.ItemActionListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ParallaxScollListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class UserTrendsActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * Shared image loader singleton, used by the adapter and by the prompt avatar.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();

	TextView nicknameView;
	ImageView levelIcon;
	TextView fansView;
	View actionView;
	ImageView headerImage;
	ImageView menuButton;
	ImageView shareView;
	ImageView avatarView;
	TextView photoHintView;
	TextView titleView;
	ParallaxScollListView listView;
	private RelativeLayout promptLayout;
	
	private TextView promptText;
	private ImageView promptAvatar;
	
    private int unreadCount;
    
	AccountService userFacade;
	DynamicService dynamicService;
	/**
	 * The adapter's backing list. Every change made here is followed by notifyDataSetChanged.
	 */
	LinkedList<Dynamic> dynamics;
	DynamicListAdapter5 trendsAdapter;
	DisplayImageOptions promptOptions;
	DisplayImageOptions headerOptions;

	String userId;
	TextView backButton;
	UserDetail userDetail;
	int parallaxHeight = 350;
	/**
	 * Decides both registering and unregistering the receiver, so the two calls stay paired.
	 */
	boolean isOwnProfile;
	boolean firstLoad = true;

	/**
	 * Id given to the synthetic entry placed first in the owner's list, so that entry can be told
	 * apart by id.
	 */
	int placeholderDynamicId = -10;
	
	/**
	 * 24-hour pattern used to stamp the placeholder entry with the current time.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	int pageNo = 0;
	int totalPages = 0;
	boolean hasMore = true;
	/**
	 * Callbacks and listeners are built once with the activity, and the same instances are reused
	 * for repeated requests such as the reload of user detail in onActivityResult.
	 */
	BroadcastReceiver sendMessageReceiver = new SendMessageReceiver3(this);
	Callback<DynamicWrapper> dynamicsCallback = new TrendsLoadCallback2(this);
	Callback<DynamicWrapper> moreDynamicsCallback = new TrendsLoadMoreCallback(this);
	Callback<UserDetailWrapper> userDetailCallback = new UserDetailCallback(this);

	ItemActionListener scrollListener = new UserTrendsLoadListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_trends);

		// Inflated without a parent, then added as the list header so it scrolls with the posts.
		View headerView = getLayoutInflater().inflate(
				R.layout.activity_user_trends_header, null);
		headerImage = (ImageView) headerView.findViewById(R.id.header_image);
		avatarView = (ImageView) headerView.findViewById(R.id.avatar);
		nicknameView = (TextView) headerView.findViewById(R.id.nick_name);
		levelIcon = (ImageView) headerView.findViewById(R.id.grade_icon);
		photoHintView = (TextView) headerView.findViewById(R.id.first_photo_hint);
		actionView = headerView.findViewById(R.id.action_container);
		actionView.setOnClickListener(this);
		fansView = (TextView) headerView.findViewById(R.id.count_fans);
		
		backButton = (TextView) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title);
		menuButton = (ImageView) findViewById(R.id.btn_menus);
		menuButton.setImageResource(R.drawable.tab_album_normal);
		
		listView = (ParallaxScollListView) findViewById(android.R.id.list);
		// The header image is the view the list stretches when parallax is on.
		listView.setParallaxImageView(headerImage);
		listView.setParallaxEnabled(true);
		listView.addHeaderView(headerView);
		listView.setItemActionListener(scrollListener);
		shareView = (ImageView) findViewById(R.id.share_button);

		headerImage.getViewTreeObserver().addOnPreDrawListener(
				new TrendsPreDrawListener(this));

		// Both option sets show a placeholder while loading and on an empty Uri, decode at the
		// exact target size in RGB_565, honour EXIF orientation and cache on disc. The header set
		// falls back to a circular avatar on failure.
		promptOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_photo)
		.showImageForEmptyUri(R.drawable.default_photo)
		.showImageOnFail(R.drawable.default_photo)
		.imageScaleType(ImageScaleType.EXACTLY)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc().build();
		
		headerOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_image)
		.showImageForEmptyUri(R.drawable.default_image)
		.imageScaleType(ImageScaleType.EXACTLY)
		.considerExifParams(true)
		.showImageOnFail(R.drawable.default_user_detail_avatar_circle)
		.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc().build();

		menuButton.setVisibility(View.GONE);
		backButton.setOnClickListener(this);

		userFacade = ModelManager.getInstance().getAlbumStore();
		dynamicService = ModelManager.getInstance().getGroupStore();

		promptLayout = (RelativeLayout) findViewById(R.id.user_trends_group_message_layout);
		promptLayout.setOnClickListener(this);

		promptAvatar = (ImageView) findViewById(R.id.user_trends_buddy_prompt);
		promptText = (TextView) findViewById(R.id.user_trends_group_message_text);

		// Shown at first; onResume then shows or hides it based on the unread count.
		promptLayout.setVisibility(View.VISIBLE);
		dynamics = new LinkedList<Dynamic>();
		Login login = userFacade.getLogin();
		userId = getIntent().getStringExtra("uid");
		// The null check runs first, so equals is never called with a null uid.
		if(userId == null || login.getUserID().equals(userId)){
			isOwnProfile = true;
			menuButton.setVisibility(View.VISIBLE);
			menuButton.setOnClickListener(this);
			headerImage.setOnClickListener(this);
			titleView.setText(R.string.trends_album);
			// The placeholder is added before the adapter is built, so it is the list's first row.
			Dynamic dynamic = new Dynamic();
			Calendar c = Calendar.getInstance();
			dynamic.setDynamicId(placeholderDynamicId);
			dynamic.setAddDate(dateFormat.format(c.getTime()));
			dynamics.add(dynamic);
		}

		// For the owner, userId can be null and is passed on as is. Both requests share userId and
		// report through the callbacks held in fields.
		userFacade.getUserDetail(this, userDetailCallback, userId);
		dynamicService.getDynamicByKey(this, dynamicsCallback, userId);
		// The activity is passed both as context and as the last argument, which is also a
		// View.OnClickListener.
		trendsAdapter = new DynamicListAdapter5(
				this, dynamics, imageLoader, this);

		listView.setAdapter(trendsAdapter);

		if (isOwnProfile) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("SEND_MESSAGE_SUCCESS");
			registerReceiver(sendMessageReceiver, intentFilter);
		}

	}

	@Override
	protected void onDestroy() {
		if (isOwnProfile) {
			unregisterReceiver(sendMessageReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10050:
			if (resultCode == Activity.RESULT_OK) {
				userFacade.getUserDetail(this, userDetailCallback, userId);
				photoHintView.setVisibility(View.GONE);
			}
			break;
		case 10060:
			if (resultCode == Activity.RESULT_OK && data != null) {
				ArrayList datas = (ArrayList) data
						.getSerializableExtra("datas");
				@SuppressWarnings("unchecked")
				ArrayList<Integer> deleteIds = (ArrayList<Integer>) data
						.getSerializableExtra("deleteIdList");
				trendsAdapter.setGalleryEntities(datas);
				// Indices are removed from last to first so earlier indices stay valid. With
				// deleteIds [1, 3], index 3 is removed and then index 1; in the other order,
				// removing 1 would shift the old index 3 to 2. The extra must be present.
				for (int i = deleteIds.size() - 1; i >= 0; i--) {
					int index = deleteIds.get(i);
					dynamics.remove((index));
				}
				trendsAdapter.notifyDataSetChanged();
			}
			break;
		case 10061:
			if (resultCode == Activity.RESULT_OK && data != null) {
				ReturnTrendsDetail returnDynDetail = (ReturnTrendsDetail) data
						.getSerializableExtra("returnDynDetail");
				// The loop runs backward, so removing a matching entry does not skip the next one.
				for (int i = dynamics.size() - 1; i >= 0; i--) {
					Dynamic dynamic = dynamics.get(i);
					// An entry is matched by dynamic id. It is deleted, or has its support flag
					// copied from the returned detail.
					if (dynamic.getDynamicId() == returnDynDetail
							.getDynamicId()) {
						if (returnDynDetail.isDelete())
							dynamics.remove(dynamic);
						else {
							dynamic.setIsSupport(returnDynDetail.isSupport());
						}
					}
				}
				trendsAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_menus:
			// The sheet is looked up by its tag and built only if absent.
			// executePendingTransactions makes isAdded reflect any pending show, so a quick second
			// tap does not show it twice.
			ContactActionSheet actionSheet = (ContactActionSheet) getSupportFragmentManager()
					.findFragmentByTag("menu");
			if (actionSheet == null) {
				List<HashMap<String, String>> dataList2 = new ArrayList<HashMap<String, String>>();
				HashMap<String, String> map2 = new HashMap<String, String>();
				// The item id is stored as text, and item_msg_hint is handled in this same
				// onClick.
				map2.put("id", R.id.item_msg_hint + "");
				map2.put("name", getApplicationContext().getResources()
						.getString(
								R.string.trends_action_item_message_obtain_hint));
				dataList2.add(map2);

				actionSheet = ContactActionSheet.newInstance(this,
						dataList2, this);
			}
			getSupportFragmentManager().executePendingTransactions();
			if (!actionSheet.isAdded()) {
				actionSheet.show(getSupportFragmentManager(), "menu");
			}
			break;
		case R.id.item_msg_hint:
			Intent intent3 = new Intent(this, MessageHintListActivity.class);
			startActivity(intent3);
			break;
		case R.id.back_button: 
			onBackPressed();
			break;
		case R.id.avatar:
			// Ignored until the user detail callback has set userDetail.
			if (userDetail != null) {
				Intent intent = new Intent(this, NearBuyHousePersonInfoActivity.class);
				intent.putExtra("UserDetail", userDetail);
				startActivity(intent);
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			}
			break;
		case R.id.take_photo:
			Intent intent = new Intent(this, PublishActivity.class);
			intent.putExtra("isTakePhoto", true);
			startActivity(intent);
			break;
		case R.id.select_photo:
			intent = new Intent(this, PublishActivity.class);
			intent.putExtra("isSelectPhotos", true);
			startActivity(intent);
			break;
		case R.id.current_albumn:
			intent = new Intent(this, SwitchImageOperateActivity.class);
			intent.putExtra("titleResId", R.string.my_album_title);
			// Its result arrives as 10050, which reloads user detail and hides the first-photo
			// hint.
			startActivityForResult(intent, 10050);
			break;
		case R.id.header_image:
			// Same reuse-by-tag pattern as the menu sheet, under the tag "switch".
			actionSheet = (ContactActionSheet) getSupportFragmentManager()
			.findFragmentByTag("switch");
			if (actionSheet == null) {
				List<HashMap<String, String>> dataList2 = new ArrayList<HashMap<String, String>>();
				HashMap<String, String> map2 = new HashMap<String, String>();
				map2.put("id", R.id.current_albumn + "");
				map2.put("name", getApplicationContext().getResources()
						.getString(
								R.string.trends_action_item_message_toggle_album));
				dataList2.add(map2);
				actionSheet = ContactActionSheet.newInstance(this,
						dataList2, this);
			}
			getSupportFragmentManager().executePendingTransactions();
			if (!actionSheet.isAdded()) {
				actionSheet.show(getSupportFragmentManager(), "switch");
			}
			break;
		case R.id.chat_button:
			// Needs the loaded detail for the nickname and icon passed to the chat screen.
			if (userDetail != null) {
				Intent chatIntent = new Intent(
						this,
						ChatCommunicationActivity.class);
				chatIntent.putExtra("userId", userId);
				chatIntent.putExtra("nickName", userDetail.getNickName());
				chatIntent.putExtra("icon", userDetail.getIcon());
				startActivity(chatIntent);
			}
			
			break;
		case R.id.user_trends_group_message_layout:
			startActivity(new Intent(this, MessageHintListActivity.class));
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	@Override
	protected void onResume() {
		super.onResume();
	     // Reads the cached prompt chats. The count sets the label, for example 3 gives "3"
	     // followed by a fixed suffix, and the first chat's icon is shown as the avatar.
	     List<Chat> chats = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_IM_PROMPT");
	     unreadCount = chats.size();
	     if (unreadCount > 0) {
	    	promptLayout.setVisibility(View.VISIBLE);
	    	String iconUrl = chats.get(0).getIcon();
	    	imageLoader.displayImage(UIHelper.getNormalUrl(iconUrl), promptAvatar, promptOptions);
	    	promptText.setText(new StringBuilder().append(unreadCount).append("新消息").toString());
	     } else {
	    	promptLayout.setVisibility(View.GONE);
	     }
	}

}
