/*
 * Shows the current user's forum feed: a parallax list headed by their cover, avatar, name and
 * signature, filled first from cached dynamics and then from a request for the selected city. Taps
 * go through onClick, which opens action sheets for publishing, changing the cover or deleting,
 * and also has cases for the item ids those sheets list. Row actions arrive through
 * onActionSelected, which toggles support or binds the comment bar to a row. Network results come
 * back through callback objects built with this activity as field initializers. One-time guidance
 * overlays are gated by flags in the "guidancePage" preferences and torn down when their exit
 * animation ends.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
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

public class TrendsTalkActivity extends BaseFragmentActivity implements View.OnClickListener, View.OnLongClickListener, Animation.AnimationListener, ActionListener {

	TextView backButton;

	TextView cityView;

	ParallaxScollListView listView;

	TextView titleView;

	ImageView shareButton;

	Resources resources;

	/**
	 * Package-private, like the other paging flags and counters, so the helper classes in this
	 * package that are built with this activity can reach it.
	 */
	boolean loading;

	boolean loaded;

	Comment currentComment;

	int lastIndex;

	AccountService userService;

	DynamicService dynamicService;

	LinkedList<Dynamic> dynamics;

	DynamicListAdapter3 adapter;

	ImageView coverImage;
	ImageView operateButton;
	ImageView parallaxImage;
	ImageView avatarImage;

	DisplayImageOptions coverOptions;
	DisplayImageOptions avatarOptions;
	MessagePopupWindow actionPanel;

	String nickName;

	String userId;

	/**
	 * Created in onCreate by CommentFactory over the content view; onActionSelected binds a
	 * MutualCommentEntity to it to aim the next comment at one row.
	 */
	CommentInputBar<MutualCommentEntity> commentInput;
	boolean refreshing;

	boolean hasMore;
	TextView coverHint;
	TextView nameView;
	TextView signatureView;

	boolean guidanceEnabled = true;
	/**
	 * Shared by two preference keys, "talk" in onCreate and "buyHouse" in onClick, and cleared in
	 * onAnimationEnd whichever page was shown.
	 */
	boolean guidanceShown = false;

	LinearLayout guidanceLayout;

	View guidanceView;

	private Animation guidanceInAnim;

	Animation guidanceOutAnim;

	int scrollPosition;
	/**
	 * Passed to blockUser when the delete sheet's entry is chosen, then reset to 0.
	 */
	int deletePosition;
	
	/**
	 * Field initializers run during construction, before onCreate, so these listeners and
	 * callbacks already exist when onCreate hands them to the list and adapter.
	 */
	ItemActionListener itemActionListener = new TrendsTalkPageListener(this);;
	Callback<Integer> supportCallback = new TrendsSupportCallback(this);
	View.OnClickListener moreClickListener = new TrendsCommentClickListener(this);
	Callback<Void> deleteCallback = new TrendsDeleteCommentCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trends_talk_list);
		resources = getResources();
		// Only the exit animation gets this activity as its listener, so onAnimationEnd runs when
		// a guidance page finishes leaving, not when it enters.
		guidanceInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.guidance_rotate_in);
		guidanceOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.guidance_rotate_out);
		guidanceOutAnim.setAnimationListener(this);
		guidanceLayout = (LinearLayout) findViewById(R.id.guidance_container);
		SharedPreferences sp = getSharedPreferences("guidancePage", MODE_PRIVATE);
		// Defaults to true, so the talk guidance appears on the first visit; the key is committed
		// as false right away, so later visits skip it even if the page is never dismissed.
		guidanceShown = sp.getBoolean("talk", true);
		
		if (guidanceShown) {
			guidanceLayout.setVisibility(View.VISIBLE);
			guidanceView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.guidance_one, null);
			((TextView) guidanceView.findViewById(R.id.guidance_title)).setText(R.string.guidance_title_1);
			((TextView) guidanceView.findViewById(R.id.guidance_text)).setText(R.string.guidance_text_1);
			((Button) guidanceView.findViewById(R.id.btn_guidance)).setOnClickListener(new TrendsTalkAnimClickListener1(this));
			guidanceLayout.setOnClickListener(new TrendsTalkAnimClickListener2(this));
			guidanceView.startAnimation(guidanceInAnim);
			guidanceLayout.addView(guidanceView);
			SharedPreferences.Editor editor = getSharedPreferences("guidancePage", MODE_PRIVATE).edit();
			editor.putBoolean("talk", false);
			editor.commit();
		}
		LayoutInflater layoutInflate = getLayoutInflater();
		View headerView = layoutInflate.inflate(R.layout.listview_cover_header, null);
		coverImage = (ImageView) headerView.findViewById(R.id.img_cover);
		avatarImage = (ImageView) headerView.findViewById(R.id.img_avatar);
		signatureView = (TextView) headerView.findViewById(R.id.tv_signature);
		shareButton = (ImageView) headerView.findViewById(R.id.img_share);
		coverHint = (TextView) headerView.findViewById(R.id.tv_cover_hint);
		nameView = (TextView) headerView.findViewById(R.id.tv_username);
		cityView = (TextView) findViewById(R.id.btn_right);
		cityView.setOnClickListener(this);
		backButton = (TextView) findViewById(R.id.btn_left);
		titleView = (TextView) findViewById(R.id.tv_main_title);
		operateButton = (ImageView) findViewById(R.id.btn_operate);
		parallaxImage = (ImageView) findViewById(R.id.img_parallax);
		View contentView = findViewById(android.R.id.content);
		listView = (ParallaxScollListView) findViewById(android.R.id.list);
		listView.setHeaderImage(coverImage);
		listView.setParallaxEnabled(true);
		listView.setParallaxImage(parallaxImage);
		listView.initParallax();
		// Added before setAdapter is called further down, which ListView requires on older Android
		// versions.
		listView.addHeaderView(headerView, null, true);
		listView.setHeaderDividersEnabled(false);
		listView.setItemActionListener(itemActionListener);
		coverImage.getViewTreeObserver().addOnPreDrawListener(new TrendsTalkPreDrawListener(this));
		// Stub, empty-URI and failure cases all fall back to the same default cover; RGB_565 uses
		// two bytes per pixel instead of four and drops alpha, and images are cached on disk.
		coverOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.img_cover).showImageForEmptyUri(R.drawable.img_cover)
				.showImageOnFail(R.drawable.img_cover).imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc().build();
		// Same settings as the cover, with the default friend icon as every fallback.
		avatarOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_friend_default_icon)
				.showImageForEmptyUri(R.drawable.ic_friend_default_icon).imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.ic_friend_default_icon).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).cacheOnDisc()
				.build();
		operateButton.setVisibility(View.GONE);
		backButton.setOnClickListener(this);
		userService = ModelManager.getInstance().getAlbumStore();
		dynamicService = ModelManager.getInstance().getGroupStore();
		// Needs contentView and dynamicService set first; comment results arrive in
		// commentCallback.
		commentInput = CommentFactory.getInstance().createViewCommentList(contentView, dynamicService, commentCallback);
		dynamics = new LinkedList<Dynamic>();
		final UserDetail user = userService.getCurrentUser();

		operateButton.setVisibility(View.VISIBLE);
		operateButton.setOnClickListener(this);
		operateButton.setOnLongClickListener(new TrendsTalkPublishLongClickListener(this));
		coverImage.setOnClickListener(this);
		titleView.setText("论坛-");
		nickName = user.getNickName();
		userId = user.getUserID();
		// With no cover URL the header keeps its layout default and coverHint is shown;
		// onActivityResult hides it again after a cover change.
		if (!TextUtils.isEmpty(user.getCover())) {
			ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(user.getCover()), coverImage, coverOptions);
		} else {
			coverHint.setVisibility(View.VISIBLE);
		}
		nameView.setText(nickName);
		signatureView.setText(user.getSignature());
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(user.getIcon(), true), avatarImage, avatarOptions);
		avatarImage.setOnClickListener(this);
		actionPanel = new MessagePopupWindow(this, this);
		dynamics = new LinkedList<Dynamic>();
		// Cached dynamics fill the list at once; refreshCity then requests fresh ones only if a
		// city is selected.
		List<Dynamic> trends = dynamicService.getCachedDynamics();
		if (trends != null && trends.size() != 0) {
			dynamics.addAll(trends);
		}
		adapter = new DynamicListAdapter3(this, dynamics, actionPanel,moreClickListener, TrendsType.SPEC_TRENDS);
		listView.setAdapter(adapter);
		refreshCity();
		IntentFilter messageFilter = new IntentFilter();
		messageFilter.addAction("SEND_MESSAGE_SUCCESS");
		// Paired with unregisterReceiver in onDestroy; broadcasts with action SEND_MESSAGE_SUCCESS
		// reach messageReceiver while the activity exists.
		registerReceiver(messageReceiver, messageFilter);
	}

	Callback<CommentWrapper2> commentCallback = new TrendsTalkCommentCallback(this);

	Callback<DynamicWrapper> cityDynamicsCallback = new TrendsTalkRefreshCallback(this);
	Callback<DynamicWrapper> dynamicCallback = new TrendsTalkDynamicPageCallback(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_operate:
			SharedPreferences sp = getSharedPreferences("guidancePage", MODE_PRIVATE);
			// Same pattern as the talk guidance but under key "buyHouse": the first tap only shows
			// the guide and returns, and each later tap opens the photo action sheet.
			guidanceShown = sp.getBoolean("buyHouse", true);
			if (guidanceShown) {
				guidanceLayout.setVisibility(View.VISIBLE);
				guidanceView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.guidance_one, null);
				((TextView) guidanceView.findViewById(R.id.guidance_title)).setText(R.string.guidance_title_3);
				((TextView) guidanceView.findViewById(R.id.guidance_text)).setText(R.string.guidance_text_3);
				ImageView closeBtn = (ImageView) guidanceView.findViewById(R.id.guidance_close);
				closeBtn.setVisibility(View.VISIBLE);
				closeBtn.setOnClickListener(new TrendsTalkAnimClickListener3(this));
				((Button) guidanceView.findViewById(R.id.btn_guidance)).setOnClickListener(new TrendsTalkAnimClickListener4(this));

				guidanceLayout.setOnClickListener(new TrendsTalkAnimClickListener5(this));
				guidanceView.startAnimation(guidanceInAnim);
				guidanceLayout.addView(guidanceView);
				SharedPreferences.Editor editor = getSharedPreferences("guidancePage", MODE_PRIVATE).edit();
				editor.putBoolean("buyHouse", false);
				editor.commit();
				return;
			}
			StopListFling.stop(listView);
			// Reuses a sheet already registered under tag "operate"; otherwise builds one whose
			// two entries carry the camera and photo-picker view ids as strings, with labels, and
			// onClick has cases for those same ids.
			ContactActionSheet actionSheet = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("operate");
			if (actionSheet == null) {
				List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("id", String.valueOf(R.id.action_camera));
				map.put("name", resources.getString(R.string.contact_action_takephoto));
				HashMap<String, String> map2 = new HashMap<String, String>();
				map2.put("id", String.valueOf(R.id.action_photos));
				map2.put("name", resources.getString(R.string.contact_action_pickphoto));
				list.add(map);
				list.add(map2);
				actionSheet = ContactActionSheet.newInstance(this, list, this);
			}
			// Flushes pending fragment transactions so isAdded reflects a show() still queued from
			// a quick second tap, which keeps the same sheet from being added twice.
			getSupportFragmentManager().executePendingTransactions();
			if (!actionSheet.isAdded()) {
				actionSheet.show(getSupportFragmentManager(), "operate");
			}
			break;
		case R.id.btn_left:

			onBackPressed();
			break;
		case R.id.btn_right:
			// Request code 10003 is matched in onActivityResult, which reloads the city on
			// RESULT_OK.
			startActivityForResult(new Intent(TrendsTalkActivity.this, SwitchCityActivity.class), 10003);
			overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
			break;
		case R.id.action_camera:
			Intent publishIntent = new Intent(this, PublishActivity.class);
			publishIntent.putExtra("isTakePhoto", true);
			publishIntent.putExtra("loupanId", -1);
			startActivity(publishIntent);
			break;

		case R.id.action_photos:
			Intent loupanPhotoIntent = new Intent(TrendsTalkActivity.this, PublishActivity.class);
			loupanPhotoIntent.putExtra("isSelectPhotos", true);
			loupanPhotoIntent.putExtra("loupanId", -1);
			startActivity(loupanPhotoIntent);
			break;
		case R.id.action_delete:
			// The outcome is handled by deleteCallback; the position is cleared only after the
			// request is made.
			dynamicService.blockUser(this, deleteCallback, deletePosition);
			deletePosition = 0;
			break;
		case R.id.img_cover:
			// Same reuse-or-build steps as the operate sheet, under tag "switch", with one entry
			// leading to the action_pick_albums case.
			ContactActionSheet switchSheet = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("switch");
			if (switchSheet == null) {
				List<HashMap<String, String>> list2 = new ArrayList<HashMap<String, String>>();
				HashMap<String, String> map2 = new HashMap<String, String>();
				map2.put("id", String.valueOf(R.id.action_pick_albums));
				map2.put("name", resources.getString(R.string.switch_cover));
				list2.add(map2);
				switchSheet = ContactActionSheet.newInstance(this, list2, this);
			}
			getSupportFragmentManager().executePendingTransactions();
			if (!switchSheet.isAdded()) {
				switchSheet.show(getSupportFragmentManager(), "switch");
			}
			break;
		case R.id.action_pick_albums:
			Intent intent = new Intent(this, SwitchImageOperateActivity.class);
			intent.putExtra("titleResId", R.string.title_change_cover);
			// Request code 10050 is matched in onActivityResult, which reloads the cover on
			// RESULT_OK.
			startActivityForResult(intent, 10050);
			break;
		case R.id.img_avatar:
			Intent avatarInent = new Intent(this, UserTrendsActivity.class);
			startActivity(avatarInent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Returning false leaves the long press unconsumed.
		return false;
	}

	@Override
	public final void onActionSelected(int position, int actionId) {
		// A position outside dynamics throws here, before the panel is dismissed.
		Dynamic trends = dynamics.get(position);
		actionPanel.dismiss();
		switch (actionId) {
		case R.id.msg_dialog_option1:
		case R.id.msg_support:
			// The item's current support flag picks the request: a supported item goes through
			// unsupportCallback, otherwise through supportCallback; both requests also receive the
			// row position.
			if (trends.isIsSupport()) {
				dynamicService.getUnreadCount(this, unsupportCallback, trends.getDynamicId(), position);
			} else {
				int dynamicId = trends.getDynamicId();
				trends.getUserId();
				dynamicService.getDynamicCount(this, supportCallback, dynamicId, position);
			}
			break;
		case R.id.msg_dialog_option2:
		case R.id.msg_comment:
			// Binding aims the comment bar at this dynamic and its author, and keeps the row
			// position on the entity.
			MutualCommentEntity entity = new MutualCommentEntity();
			entity.setCommentDynamicId(trends.getDynamicId());
			entity.setPosition(position);
			entity.setCommentUserId(trends.getUserId());
			commentInput.bind(entity);
			break;
		
		}
	}

	private Callback<Integer> unsupportCallback = new TrendsTalkUnsupportCallback(this);

	/**
	 * Same reuse-or-build steps under tag "delete"; its single entry is flagged isRed and leads to
	 * the action_delete case of onClick.
	 */
	final void showDeleteMenu() {
		ContactActionSheet deleteSheet = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("delete");
		if (deleteSheet == null) {
			List<HashMap<String, String>> list3 = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> map3 = new HashMap<String, String>();
			map3.put("id", String.valueOf(R.id.action_delete));
			map3.put("name", resources.getString(R.string.delete_text));
			map3.put("isRed", "true");
			list3.add(map3);
			deleteSheet = ContactActionSheet.newInstance(this, list3, this);

		}

		getSupportFragmentManager().executePendingTransactions();
		if (!deleteSheet.isAdded()) {
			deleteSheet.show(getSupportFragmentManager(), "delete");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10003:
			if (resultCode == RESULT_OK) {
				refreshCity();
			}

			break;
		case 10050:
			if (resultCode == RESULT_OK) {
				// The returned Intent is not read: the new cover URL is taken from the current
				// user in userService.
				String coverUrl = userService.getCurrentUser().getCover();
				ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(coverUrl), coverImage, coverOptions);
				coverHint.setVisibility(View.GONE);

			}
			break;
		default:
			break;
		}
	}

	BroadcastReceiver messageReceiver = new TrendsTalkSendReceiver(this);

	@Override
	public void onBackPressed() {
		// Finishes first, then applies the push-right transition in place of the default back
		// animation.
		finish();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// Ends whichever guidance page is showing: its view is removed, the container hidden and
		// the shared flag cleared.
		guidanceLayout.removeView(guidanceView);
		guidanceLayout.setVisibility(View.GONE);
		guidanceShown = false;
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}
	
	public static void start(Activity activity) {
		// Starts this activity from the caller and plays the push-left transition on the caller's
		// side.
		activity.startActivity(new Intent(activity, TrendsTalkActivity.class));
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);

	}

	// 已选城市时才刷新列表
	private void refreshCity() {
		City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
		if (city != null) {
			cityView.setText(city.getName());
			// Fresh dynamics for the city arrive in cityDynamicsCallback.
			dynamicService.getDynamicDetail(this, cityDynamicsCallback, -1);
		}
	}

}
