/*
 * Shows one circle's screen: a pull-to-refresh list of dynamics for the loupan passed in the
 * launching intent, a header with loupan details, and action sheets and dialogs that act on the
 * dynamic at selectedIndex. onCreate registers a broadcast receiver, builds the views and starts
 * the first load through the group store; results come back through the Callback fields, which
 * hold this activity. The receiver edits the shared dynamics list in place and hands it back to
 * the adapter, and onDestroy unregisters it, so the two must stay paired. The static helpers take
 * the activity as an argument and work on its package-visible fields.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.LoupanInfoEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.HouseDetail3Activity;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ActionListener;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CircleDetailActivity extends BaseFragmentActivity 
																															implements View.OnClickListener, ActionListener {
	private ListView listView;
	private ImageView shareIcon;
	private ImageView publishButton;
	private CircleDetailActivity.CircleOwnerReceiver ownerReceiver;
	private RadioGroup tabGroup;
	private TextView headerSubView;
	private View footerView;
	private View emptyView;
	private TextView backButton;
	CircleDetailActivity hostActivity;
	Dialog loadingDialog;
	DisplayImageOptions imageOptions;
	/**
	 * Each Callback and listener field is built at construction with this activity, so the
	 * callbacks can read and write its fields directly.
	 */
	Callback<DynamicWrapper> dynamicLoadCallback = new CircleDetailCallback(this);
	View headerView;
	ImageView loupanImageView;
	TextView loupanNameView;
	TextView priceView;
	TextView memberCountView;
	View footerNoMoreView;
	View footerProgressView;
	TextView headerTitleView;
	PullToRefreshListView refreshListView;
	/**
	 * Items drawn into dynamicContainer by refreshDynamicViews; null or empty leaves the container
	 * empty.
	 */
	protected List<Dynamic> displayDynamics;
	LinearLayout dynamicContainer;
	LinearLayout attentionLayout;
	LoupanInfoEntity loupanInfo;
	CircleHouseEntity circleHouse;
	City currentCity;
	/**
	 * Set true when loadDynamics starts a request; while it is true, further loadDynamics calls do
	 * nothing.
	 */
	boolean isLoading = false;
	boolean isRefreshing = false;
	/**
	 * Backing list shared with dynamicAdapter and edited in place by the receiver; selectedIndex
	 * and the menus index into it.
	 */
	List<Dynamic> dynamics = new ArrayList<Dynamic>();
	CircleDynamicAdapter dynamicAdapter;
	protected long lastLoadTime = 0L;
	int commentCount = 0;
	int likeCount = 0;
	int replyCount = 0;
	int viewCount = 0;
	int shareCount = 0;
	/**
	 * Page number and order flag sent with each loadDynamics request; pageNo starts at 1.
	 */
	int pageNo = 1;
	/**
	 * Position in dynamics that the operate menu and the favorite flow act on; it must be a valid
	 * index before showOperateMenu or favoriteSelectedDynamic runs.
	 */
	int selectedIndex;
	String sourceId = null;
	String filterType = null;
	String searchKey = null;
	String orderFlag = "N";
	String extraText;
	boolean autoRefresh = true;
	Dialog tempDialog;
	MessageDialog deleteDialog;
	private Callback<DynamicWrapper> listCallback = new DynamicListCallback(this);

	private Callback<DynamicWrapper> refreshCallback = new RefreshCallback(this);
	
	Callback<DynamicWrapper> moreCallback = new LoadMoreCallback(this); 

	PageRequester adapterActionListener = new PositionSelectListener(this);
	
	Callback<EntityWrapper> entityCallback = new DeleteCallback2(this);

	/**
	 * Clears searchKey so the next loadDynamics sends null as its search key.
	 */
	static void clearSearchKey(CircleDetailActivity activity) {
		activity.searchKey = null;
	}

	/**
	 * Sets the given activity's autoRefresh flag to false.
	 */
	static void disableAutoRefresh(CircleDetailActivity activity) {
		activity.autoRefresh = false;
	}
	
	/**
	 * Order matters: circleHouse must be read from the intent before loadDynamics, which
	 * dereferences it, and the list view and adapter must exist before loadDynamics calls
	 * setRefreshing.
	 */
	protected void onCreate (Bundle saveState) {
		super.onCreate(saveState);
		hostActivity = this;
		setContentView(R.layout.circle_detail_activity);
		ownerReceiver = new CircleDetailActivity.CircleOwnerReceiver(this);
		IntentFilter filter = new IntentFilter("ACTION_NAME_CIRCLE_OWNER");
		// From API 33 a receiver is registered with an export flag; RECEIVER_NOT_EXPORTED limits
		// it to broadcasts sent from within this app, while older versions take the two-argument
		// form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.hostActivity.registerReceiver(this.ownerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.hostActivity.registerReceiver(this.ownerReceiver, filter);
		}
		currentCity = ModelManager.getInstance().getMessageStore().getCurrentCity();
		// launch() stores the house under the "data" key; if it is null here, loadDynamics fails
		// when it reads the loupan id.
		circleHouse = (CircleHouseEntity) this.getIntent().getSerializableExtra("data");
		new LoadingDialog();
		loadingDialog = LoadingDialog.showWithResId(hostActivity, R.string.data_loading);
		loadingDialog.show();
		
		// Missing, empty or failed images all show no_picture; RGB_565 uses two bytes per pixel
		// instead of four for ARGB_8888, and results are cached in memory and on disc.
		imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.no_picture)
		.showImageForEmptyUri(R.drawable.no_picture)
		.showImageOnFail(R.drawable.no_picture)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		
		emptyView = findViewById(R.id.layout_datamsg);
		backButton = (TextView) findViewById(R.id.backspace);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);

		publishButton = (ImageView) findViewById(R.id.right_img);
		publishButton.setOnClickListener(this);
		shareIcon = (ImageView) findViewById(R.id.share);
		shareIcon.setVisibility(View.GONE);

		shareIcon.setOnClickListener(this);
		this.shareIcon.setImageResource(R.drawable.title_community_conversation);
		this.refreshListView = (PullToRefreshListView) this.findViewById(R.id.listview);
		this.refreshListView.setOnRefreshListener(new ListRefreshListener(this));
		this.refreshListView.setOnLastItemVisibleListener(new CircleDetailLoadMoreListener(this));
		// The adapter gets the dynamics list object itself, so in-place edits show once the
		// adapter is given the list again, as the receiver does through setDynamics.
		this.dynamicAdapter = new CircleDynamicAdapter(hostActivity, dynamics, emptyView, adapterActionListener, null, (ListView)this.refreshListView.getRefreshableView(), false);
		this.refreshListView.setAdapter(this.dynamicAdapter);
		tabGroup = (RadioGroup) findViewById(R.id.tab);
		tabGroup.setOnCheckedChangeListener(new FilterCheckedListener(this));

		// The header is inflated with no parent and starts GONE, with the attention area INVISIBLE
		// so it keeps its space while hidden.
		headerView =getLayoutInflater().inflate(R.layout.circle_detail_header,null);
		attentionLayout = (LinearLayout) headerView.findViewById(R.id.layout_attention);
		headerTitleView =(TextView)headerView.findViewById(R.id.headview_label);
		attentionLayout.setOnClickListener(this);
		loupanImageView =(ImageView)headerView.findViewById(R.id.loupan_img);
		loupanNameView =(TextView)headerView.findViewById(R.id.loupan_name);
		memberCountView =(TextView)headerView.findViewById(R.id.member_count);
		priceView =(TextView)headerView.findViewById(R.id.loupan_price);
		headerSubView =(TextView)headerView.findViewById(R.id.loupan_price_text);
		headerSubView.setVisibility(View.VISIBLE);
		priceView.setVisibility(View.VISIBLE);
		memberCountView.setVisibility(View.VISIBLE);
		attentionLayout.setVisibility(View.INVISIBLE);
		dynamicContainer =(LinearLayout)headerView.findViewById(R.id.layout_detik);
		loupanImageView.setOnClickListener(this);
		loupanNameView.setOnClickListener(this);
		dynamicContainer.setVisibility(View.GONE);
		headerView.setVisibility(View.GONE);
		// The footer's progress bar and no-more text both start hidden.
		footerView = hostActivity.getLayoutInflater().inflate(R.layout.base_box_list_footer, null);
		footerProgressView = footerView.findViewById(R.id.base_list_footer_progressbar);
		footerNoMoreView = footerView.findViewById(R.id.base_list_footer_text);
		footerProgressView.setVisibility(View.GONE);
		footerNoMoreView.setVisibility(View.GONE);
		listView = (ListView)refreshListView.getRefreshableView();
		listView.addFooterView(footerView);
		loadDynamics();
	}

	/**
	 * Starts one list request unless one is already marked as loading: shows the refresh
	 * indicator, sets isLoading, and asks the group store for page pageNo of this loupan with the
	 * search key, order flag and default page size. lastLoadTime is reset to 0 first, so this call
	 * always sends 0 for it; refreshCallback and listCallback receive the results.
	 */
	final void loadDynamics() {
		if (!isLoading) {
			this.refreshListView.setRefreshing();
			this.isLoading = true;
			this.lastLoadTime = 0L;
			ModelManager.getInstance().getGroupStore().loadDynamicPage(hostActivity, refreshCallback, listCallback, searchKey, orderFlag, pageNo, lastLoadTime, UIHelper.defaultPageSize(), circleHouse.getLoupanId());
		}
	}

	/**
	 * Fills the header from circleHouse: the image through ImageLoader with imageOptions, the
	 * name, and count as text (count 12 shows "12"), then asks the group store for the loupan's
	 * info, delivered to LoupanInfoCallback.
	 */
	static void showLoupanHeader(CircleDetailActivity activity, int count) {
		ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(activity.circleHouse.getLoupanImage()), activity.loupanImageView, activity.imageOptions);
		activity.loupanNameView.setText(activity.circleHouse.getLoupanName());
		activity.memberCountView.setText("" + count);
		ModelManager.getInstance().getGroupStore().loadLoupanInfo(activity.hostActivity, new LoupanInfoCallback(activity), activity.circleHouse.getLoupanId());
	}

	/**
	 * Requests dynamics for the current city and this loupan; currentCity is set in onCreate and
	 * must be non-null here. The result goes to dynamicLoadCallback.
	 */
	static void loadHouseDynamics(CircleDetailActivity activity) {
		ModelManager.getInstance().getGroupStore().getDynamicsByTopic(activity.hostActivity, activity.dynamicLoadCallback, activity.currentCity.getId(), activity.circleHouse.getLoupanId());
	}
	
	/**
	 * Rebuilds dynamicContainer from displayDynamics: each item becomes a single-line,
	 * end-ellipsized row with the show icon on the left, followed by a 1dp divider. A row shows
	 * the subtitle, or the comment when the subtitle is null or empty, and FaceParser sets that
	 * text on the view.
	 */
	public final void refreshDynamicViews() {
		dynamicContainer.removeAllViews();
		if ((displayDynamics != null) && (displayDynamics.size() > 0)) {
			int gap = UIHelper.dip2px(hostActivity, 8.0F);
			int leftPadding = hostActivity.getResources().getDimensionPixelSize(R.dimen.message_msg_list_margin_left); 
			int verticalPadding = UIHelper.dip2px(hostActivity, 8.0F);
			for (int i = 0; i < displayDynamics.size(); i++) {
				Dynamic dynamic = displayDynamics.get(i);
				TextView textView = new TextView(hostActivity);
				LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				textView.setBackgroundResource(R.drawable.base_action_bar_bg_selector);
				textView.setTextColor(hostActivity.getResources().getColor(R.color.show_action_text));
				Drawable icon = hostActivity.getResources().getDrawable(R.drawable.icon_txt_show);
				textView.setPadding(leftPadding, verticalPadding, gap, verticalPadding);
				textView.setLayoutParams(textParams);
				String title = dynamic.getSubTitle();
				if (TextUtils.isEmpty(title))
					title = dynamic.getComment();
				FaceParser.getInstance().parsePhiz(textView, title);
				textView.setTextSize(14.0F);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setSingleLine(true);
				textView.setEllipsize(TextUtils.TruncateAt.END);
				// setCompoundDrawables uses the drawable's own bounds, so the icon is sized to its
				// minimum width and height first.
				icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
				textView.setCompoundDrawables(icon, null, null, null);
				textView.setCompoundDrawablePadding(gap);
				dynamicContainer.addView(textView);
				// The listener keeps both the dynamic and its index i for the click.
				textView.setOnClickListener(new CommentClickListener3(this, dynamic, i));
				View divider = new View(hostActivity);
				LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, UIHelper.dip2px(hostActivity, 1.0F));
				divider.setLayoutParams(dividerParams);
				divider.setBackgroundColor(hostActivity.getResources().getColor(R.color.line));
				// Every divider but the last is inset by leftPadding and gap, and the last runs
				// full width: with 3 items the container holds 6 views and dividers 1 and 2 are
				// inset. The margins go on the params object already attached to the divider.
				if (i != this.displayDynamics.size() - 1)
					dividerParams.setMargins(leftPadding, 0, gap, 0);
				dynamicContainer.addView(divider);
			}
			return;
		}
	}
	public void onResume() {
		super.onResume();
	}

	/**
	 * Shows the action sheet for the dynamic at selectedIndex, reusing a sheet already tagged
	 * "operate". A new sheet always lists report (id 10) and delete_comment (11); it adds delete
	 * (12) when the dynamic is marked admin or its userId equals the current user's ID, and
	 * essence (13) and top (14) only when it is marked admin. The essence and top labels flip with
	 * the dynamic's current flags, and a reused sheet keeps the items it was built with.
	 */
	protected final void showOperateMenu() {
		ContactActionSheet sheet = (ContactActionSheet) this.getSupportFragmentManager().findFragmentByTag("operate");
		if (sheet == null) {
			List<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> reportItem = new HashMap<String, String>();
			reportItem.put("id", "10");
			reportItem.put("name", this.getResources().getString(R.string.report));
			HashMap<String, String> collectItem = new HashMap<String, String>();
			collectItem.put("id", "11");
			collectItem.put("name", this.getResources().getString(R.string.delete_comment));
			HashMap<String, String> deleteItem = new HashMap<String, String>();
			deleteItem.put("id", "12");
			deleteItem.put("name", this.getResources().getString(R.string.delete));
			HashMap<String, String> essenceItem = new HashMap<String, String>();
			essenceItem.put("id", "13");

			if (this.dynamics.get(selectedIndex).isIsEssence())
				essenceItem.put("name", this.getResources().getString(R.string.remove_from_essential));
			else
				essenceItem.put("name", this.getResources().getString(R.string.to_essential));

			HashMap<String, String> topItem = new HashMap<String, String>();
			topItem.put("id", "14");
			if (this.dynamics.get(selectedIndex).isIsTop())
				topItem.put("name", this.getResources().getString(R.string.remove_from_top));
			else
				topItem.put("name", this.getResources().getString(R.string.to_top));
			dataList.add(reportItem);
			dataList.add(collectItem);

			if ((this.dynamics.get(this.selectedIndex).isIsAdmin()) || (ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID().equals(this.dynamics.get(this.selectedIndex).getUserId())))
				dataList.add(deleteItem);
			if (this.dynamics.get(this.selectedIndex).isIsAdmin()) {
				dataList.add(essenceItem);
				dataList.add(topItem);
			}
			 ContactActionSheet newSheet = ContactActionSheet.newInstance(hostActivity, dataList, new CircleDetailClickListener2(this));
			sheet = newSheet;
		}
		// Running pending transactions first makes isAdded reflect a show that is still queued, so
		// a second tap does not add the same fragment twice.
		getSupportFragmentManager().executePendingTransactions();
		if (!sheet.isAdded())
			sheet.show(getSupportFragmentManager(), "operate");
	}

	/**
	 * Builds and shows a two-button confirmation kept in deleteDialog: the negative button uses
	 * DismissDialogListener and the positive one DeleteDialogListener.
	 */
	static void showDeleteDialog(CircleDetailActivity activity) {
		activity.deleteDialog = new AlertDialogBuilder(activity.hostActivity).setTitle("提示").setMessage("确定删除？")
				.setNegativeButton("取消", new DismissDialogListener(activity)).setPositiveButton("确定", new DeleteDialogListener(activity)).create();
		activity.deleteDialog.show();
	}

	/**
	 * Adds the selected dynamic to the photo store's collection with its loupan image, comment and
	 * add date plus the current city id. The user id is parsed as an int, so a non-numeric id
	 * throws NumberFormatException; CollectCallback2 receives the result.
	 */
	static void favoriteSelectedDynamic(CircleDetailActivity activity) {
		int cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		ModelManager.getInstance().getPhotoStore()
				.addCollection(activity.hostActivity, new CollectCallback2(activity), Integer.valueOf(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()).intValue(),
				activity.dynamics.get(activity.selectedIndex).getLoupanImage(), activity.dynamics.get(activity.selectedIndex).getComment(),
				activity.dynamics.get(activity.selectedIndex).getAddDate(), 0, cityId, 1);
	}

	/**
	 * Same reuse pattern as showOperateMenu under the tag "menu", listing the reasons from
	 * UIHelper.alertReportDatas; ReportReasonClickListener gets the selection.
	 */
	protected final void showReportMenu() {
		ContactActionSheet sheet = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("menu");
		if (sheet == null) {
			 ContactActionSheet newSheet = ContactActionSheet.newInstance(this.hostActivity, UIHelper.alertReportDatas(this.hostActivity), new ReportReasonClickListener(this));
			sheet = newSheet;
		}
		getSupportFragmentManager().executePendingTransactions();
		if (!sheet.isAdded())
			sheet.show(getSupportFragmentManager(), "menu");
	}

	/**
	 * Sends the author of the dynamic at position, parsed as an int, together with reason through
	 * the group store's likeComment call; ReportCallback3 gets the result. A position outside
	 * dynamics or a non-numeric user id throws.
	 */
	static void reportUser(CircleDetailActivity activity, int position, String reason) {
		Dynamic dynamic = activity.dynamics.get(position);
		ModelManager.getInstance().getGroupStore().likeComment(activity.hostActivity, new ReportCallback3(activity), Integer.parseInt(dynamic.getUserId()), reason);
	}

	/**
	 * Returns the last dynamic's add date in seconds, so 90,500 ms gives 90. Any failure,
	 * including an empty list (get(-1)) or an unparseable date, returns 0.
	 */
	protected final long getLastItemTime() {
		long lastTime = 0L;
		try {
			lastTime = DateUtils.parseDate(this.dynamics.get(-1 + this.dynamics.size()).getAddDate()).getTime() / 1000L;
			return lastTime;
		} catch (Exception e) {
		}
		return 0L;
	}

	/**
	 * Starts the detail screen with house under "data", the key onCreate reads, then plays the
	 * push-left transition.
	 */
	public static void launch(Activity context, CircleHouseEntity house) {
		Intent intent = new Intent(context, CircleDetailActivity.class);
		intent.putExtra("data", house);
		context.startActivity(intent);
		UIHelper.animSwitchActivity(context,  AnimDisplayMode.PUSH_LEFT);
	}
	
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.backspace:
				// Back goes through onBackPressed, then plays the push-right transition.
				this.onBackPressed();
				UIHelper.animSwitchActivity(this.hostActivity,  AnimDisplayMode.PUSH_RIGHT);
				break;
			case R.id.right_img:
				// If redirectIfNotLoggedIn returns true, posting is skipped; otherwise the post
				// screen opens with this loupan's id and name.
				if (UiUtils.redirectIfNotLoggedIn(this.hostActivity))
					break;
				DynamicPostActivity.launch(this.hostActivity, this.circleHouse.getLoupanId(), this.circleHouse.getLoupanName());
				break;
			case R.id.loupan_img:
			case R.id.loupan_name:
				if (circleHouse != null) {
					HouseDetail3Activity.startWithAttention(this, circleHouse.getLoupanId(), false, circleHouse.getLoupanName());
				}
				break;
			case R.id.layout_attention:
				// Toggling follow needs a logged-in user and a loaded loupanInfo; until loupanInfo
				// is set, taps do nothing. The current isIsAttention flag picks unfollow or
				// follow, with UnfollowCallback2 or FollowCallback2 receiving the result.
				if (UiUtils.redirectIfNotLoggedIn(this.hostActivity) || loupanInfo == null) {
					break;
				}
				if (this.loupanInfo.isIsAttention()) {
					ModelManager.getInstance().getGroupStore().cancelAttention(this, new UnfollowCallback2(this), this.loupanInfo.getLoupanId());
				} else {
					ModelManager.getInstance().getGroupStore().addAttention(this, new FollowCallback2(this), this.loupanInfo.getLoupanId());
				}
				break;
		}
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public final void onActionSelected(int action, int position) {

	}

	/**
	 * Pairs with the registration in onCreate; the receiver holds this activity, so it is removed
	 * here.
	 */
	public void onDestroy() {
		super.onDestroy();
		this.hostActivity.unregisterReceiver(this.ownerReceiver);
	}

	/**
	 * Applies changes broadcast on ACTION_NAME_CIRCLE_OWNER to the activity's dynamics list and
	 * gives the list back to the adapter.
	 */
	public static class CircleOwnerReceiver extends BroadcastReceiver {
		final CircleDetailActivity activity;

		public CircleOwnerReceiver(CircleDetailActivity activity) {
			this.activity = activity;
		}

		/**
		 * Three outcomes: with "add" true and a Dynamic in "detail", it is inserted at the top.
		 * Otherwise, when "detail", "position" and "isDelete" are all present, the item at
		 * position is removed if isDelete is true, or replaced when detail is a Dynamic. Other
		 * intents, and a null intent, change nothing.
		 */
		public void onReceive(Context context, Intent intent) {
			boolean hasDetail;
			boolean hasPosition;
			boolean hasDeleteFlag;
			if (intent != null) {
				hasDetail = intent.hasExtra("detail");
				hasPosition = intent.hasExtra("position");
				hasDeleteFlag = intent.hasExtra("isDelete");
				if (intent.getBooleanExtra("add", false) && intent.getSerializableExtra("detail") instanceof Dynamic) {
					activity.dynamics.add(0, (Dynamic) intent.getSerializableExtra("detail"));
					activity.dynamicAdapter.setDynamics(activity.dynamics);
				} else if ((hasDetail) && (hasPosition) && (hasDeleteFlag)) {
					Object extra = intent.getSerializableExtra("detail");
					Dynamic detail = extra instanceof Dynamic ? (Dynamic) extra : null;
					int position = intent.getIntExtra("position", 0);
					// Out-of-range positions are ignored: with 5 items, position 5 or -1 returns
					// without change instead of throwing IndexOutOfBoundsException.
					if (position < 0 || position >= this.activity.dynamics.size()) {
						return;
					}
					if (intent.getBooleanExtra("isDelete", false)) {
						this.activity.dynamics.remove(position);
						activity.dynamicAdapter.setDynamics(this.activity.dynamics);
					} else if (detail != null) {
						activity.dynamics.set(position, detail);
						activity.dynamicAdapter.setDynamics(this.activity.dynamics);
					}
				}
				return;
			}
			return;
		}
	}
}
