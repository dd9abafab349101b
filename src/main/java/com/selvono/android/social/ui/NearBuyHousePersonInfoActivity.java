/*
 * Shows another user's profile and offers the actions that fit how the screen was opened. onCreate
 * either binds a serialized UserDetail from the intent at once, or resolves a numeric user id from
 * an extra or a link path and asks the album store to load the detail while a loading dialog
 * shows. Intent extras choose a mode (greet, add-friend or watch-friends). The mode decides which
 * buttons show, which broadcast the GreetMessageListReceiver listens for, and what the main button
 * does in onClick. onResume reapplies the distance, building number and remark labels each time
 * the screen returns. The slide-in menu is toggled through menuOpen, and its hide animation ends
 * in onAnimationEnd.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.adapter.PersonTypeAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.PersonType;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.LogI;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every button it wires up. It is also the animation listener, but
 * only the hide-menu animation registers it, so onAnimationEnd runs after the menu slides out.
 */
public class NearBuyHousePersonInfoActivity extends BaseActivity implements
		View.OnClickListener, Animation.AnimationListener {

	private TextView buildingNoText;
	private TextView addressText;
	private TextView remarksText;
	private TextView signatureText;

	private TextView distanceText;

	private TextView nickNameText;

	Button greetButton;
	Button blockButton;
	private Button removeButton;
	private Button remarksButton;

	private ImageView avatarImage;
	private ImageView photoView1;
	private ImageView photoView2;
	private ImageView photoView3;
	private ImageView menuIcon;

	ImageView actionIcon;
	private ImageView addressIcon;
	private ImageView signatureIcon;
	private ImageView genderIcon;
	
	/**
	 * Slide-in and slide-out animations for the action menu, loaded at the end of onCreate on both
	 * launch paths.
	 */
	private Animation showMenuAnimation;
	Animation hideMenuAnimation;
	Button remarkInputButton;
	LinearLayout menuLayout;

	private LinearLayout addressRow;
	private LinearLayout signatureRow;
	private LinearLayout trendsRow;
	LinearLayout chatSection;
	private LinearLayout infoSection;
	private FrameLayout distanceLayout;


	private TextView thirdChatText;

	private TextView secondChatText;

	private TextView latestChatText;
	private TextView titleText;
	private TextView backButton;
	private DisplayImageOptions squareImageOptions;
	private DisplayImageOptions roundImageOptions;
	/**
	 * Chat session whose cached messages loadRecentChats shows; it stays 0 when the intent carries
	 * no sessionID extra.
	 */
	int sessionId;
	CaptchaProvider friendActionProvider;

	private String nickName;
	private String iconUrl;
	String userId;
	/**
	 * Set only in loadRecentChats from the detail's blacklist flag; it decides whether the block
	 * button removes from the blacklist or asks to add to it.
	 */
	boolean blacklisted = false;
	/**
	 * True when the intent has an addFriends or watchFriends extra; together with initiateUserId
	 * it picks the main button's add-friend label and action.
	 */
	boolean addFriendMode = false;
	boolean isFriend = false;
	/**
	 * Set by the greet extra; it also keeps onResume showing the distance rather than the building
	 * number.
	 */
	boolean greetMode = false;
	UserDetail userDetail;
	private ScrollView contentScroll;
	/**
	 * Created and registered in onCreate only in greet or add-friend mode, and unregistered in
	 * onDestroy.
	 */
	private GreetMessageListReceiver greetReceiver;

	Dialog actionDialog;
	Dialog requestDialog;
	Dialog waitDialog;
	Dialog unblockDialog;
	/**
	 * User who started the greeting or friend request. It is null when the extra is absent, and
	 * bindUserDetail and onClick then treat the request as started by the current user.
	 */
	private String initiateUserId;
	private PersonTypeAdapter personTypeAdapter;
	private GridView personTypeGrid;
	private Button closeMenuButton;
	
	/**
	 * Tracks whether the slide-in menu is showing so the menu icon alternates between show and
	 * hide; onResume resets it to false.
	 */
	boolean menuOpen;
	/**
	 * Static, so all instances share it, and each onCreate replaces it with a handler built on the
	 * newest activity.
	 */
	static Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_person_info);

		backButton = (TextView) findViewById(R.id.txt_back);
		titleText = (TextView) findViewById(R.id.txt_title);
		menuIcon = (ImageView) findViewById(R.id.btn_menu);

		titleText.setText(R.string.msg_title_profile);

		backButton.setText(R.string.msg_button_back);
		backButton.setOnClickListener(this);
		menuIcon.setImageResource(R.drawable.icon_bar_menu);
		menuIcon.setVisibility(View.VISIBLE);
		menuIcon.setOnClickListener(this);

		avatarImage = (ImageView) findViewById(R.id.photo);

		nickNameText = (TextView) findViewById(R.id.nickname);
		genderIcon = (ImageView) findViewById(R.id.img_person_gender);

		avatarImage.setOnClickListener(this);

		// Trend photos use square placeholders for loading, empty and failed URLs, RGB_565 bitmaps
		// (two bytes a pixel, no alpha) scaled exactly to the view, and disk caching.
		squareImageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.photo_default_square)
				.showImageForEmptyUri(R.drawable.photo_default_square)
				.showImageOnFail(R.drawable.photo_default_square)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc().build();

		// The avatar uses the same settings but with the round default picture and corners rounded
		// with a radius of 6.
		roundImageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.photo_default)
				.showImageForEmptyUri(R.drawable.photo_default)
				.showImageOnFail(R.drawable.photo_default)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new RoundedBitmapDisplayer(6)).cacheOnDisc().build();

		remarksButton = (Button) findViewById(R.id.btn_add_eng_remark);
		remarksButton.setOnClickListener(this);

		greetButton = (Button) findViewById(R.id.btn_person_greet);
		greetButton.setOnClickListener(this);

		distanceText = (TextView) findViewById(R.id.distance);
		distanceLayout = (FrameLayout) findViewById(R.id.lay_personal_distance);

		buildingNoText = (TextView) findViewById(R.id.buildingNo);
		remarksText = (TextView) findViewById(R.id.remarks);

		addressText = (TextView) findViewById(R.id.txt_contact_addr);
		signatureText = (TextView) findViewById(R.id.txt_contact_sign);

		photoView1 = (ImageView) findViewById(R.id.photo_of_trend1);
		photoView2 = (ImageView) findViewById(R.id.photo_of_trend2);
		photoView3 = (ImageView) findViewById(R.id.photo_of_trend3);

		addressIcon = (ImageView) findViewById(R.id.img_contact_addr);
		signatureIcon = (ImageView) findViewById(R.id.img_contact_sign);

		blockButton = (Button) findViewById(R.id.btn_block_list);
		removeButton = (Button) findViewById(R.id.btn_remove_list);
		
		blockButton.setOnClickListener(this);
		removeButton.setOnClickListener(this);

		addressRow = (LinearLayout) findViewById(R.id.lay_addr);
		signatureRow = (LinearLayout) findViewById(R.id.lay_sign);
		trendsRow = (LinearLayout) findViewById(R.id.lay_trends);
		trendsRow.setOnClickListener(this);

		infoSection = (LinearLayout) findViewById(R.id.info_section);
		contentScroll = (ScrollView) findViewById(R.id.layout_scroll_content);
		chatSection = (LinearLayout) findViewById(R.id.chat_message_section);
		thirdChatText = (TextView) findViewById(R.id.txt_chat_third);
		secondChatText = (TextView) findViewById(R.id.txt_chat_second);
		latestChatText = (TextView) findViewById(R.id.txt_chat_latest);

		remarkInputButton = (Button) findViewById(R.id.btn_remark_input);
		remarkInputButton.setOnClickListener(this);
		actionIcon = (ImageView) findViewById(R.id.img_action);

		// Sends the accept-friend and blacklist-removal requests made from onClick.
		friendActionProvider = new CaptchaProvider(this);
		// There are two launch paths: a full UserDetail extra (from launchWithDetail) is bound
		// immediately, and without one the user is looked up by id further down.
		userDetail = (UserDetail) getIntent().getSerializableExtra("UserDetail");
		if (userDetail != null) {
			// getExtras() is non-null here because the UserDetail extra was just read from it.
			if (getIntent().getExtras().containsKey("title")) {
				titleText.setText(getIntent().getExtras().getString("title"));
			}
			if (getIntent().getExtras().containsKey("addFriends")) {
				addFriendMode = true;
				blockButton.setVisibility(View.GONE);
				removeButton.setVisibility(View.GONE);
			}
			if (getIntent().getExtras().containsKey("initiateUserId")) {
				initiateUserId = getIntent().getExtras().getString(
						"initiateUserId");
			}

			if (getIntent().getExtras().containsKey("sessionID")) {
				sessionId = getIntent().getExtras().getInt("sessionID");
			}
			// Checked after addFriends, so when both extras are present the block button ends up
			// visible and remove stays hidden.
			if (getIntent().getExtras().containsKey("watchFriends")) {
				addFriendMode = true;
				blockButton.setVisibility(View.VISIBLE);
				removeButton.setVisibility(View.GONE);
			}
			// Only one receiver is ever registered: it listens for the greeting broadcast here, or
			// for the friend-request broadcast in the add-friend branch below.
			if (getIntent().getExtras().containsKey("greet")) {
				greetReceiver = new GreetMessageListReceiver();

				IntentFilter filter = new IntentFilter(
						"ACTION_NAME_IM_SAY_HELLO");
				registerReceiver(greetReceiver, filter);
				greetMode = true;
				blockButton.setVisibility(View.VISIBLE);

				// Requires the initiateUserId extra in greet mode. A greeting started by someone
				// else offers to view greetings; one started by the current user offers deletion
				// and hides blocking.
				if (!initiateUserId.equals(ModelManager.getInstance()
						.getAlbumStore().getCurrentUser().getUserID())) {
					greetButton.setText(R.string.msg_button_watch_greetings);
				} else {
					greetButton.setText(R.string.msg_button_delete_greetings);
					blockButton.setVisibility(View.GONE);
				}

				// Runs before bindUserDetail and reads the userDetail field that was already set
				// from the intent.
				loadRecentChats();

			} else if (addFriendMode) {

				greetReceiver = new GreetMessageListReceiver();

				IntentFilter filter = new IntentFilter(
						"ACTION_NAME_IM_ADDFRIEND_REQUEST");
				registerReceiver(greetReceiver, filter);

				loadRecentChats();
			}

			// Binding runs last so its friend and own-profile checks can override the visibility
			// set by the mode extras above.
			bindUserDetail(userDetail);

		} else {

			// -1 marks a missing UserId extra; the code then checks for a signed-in user and falls
			// back to the link path.
			int userId = getIntent().getIntExtra("UserId", -1);
			if (userId == -1) {
				// With no signed-in user, the session is cleared and the logout flow is launched.
				if (ModelManager.getInstance().getAlbumStore().getCurrentUser() == null) {
					ModelManager.getInstance().getAlbumStore().clearSession();
					LaunchActivity.launchLogout(this, 2);
					finish();
				}

				// The user id may come from the path of a link that opened this screen
				Uri uri = getIntent().getData();
				if (uri != null) {
					try {
						String data = uri.getPath();

						// For a path "/123" the first slash is at 0 and there is no second one, so
						// "123" is parsed. For "/123/extra" the text between the first two slashes
						// is used. A non-numeric segment throws, and the screen closes.
						int startIndex = data.indexOf("/");
						int endIndex = data.indexOf("/", startIndex + 1);

						if (endIndex != -1) {
							userId = Integer.parseInt(data.substring(
									startIndex + 1, endIndex));
						} else {
							userId = Integer.parseInt(data
									.substring(startIndex + 1));
						}
					} catch (Exception e) {
						finish();
						return;
					}
				} else {
					// With neither an id extra nor link data there is no user to show.
					finish();
					return;
				}

			}

			// If showing the dialog fails, the error is only logged; the detail request still goes
			// out and receives the dialog.
			final Dialog loading = LoadingDialog.showWithMessage(this, "正在加载...");
			try {
				loading.show();
			} catch (Exception e) {
				LogI.e(NearBuyHousePersonInfoActivity.class.getName(),
						e.getMessage());
			}

			// The callback gets this activity and the loading dialog. userDetail is still null
			// when onCreate ends on this path, so setupPersonTypeGrid and the first onResume skip
			// their work.
			ModelManager
					.getInstance()
					.getAlbumStore()
					.getUserDetail(this, new UserDetailLoadCallback(this, loading),
							String.valueOf(userId));

		}

		// The show and hide animations are loaded on both paths, but only the hide animation
		// reports its end back to this activity.
		handler = new PersonInfoHandler(this);
		showMenuAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menu_show);		
		hideMenuAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menu_hide);
		hideMenuAnimation.setAnimationListener(this);
		setupPersonTypeGrid();
	}

	/**
	 * Does nothing unless userDetail is set. The grid always starts with the report item at
	 * position 0 and adds the delete-friend item at position 1 only for friends, so it holds one
	 * or two items.
	 */
	public final void setupPersonTypeGrid(){
		if(userDetail != null){
			personTypeGrid = (GridView) findViewById(R.id.visitorTypeGrid);
			menuLayout = (LinearLayout) findViewById(R.id.PersonInfoMenuLayout);
			closeMenuButton = (Button) findViewById(R.id.CloseMenuButton);
			closeMenuButton.setOnClickListener(this);
			ArrayList<PersonType> personTypeList = new ArrayList<PersonType>();
			PersonType personType = new PersonType();
			personType.setDrawable(R.drawable.type_stranger);
				personType.setSexType(getResources().getString(R.string.msg_button_report));
			personTypeList.add(personType);
			
			if(userDetail.isIsFriends()){
				PersonType personType0 = new PersonType();
				personType0.setDrawable(R.drawable.type_seller_label);
				personType0.setSexType(getResources().getString(R.string.msg_action_delete_friend));
				personTypeList.add(personType0);
			}
			
			personTypeAdapter = new PersonTypeAdapter(getApplicationContext(),personTypeList);
			personTypeGrid.setAdapter(personTypeAdapter);
			PersonInfoMenuItemClickListener listener = new PersonInfoMenuItemClickListener(this);
			personTypeGrid.setOnItemClickListener(listener);
		}
		
	}
	
	/**
	 * Fills the header, distance and info rows from the detail. It stores userId, nickName and
	 * iconUrl, which onClick and onResume read later.
	 */
	public final void bindUserDetail(UserDetail userDetail) {
		String icon = userDetail.getIcon();
		iconUrl = icon;
		userId = userDetail.getUserID();

		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(icon, true), avatarImage,
				roundImageOptions, null);

		nickName = userDetail.getNickName();
		String titleName = nickName;
		// Names longer than 8 characters are cut, so "ABCDEFGHIJ" shows as "ABCDEFGH..."; an
		// 8-character name is left unchanged.
		if (titleName.length() > 8) {
			titleName = titleName.substring(0, 8) + "...";
		}
		nickNameText.setText(titleName);
		// Sex "0" picks the female icon and "1" the male icon; null or any other value leaves the
		// layout's default background.
		if(userDetail.getSex() != null && userDetail.getSex().equals("0")){
			genderIcon.setBackgroundResource(R.drawable.img_person_gender_female);
		}else if(userDetail.getSex() != null && userDetail.getSex().equals("1")){
			genderIcon.setBackgroundResource(R.drawable.img_person_gender_male);
		}
		// Viewing one's own profile hides the greet and remove buttons.
		if (userId.equals(ModelManager.getInstance().getAlbumStore().getCurrentUser()
				.getUserID())) {
			greetButton.setVisibility(View.GONE);
			removeButton.setVisibility(View.GONE);
		}
		String distanceString = "";
		// A distance of -1 km means it is unknown
		int distance = (int) (Double.valueOf(userDetail.getDistance()) * 1000);

		// The conversion truncates to whole metres, so -1 km becomes exactly -1000 and leaves the
		// label empty.
		if (distance != -1000) {
			// From 2 km up, the label is whole kilometres, truncated: 3.7 km gives 3700 and shows
			// 3. Below that, it is rounded down to hundreds of metres: 0.45 km gives 450 and shows
			// 400. Anything under 100 m shows the 100-metre label.
			if (distance >= 2000) {
				distanceString = String.valueOf((distance / 1000)) + "公里以内";
			} else {
				int dist = distance / 100 > 0 ? (distance / 100 * 100) + 0
						: 0;
				if (dist == 0) {
					distanceString = "100米以内";
				} else {
					distanceString = String.valueOf(dist) + "米以内";
				}
			}
		}
		distanceText.setText(distanceString);
		isFriend = userDetail.isIsFriends();

		// Friends get a send-message button and lose the block, remove and action controls; the
		// other branch fills the same rows for non-friends.
		if (userDetail.isIsFriends()) {
			removeButton.setVisibility(View.GONE);
			blockButton.setVisibility(View.GONE);
			actionIcon.setVisibility(View.GONE);
			remarkInputButton.setVisibility(View.GONE);
			greetButton.setText(R.string.msg_button_send_message);

			// A null field hides its whole row, while an empty string still shows the row.
			if (userDetail.getAddress() != null) {
				addressText.setText(userDetail.getAddress());
			} else {
				addressRow.setVisibility(View.GONE);
			}

			if (userDetail.getSignature() != null) {
				SpannableStringBuilder signature = new SpannableStringBuilder(
						userDetail.getSignature());
				// The signature is run through FaceParser with size 22 before it is displayed.
				FaceParser.getInstance().processSpan(signature, 22);
				signatureText.setText(signature);
			} else {
				signatureRow.setVisibility(View.GONE);
			}

			// The info section is hidden only when the address, signature and photos are all
			// absent.
			if (userDetail.getAddress() == null
					&& userDetail.getSignature() == null
					&& (userDetail.getImageList() == null || userDetail
							.getImageList().length <= 0)) {
				infoSection.setVisibility(View.GONE);
			}

			if (userDetail.getImageList() != null
					&& userDetail.getImageList().length > 0) {
				// At most three images are shown, one per photo view; a fourth index breaks out of
				// the loop.
				for (int i = 0; i < userDetail.getImageList().length; i++) {
					if (i == 0) {
						photoView1.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(
								UIHelper.getSmallUrl(
										userDetail.getImageList()[i], true),
								photoView1, squareImageOptions, null);
					} else if (i == 1) {
						photoView2.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(
								UIHelper.getSmallUrl(
										userDetail.getImageList()[i], true),
								photoView2, squareImageOptions, null);
					} else if (i == 2) {
						photoView3.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(
								UIHelper.getSmallUrl(
										userDetail.getImageList()[i], true),
								photoView3, squareImageOptions, null);
					} else {
						break;
					}
				}
			} else {
				trendsRow.setVisibility(View.GONE);
			}

		} else {
			// The label depends on who started the request: no initiator or the current user gives
			// add-friend, and someone else gives view-greetings. Outside add-friend mode the
			// layout's text is kept.
			if (addFriendMode
					&& (initiateUserId == null || initiateUserId
							.equals(ModelManager.getInstance().getAlbumStore()
									.getCurrentUser().getUserID()))) {
				greetButton.setText(R.string.msg_button_add_friend);
			}

			if (addFriendMode
					&& initiateUserId != null
					&& !initiateUserId.equals(ModelManager.getInstance()
							.getAlbumStore().getCurrentUser().getUserID())) {
				greetButton.setText(R.string.msg_button_watch_greetings);
			}

			if (userDetail.getAddress() != null) {
				addressText.setText(userDetail.getAddress());
			} else {
				addressRow.setVisibility(View.GONE);
			}

			if (userDetail.getSignature() != null) {
				SpannableStringBuilder signature = new SpannableStringBuilder(
						userDetail.getSignature());
				FaceParser.getInstance().processSpan(signature, 22);
				signatureText.setText(signature);
			} else {
				signatureRow.setVisibility(View.GONE);
			}

			if (userDetail.getImageList() != null
					&& userDetail.getImageList().length > 0) {

				for (int i = 0; i < userDetail.getImageList().length; i++) {
					if (i == 0) {
						photoView1.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(
								UIHelper.getSmallUrl(
										userDetail.getImageList()[i], true),
								photoView1, squareImageOptions, null);
					} else if (i == 1) {
						photoView2.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(
								UIHelper.getSmallUrl(
										userDetail.getImageList()[i], true),
								photoView2, squareImageOptions, null);
					} else if (i == 2) {
						photoView3.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(
								UIHelper.getSmallUrl(
										userDetail.getImageList()[i], true),
								photoView3, squareImageOptions, null);
					} else {
						break;
					}
				}
			} else {
				trendsRow.setVisibility(View.GONE);
			}

			if (userDetail.getAddress() == null
					&& userDetail.getSignature() == null
					&& (userDetail.getImageList() == null || userDetail
							.getImageList().length <= 0)) {
				infoSection.setVisibility(View.GONE);
			}
		}

		// The icon rules below work out as follows. The address icon hides when there is no
		// address, or when there is neither a signature nor any photo. The signature icon hides
		// when there is no signature or no photo. The friend-or-self check and the non-friend
		// check together cover every case.
		if (userDetail.getAddress() == null) {
			addressIcon.setVisibility(View.GONE);
		}
		if (userDetail.getSignature() == null) {
			signatureIcon.setVisibility(View.GONE);
		}

		if (userDetail.getSignature() == null
				&& (userDetail.isIsFriends() || userId.equals(ModelManager
						.getInstance().getAlbumStore().getCurrentUser().getUserID()))
				&& (userDetail.getImageList() == null || userDetail
						.getImageList().length <= 0)) {
			addressIcon.setVisibility(View.GONE);
		}

		if (userDetail.getSignature() == null
				&& !userDetail.isIsFriends()
				&& (userDetail.getImageList() == null || userDetail
						.getImageList().length <= 0)) {
			addressIcon.setVisibility(View.GONE);
		}

		if ((userDetail.isIsFriends() || userId.equals(ModelManager
				.getInstance().getAlbumStore().getCurrentUser().getUserID()))
				&& (userDetail.getImageList() == null || userDetail
						.getImageList().length <= 0)) {
			signatureIcon.setVisibility(View.GONE);
		}

		if (!userDetail.isIsFriends()
				&& (userDetail.getImageList() == null || userDetail
						.getImageList().length <= 0)) {
			signatureIcon.setVisibility(View.GONE);
		}

	}

	/**
	 * Runs on every return to the screen, so the labels pick up a remark stored in AppPreferences
	 * since the last visit; skipped while userDetail is null.
	 */
	@Override
	protected void onResume() {
		if (userDetail != null) {
			menuOpen = false;
			// Locally stored remark keyed by the user's id, read fresh on each resume.
			String remarkTmp = new AppPreferences(getApplicationContext()).getConfigValue(userDetail.getUserID());
			// A blank username or greet mode shows the distance; otherwise the building-number
			// label is shown with the username.
			if (userDetail.getUserName() == null || userDetail.getUserName().equals("") || greetMode) {
				distanceText.setVisibility(View.VISIBLE);
					buildingNoText.setVisibility(View.GONE);
			}else{
					distanceText.setVisibility(View.GONE);
					buildingNoText.setVisibility(View.VISIBLE);							
					buildingNoText.setText("楼吧号:" + userDetail.getUserName());
			}

			if (userId.equals(ModelManager.getInstance().getAlbumStore().getCurrentUser()
					.getUserID())) {
				distanceText.setVisibility(View.GONE);
				buildingNoText.setVisibility(View.GONE);
			}

			// The whole distance area is hidden only when there is neither a username nor a known
			// distance (-1).
			if ((userDetail.getUserName() == null || userDetail.getUserName()
					.equals("")) && userDetail.getDistance() == -1) {
				distanceLayout.setVisibility(View.GONE);
			}

			// In add-friend mode the stored-remark check runs second and always sets both views,
			// so it alone decides the result. An empty stored remark hides the text and shows the
			// add-remark button even when the server has a remark name.
			if (addFriendMode) {
				if (userDetail.getRemarksName() != null
						&& !userDetail.getRemarksName().equals("")) {
					remarksText.setVisibility(View.VISIBLE);
					remarksText.setText("备注名:" + userDetail.getRemarksName());
					remarksButton.setVisibility(View.GONE);
				} else {
					remarksText.setVisibility(View.GONE);
					remarksButton.setVisibility(View.VISIBLE);
				}

				if (remarkTmp != null && !remarkTmp.equals("")) {
					remarksText.setVisibility(View.VISIBLE);
					remarksText.setText("备注名:" + remarkTmp);
					remarksButton.setVisibility(View.GONE);
				} else {
					remarksText.setVisibility(View.GONE);
					remarksButton.setVisibility(View.VISIBLE);
				}
			} else {
				// Outside add-friend mode, a stored remark only adds or replaces the text and
				// never changes the add-remark button.
				if (userDetail.getRemarksName() != null
						&& !userDetail.getRemarksName().equals("")) {
					remarksText.setText("备注名:" + userDetail.getRemarksName());
				} else {
					userId.equals(ModelManager.getInstance()
							.getAlbumStore().getCurrentUser().getUserID());
					remarksText.setVisibility(View.GONE);
				}

				if (remarkTmp != null && !remarkTmp.equals("")) {
					remarksText.setVisibility(View.VISIBLE);
					remarksText.setText("备注名:" + remarkTmp);
				}
			}

		}
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Hiding always goes through hideMenuAnimation, whose end callback removes the menu
			// from the layout.
			case R.id.CloseMenuButton:{
				menuLayout.startAnimation(hideMenuAnimation);
				hideMenuAnimation.setFillAfter(true);
				menuOpen = false;
				break;
			}
			case R.id.btn_menu: {
				if (userDetail != null) {
					// bringToFront puts the menu above the scroll content before it becomes
					// visible; onAnimationEnd later puts the scroll content back on top.
					if(!menuOpen){
						menuLayout.bringToFront();
						menuLayout.setVisibility(View.VISIBLE);
						menuLayout.startAnimation(showMenuAnimation);
						showMenuAnimation.setFillAfter(true);
						
						menuOpen = true;
					}else{
						menuLayout.startAnimation(hideMenuAnimation);
						hideMenuAnimation.setFillAfter(true);
						
						menuOpen = false;
					}

				}
				break;
			}
			case R.id.txt_back:
				onBackPressed();
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
				break;
			// Opens the full avatar in a new task using the icon URL saved by bindUserDetail.
			case R.id.photo: {
				Intent intent = new Intent(NearBuyHousePersonInfoActivity.this,
						SimplePhotoActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("imagePath", iconUrl);
				startActivity(intent);
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			}
				break;
			// The remark editor receives the whole UserDetail. The menu is also animated out, but
			// menuOpen keeps its value until onResume resets it.
			case R.id.btn_add_eng_remark: {
				Intent intent = new Intent(NearBuyHousePersonInfoActivity.this,
						ModificationRemarksNameActivity.class);
				intent.putExtra("object", userDetail);
				startActivity(intent);
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
				menuLayout.startAnimation(hideMenuAnimation);
				hideMenuAnimation.setFillAfter(true);
			}
				break;
			// The input field goes to the OK listener together with this activity, and the dialog
			// is kept in actionDialog.
			case R.id.btn_remark_input: {
				AlertDialogBuilder builder = new AlertDialogBuilder(this);
				builder.setTitle(R.string.dialog_title_remark_input);

				EditText input = new EditText(getApplicationContext());
				input.setWidth(getResources().getDimensionPixelSize(R.dimen.dialog_remark_input_width));
				input.setBackgroundResource(R.drawable.data_editor_box);
				builder.setCustomView(input);
				builder.setPositiveButton(R.string.msg_button_ok,
						new RemarkInputClickListener(this, input));
				builder.setNegativeButton(R.string.msg_button_close,
						new CloseDialogClickListener(this));

				actionDialog = builder.create();
				actionDialog.show();

			}
				break;
			case R.id.lay_trends: {
				Intent intent = new Intent(NearBuyHousePersonInfoActivity.this,
						UserTrendsActivity.class);
				intent.putExtra("uid", userId);
				startActivity(intent);
				UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			}
				break;
			// Friends open a chat. Greet or add-friend requests started by someone else are
			// accepted behind a progress dialog. Add-friend with no initiator, or with the current
			// user as initiator, asks for a greeting text. With no mode, the greetings screen
			// opens. Greet mode started by the current user, without add-friend mode, matches no
			// branch and does nothing.
			case R.id.btn_person_greet:

				if (isFriend || greetMode || addFriendMode) {
					if (isFriend) {

						Intent intent = new Intent(
								NearBuyHousePersonInfoActivity.this,
								ChatCommunicationActivity.class);
						intent.putExtra("userId", userId);
						intent.putExtra("nickName", nickName);
						intent.putExtra("icon", iconUrl);
						startActivity(intent);
						UIHelper.animSwitchActivity(this,
								AnimDisplayMode.PUSH_LEFT);

					} else if ((greetMode
							&& initiateUserId != null && !initiateUserId
								.equals(ModelManager.getInstance()
										.getAlbumStore().getCurrentUser().getUserID()))
							|| (addFriendMode
									&& initiateUserId != null && !initiateUserId
										.equals(ModelManager.getInstance()
												.getAlbumStore().getCurrentUser()
												.getUserID()))) {
						requestDialog = LoadingDialog.showWithResId(this,
								R.string.msg_process_request);
						requestDialog.show();

						// Accepts the request using the detail's user id, with 0 as the last
						// argument.
						friendActionProvider.acceptFriendRequest(this,
								new AddFriendCallback(this), userDetail
										.getUserID(), 0);
					} else if (addFriendMode
							&& (initiateUserId == null || initiateUserId
									.equals(ModelManager.getInstance()
											.getAlbumStore().getCurrentUser().getUserID()))) {
						AlertDialogBuilder builder = new AlertDialogBuilder(this);
						builder.setTitle(R.string.msg_title_send);
						EditText input = new EditText(getApplicationContext());
						input.setWidth(getResources().getDimensionPixelSize(R.dimen.dialog_remark_input_width));
						input.setBackgroundResource(R.drawable.data_editor_box);
						builder.setCustomView(input);
						builder.setPositiveButton(R.string.msg_button_ok,
								new GreetingSendClickListener(this, input));
						builder.setNegativeButton(R.string.msg_button_close,
								new ConfirmCloseClickListener(this));

						actionDialog = builder.create();
						actionDialog.show();
					}

				} else {

					Intent intent = new Intent(
							NearBuyHousePersonInfoActivity.this,
							NearPersonGreetingsActivity.class);
					intent.putExtra("userId", userId);
					startActivity(intent);
					UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);

				}
				break;
			// blacklisted is set only in loadRecentChats, which onCreate calls just in greet and
			// add-friend modes. While it is false, this asks before adding to the blacklist; while
			// it is true, it removes directly behind a progress dialog.
			case R.id.btn_block_list: {
				if (blacklisted) {

					unblockDialog = LoadingDialog.showWithResId(this,
							R.string.msg_process_request);
					unblockDialog.show();
					friendActionProvider.removeFromBlacklist(this,
							new BlacklistRemoveCallback(this), userId);

				} else if (!blacklisted) {
					AlertDialogBuilder builder = new AlertDialogBuilder(this);
					builder.setTitle(R.string.msg_button_blocklist);
					builder.setMessage(R.string.alert_dialog_add_blacklist_text);
					builder.setPositiveButton(R.string.msg_button_ok,
							new BlacklistAddClickListener(this));
					builder.setNegativeButton(R.string.msg_button_close,
							new ClosePersonInfoDialogClickListener(this));

					actionDialog = builder.create();
					actionDialog.show();
				}
			}
				break;
			// Asks for confirmation, then ReportClickListener handles the report.
			case R.id.btn_remove_list: {
				AlertDialogBuilder builder = new AlertDialogBuilder(this);
				builder.setTitle(R.string.msg_title_complain);
				builder.setMessage(R.string.dialog_sure_to_report);
				builder.setPositiveButton(R.string.msg_button_ok, new ReportClickListener(this));
				builder.setNegativeButton(R.string.msg_button_close,
						new DialogDismissClickListener(this));

				actionDialog = builder.create();
				actionDialog.show();
			}
				break;
		}
	}

	/**
	 * Adds the push-right transition after the inherited back handling.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	/**
	 * Shows up to three cached messages for sessionId and decides the chat section's visibility
	 * and the block button's label; a null list is treated as empty.
	 */
	public final void loadRecentChats() {

		List<Chat> chats = ModelManager.getInstance().getCacheStore()
				.getChatList(sessionId);
		if (chats == null) {
			chats = new ArrayList<Chat>();
		}
		if (chats.size() <= 0) {
			chatSection.setVisibility(View.GONE);
		} else {
			chatSection.setVisibility(View.VISIBLE);
		}

		if (userDetail != null) {
			// A blacklisted user gets the remove-from-blacklist label and no chat section, and the
			// flag read by the block button is set.
			if (userDetail.isIsBlacklist()) {

				blockButton.setText(R.string.dialog_title_remove_blacklist);
				chatSection.setVisibility(View.GONE);
				blacklisted = true;

			} else {

				blockButton.setText(R.string.msg_button_blocklist);
				chatSection.setVisibility(View.VISIBLE);

			}

			// The user's own profile never shows the chat section, whatever the blacklist state.
			if (userDetail.getUserID().equals(
					ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID())) {
				chatSection.setVisibility(View.GONE);
			}
			// Runs last, so an empty chat list always hides the chat section.
			if (chats.size() <= 0) {
				chatSection.setVisibility(View.GONE);
			} else if (!blacklisted && !userDetail.getUserID().equals(
					ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID())) {
				chatSection.setVisibility(View.VISIBLE);
			}
			// dbType 2 is a received message, 1 one sent by the current user
			for (int index = 0; index < chats.size(); index++) {
				// Slots map by position: index 0 fills latestChatText, 1 fills secondChatText and
				// 2 fills thirdChatText. An entry with any other dbType leaves its slot untouched,
				// and entries past the third change nothing.
				if (index == 0) {
					if (chats.get(0).getDbType() == 2) {
						latestChatText.setVisibility(View.VISIBLE);
						latestChatText.setText(chats.get(0).getNickName() + ":"
								+ chats.get(0).getContent());
					} else {
						if (index == 0
								&& ((chats.get(0).getDbType() == 1))) {
							latestChatText.setVisibility(View.VISIBLE);
							latestChatText.setText("我:"
									+ chats.get(0).getContent());
						}
					}
				}
				if (index == 1) {
					if (chats.get(1).getDbType() == 2) {
						secondChatText.setVisibility(View.VISIBLE);
						secondChatText.setText(chats.get(1).getNickName() + ":"
								+ chats.get(1).getContent());
					} else {
						if (index == 1
								&& ((chats.get(1).getDbType() == 1))) {
							secondChatText.setVisibility(View.VISIBLE);
							secondChatText.setText("我:"
									+ chats.get(1).getContent());
						}
					}
				}
				if (index == 2) {
					if (chats.get(2).getDbType() == 2) {
						thirdChatText.setVisibility(View.VISIBLE);
						thirdChatText.setText(chats.get(2).getNickName() + ":"
								+ chats.get(2).getContent());
					} else {
						if (index == 2
								&& ((chats.get(2).getDbType() == 1))) {
							thirdChatText.setVisibility(View.VISIBLE);
							thirdChatText.setText("我:"
									+ chats.get(2).getContent());
						}
					}
				}

			}

			return;
		}
	}

	/**
	 * The receiver exists only in greet or add-friend mode, so other launches have nothing to
	 * unregister.
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();

		if (greetReceiver != null) {
			unregisterReceiver(greetReceiver);
		}
	}
	
	/**
	 * The extras match what onCreate reads: a UserDetail here for immediate binding, or a UserId
	 * in launchById for a lookup. Both launches start in a new task.
	 */
	public static void launchWithDetail(Activity activity, UserDetail userDetail) {

		Intent intent = new Intent(activity,
				NearBuyHousePersonInfoActivity.class);
		intent.putExtra("UserDetail", userDetail);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		
	}

	/**
	 * The id path loads the detail asynchronously, and onCreate reads an id of -1 as missing.
	 */
	public static void launchById(Activity activity, int userId) {

		Intent intent = new Intent(activity,
				NearBuyHousePersonInfoActivity.class);
		intent.putExtra("UserId", userId);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		
	}
	
	/**
	 * Only the hide animation has this listener, so this runs when the menu finishes sliding out;
	 * it removes the menu and returns the scroll content to the front.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		menuLayout.setVisibility(View.GONE);
		contentScroll.bringToFront();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
