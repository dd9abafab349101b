/*
 * Shows a property consultant's profile together with the list of that consultant's dynamics.
 * launch passes the consultant as a serialized UserDetail, along with the building name and
 * building id. onCreate fills a header view with avatar, VIP badge, building name and action
 * buttons, and adds it above a PullToRefreshListView. It then requests the user's dynamics into
 * dynamicCallback. this is registered as the click listener, so the base class must be a
 * View.OnClickListener. onClick routes the header and share clicks to calling, adding a friend,
 * chatting, the avatar gallery, the building page and a share popup. Each callback and listener is
 * built with a reference to this activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.MutualCommentAdapter;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LabelImage;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PropertyConsultantInfoActivity extends MBaseFragmentActivity  {

	TextView phoneButton;

	private Activity activity4;
	private LayoutInflater inflater;

	private TextView watchButton;
	private TextView followButton;

	private View emptyView;

	private TextView houseButton;
	private ImageView avatarView;

	private TextView nicknameView;

	private TextView salesText;
	private ImageView vipIcon;

	private View headerView;

	View footerView;

	private ImageView shareButton;

	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;

	private String loupanName;

	HouseDetail houseDetail;
	int loupanId;
	
	/**
	 * Declared for house detail results. Only onClick's phone case reads houseDetail, which is
	 * never assigned in this class.
	 */
	Callback<HouseDetailWrapper> houseCallback = new ConsultantInfoCallback(this);

	PullToRefreshListView listView;

	/**
	 * Receives the consultant's own dynamics requested at the end of onCreate.
	 */
	Callback<DynamicWrapper> dynamicCallback = new ConsultantDynamicCallback(this);
	
	private UserDetail userDetail;
	
	protected List<Dynamic> dynamics;
	
	MutualCommentAdapter adapter;


	/**
	 * Receives today's dynamics requested by loadDynamics.
	 */
	Callback<DynamicWrapper> followCallback = new ConsultantDynamicAppendCallback(this);
	
	private int cityId;
	
	private String newUserId;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity4 = this;
		imageLoader = ImageLoader.getInstance();
		// Avatars are drawn with rounded corners of 40dp, converted to pixels for this display.
		// The default avatar is used when the URL is empty or loading fails.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.default_avatar)
		.showImageOnFail(R.drawable.default_avatar)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new RoundedBitmapDisplayer(UiUtils.dipToPx(activity, 40.0F))).imageScaleType(ImageScaleType.EXACTLY)
		.cacheOnDisc(true).cacheInMemory(true).build();
		
		inflater = LayoutInflater.from(activity);
		
		userDetail = (UserDetail) getIntent().getSerializableExtra("data");
		loupanName = getIntent().getStringExtra("LOUPANNAME");
		// Falls back to 0 when the extra is missing. The value is passed on unchanged to the
		// building page.
		loupanId = getIntent().getIntExtra("LoupanId", 0);
		 // The current city's id is stored for the share link built in onClick.
		 cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		

		
		checkNetwork();
		setContentBackground();

		

		// Inflated without a parent because the ListView attaches it as a header below.
		headerView = inflater.inflate(R.layout.consultant_item_1, null);
		
		
		
		avatarView = (ImageView) headerView.findViewById(R.id.dynamic_sender_avatar);
		avatarView.setOnClickListener(this);
		
		
		vipIcon = (ImageView) headerView.findViewById(R.id.consultant_item_1_vip_icon);
		
		salesText = (TextView) headerView.findViewById(R.id.consultant_item_1_sales_text);
		
		followButton = (TextView) headerView.findViewById(R.id.consultant_item_1_follow);
		
		watchButton = (TextView) headerView.findViewById(R.id.consultant_item_1_watch);
		
		houseButton = (TextView) headerView.findViewById(R.id.dynamic_sender_house);
		
		phoneButton = (TextView) headerView.findViewById(R.id.dynamic_sender_phone);
		
		followButton.setOnClickListener(this);
		
		watchButton.setOnClickListener(this);
		
		houseButton.setOnClickListener(this);
		
		phoneButton.setOnClickListener(this);

		footerView = inflater.inflate(R.layout.more, null);

		shareButton = (ImageView) findViewById(R.id.dynamic_share);
		shareButton.setOnClickListener(this);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setImageResource(R.drawable.dynamic_share);
		
		
		
		emptyView = findViewById(R.id.empty_view);

		listView = (PullToRefreshListView) findViewById(R.id.consultant_info_list);
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		((ListView) listView.getRefreshableView()).addHeaderView(headerView);
		listView.setOnItemClickListener(new ConsultantDynamicItemClickListener(this));
		listView.setOnRefreshListener(new ConsultantRefreshListener(this));
		
		// Runs ConsultantFriendAddRunnable on a new background thread, so it must not touch views
		// directly.
		new Thread(new ConsultantFriendAddRunnable(this)).start();

		
		// The header is only filled when the "data" extra held a UserDetail.
		if (userDetail != null) {
			imageLoader.displayImage(UIHelper.getSmallUrl(userDetail.getIcon(), true), avatarView, imageOptions);
			
			
			houseButton.setText(loupanName);
			nicknameView = (TextView) findViewById(R.id.consultant_item_1_nickname);
			userDetail.getUserID();
			System.out.println("UserID" + userDetail.getUserID());
			setTexts("置业顾问", null);
			nicknameView.setText(userDetail.getNickName());
			vipIcon.setVisibility(userDetail.getIsVip() ? View.VISIBLE : View.INVISIBLE);
		}
		
		// The adapter receives the dynamics field as it stands at this point, plus the empty view
		// to show when there are no items.
		adapter = new MutualCommentAdapter(activity, dynamics, emptyView);
		listView.setAdapter(adapter);
		showLoading();		
		// The user id is turned into a string by concatenation. showLoading runs first so the
		// loading state is visible until dynamicCallback handles the reply.
		ModelManager.getInstance().getGroupStore().getDynamicsByUser(activity, dynamicCallback, userDetail.getUserID()+"");

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_EXIT);
	}

	protected final void loadDynamics() {
		// Requests today's dynamics rather than the consultant's, delivering them to
		// followCallback.
		ModelManager.getInstance().getGroupStore().getTodayDynamics(activity, followCallback);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dynamic_sender_phone:
			String phoneNumber="";
			// If houseDetail has not been set, the exception is swallowed and the call dialog
			// opens with the empty string.
			try {
				phoneNumber = houseDetail.getSalePhone();
			} catch (Exception e) {
			}

			UiUtils.showCallDialog(this, phoneNumber);
			EventStatistics.umengStatistics(R.id.dynamic_sender_phone);
			break;
		case R.id.consultant_item_1_follow:
			UiUtils.addFriend(activity, userDetail, new ConsultantAddFriendCallback(this));
			break;
		case R.id.consultant_item_1_watch:
			UiUtils.startChatWithUser(this, "我正在关注" + loupanName, userDetail, null); 
			break;
		case R.id.dynamic_sender_avatar:
			// Opens the gallery on a single-item list holding the consultant's icon at a custom
			// size, using request code 10041.
			Intent in2 = new Intent(activity4, AlbumSelectedGalleryActivity.class);
			ArrayList<LabelImage> labelImages = new ArrayList<LabelImage>();
			LabelImage labelImage = new LabelImage();
			labelImage.setUri(UIHelper.getCustomImageUrl(userDetail.getIcon(), 4097));
			labelImages.add(labelImage);
			in2.putExtra("datas", labelImages);
			startActivityForResult(in2, 10041);
			break;
		case R.id.dynamic_sender_house:
			HouseDetail3Activity.startWithAttention(activity4, loupanId,false, loupanName);
			break;
		case R.id.dynamic_share:
			System.out.println("newUserId  " + newUserId );
			// The share popup carries a message built from the building name and the consultant's
			// nickname, the icon, and a details link that embeds the user id and cityId.
			UIHelper.invitePopup(activity4, v, "示例置业顾问", "HI，我是" + loupanName + "楼盘的销售顾问" + userDetail.getNickName(),userDetail.getIcon(),"http://m.homes.example/LouPdt/PropertyConsultantDetails.aspx?id=" + userDetail.getUserID() + "&cityid=" +cityId,0 );
			break;

		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.property_consultant_info;
	}
	
	@Override
	protected final boolean isLoadingEnabled() {
		// The base loading display is off, yet onCreate still calls showLoading directly before
		// its request.
		return false;
	}
	
	@Override
	public final void reload() {
		
	}
	
	/**
	 * The extra keys must match those read in onCreate: "data", "LOUPANNAME" and "LoupanId". The
	 * UserDetail is read back with getSerializableExtra, so it must be Serializable.
	 */
	public static void launch(Activity activity,UserDetail userDetail,String loupanName,int loupanId) {
		Intent in = new Intent(activity,PropertyConsultantInfoActivity.class);
		in.putExtra("data", userDetail);
		in.putExtra("LOUPANNAME", loupanName);
		in.putExtra("LoupanId", loupanId);
		activity.startActivity(in);
		// The enter animation is paired with the PUSH_LEFT_EXIT animation used in onBackPressed.
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}
}
