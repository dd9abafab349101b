/*
 * Shows a pull-to-refresh list of posts titled with the current city's name, with a header, a
 * comment input bar and action sheets. onCreate sets the layout, builds header and footer views,
 * calls setupViews and registers a receiver for a send-success broadcast, which onDestroy
 * unregisters. setupViews starts a signature check, caches the current user's nick name and id,
 * wires the list listeners and makes the first refreshDynamics call. refreshDynamics and loadMore
 * each set a busy flag before requesting, and it stays set until resetRefreshing or
 * resetLoadingMore clears it, so overlapping requests are dropped. onActionSelected turns an
 * action on a row into a support request or a bound comment.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.SignatureEntity;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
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

public class LouShiTalkActivity extends BaseLoadingFragmentActivity implements ActionListener {
	TextView headerTextView;
	private DisplayImageOptions imageOptions;
	
	PullToRefreshListView refreshListView;
	DynamicListAdapter3 dynamicAdapter;
	
	MessagePopupWindow shareMenu;
	/**
	 * Once true, loadMore sends no further requests.
	 */
	boolean isLastPage;
	/**
	 * The index given to onActionSelected is used directly as a position in this list.
	 */
	LinkedList<Dynamic> dynamicList;
	
	View footerView;
	View emptyView;
	View footerErrorView;
	
	/**
	 * Busy flags, set by refreshDynamics and loadMore before a request and cleared only through
	 * resetRefreshing and resetLoadingMore.
	 */
	boolean isRefreshing;
	boolean isLoadingMore;
	
	// current user info.
	String nickName;
	String userId;
	/**
	 * Starts at -1 and is the value refreshDynamics passes to getDynamicsByCategory.
	 */
	int lastDynamicId = -1;
	boolean isLoading = false;
	
	// 动态评论控制类：
	CommentInputBar<MutualCommentEntity> commentHelper;
	Comment selectedComment;
	
	int currentPage;
	int lastIndex;
	
	private View headerView;
	private ImageView avatarView;
	private TextView nameView;
	private View backView;
	private TextView titleView;
	private View menuView;
	
	/**
	 * These listeners, callbacks and the receiver are created during field initialisation with
	 * this activity and attached in onCreate and setupViews.
	 */
	View.OnClickListener listClickListener = new RefreshClickListener(this);

	Callback<CommentWrapper2> commentCallback = new CommentAddCallback2(this);

	View.OnClickListener replyClickListener = new CommentClickListener3(this);
	private View.OnClickListener menuClickListener = new ToolbarClickListener(this);

	BroadcastReceiver sendReceiver = new SendMessageReceiver(this);

	Callback<SignatureEntity> signatureCallback = new SignatureStatusCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the base class's onCreate already runs with
		// this content view in place.
		setContentView(R.layout.activity_lousidayj);
		super.onCreate(savedInstanceState);
		
		refreshListView = (PullToRefreshListView)findViewById(R.id.lv_group_list);
		backView = findViewById(R.id.headerview_tv_title);
		titleView = (TextView) findViewById(R.id.headerview_tv_sub_title);
		menuView = findViewById(R.id.headerview_btn_right);
		
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.img_user_default1)
				.showImageForEmptyUri(R.drawable.img_user_default1)
				.showImageOnFail(R.drawable.img_user_default1)
				.bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
				.cacheOnDisc().cacheInMemory().build();
		
		backView.setOnClickListener(menuClickListener);
		menuView.setOnClickListener(menuClickListener);
		
		headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_loushigroup_header, null);
		avatarView = (ImageView) headerView.findViewById(R.id.iv_lsdhimg);
		nameView = (TextView) headerView.findViewById(R.id.tv_lsdhme);
		headerTextView = (TextView)headerView.findViewById(R.id.tv_gropuheadertitle);
		
		// The header becomes the first row of the list inside the pull-to-refresh view.
		refreshListView.getRefreshableView().addHeaderView(headerView);
		headerTextView.setOnClickListener(menuClickListener);	
		
		// 添加底部视图：
		footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_listview_end, null);
		// emptyView and footerErrorView live inside footerView, so one inflation yields all three.
		emptyView = footerView.findViewById(R.id.noMessageLayout);
		footerErrorView = footerView.findViewById(R.id.loadErrorLayout);
		
		setupViews();
		
		// register the broadcast.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("SEND_MESSAGE_SUCCESS");
		registerReceiver(sendReceiver, intentFilter);
	}

	/**
	 * Static helpers that clear a busy flag on the given activity so the next refreshDynamics or
	 * loadMore call can send a request again.
	 */
	static void resetRefreshing(LouShiTalkActivity activity) {
		activity.isRefreshing = false;
	}

	static void resetLoadingMore(LouShiTalkActivity activity) {
		activity.isLoadingMore = false;
	}
	
	/**
	 * initViews runs first so contentLayout exists before its click listener is attached;
	 * showLoading is called before any request starts.
	 */
	final void setupViews() {
		initViews();
		contentLayout.setOnClickListener(listClickListener);
			
		showLoading();
		
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(
				"http://images.example/2014/03/18/8463BD6FD6F3FAED941771C0B8F363F3.jpg", false), avatarView, imageOptions);
		
		SignatureCallback callback = new SignatureCallback(this);
		// The signature check reports its result to a SignatureCallback.
		ModelManager.getInstance().getMessageStore().checkSignature(this, callback, 3);
		
		// Requires a current city and a current user; the nick name and id are cached in fields
		// for later handlers.
		String communityName = ModelManager.getInstance().getMessageStore().getCurrentCity().getName();
		UserDetail userInfo = ModelManager.getInstance().getAlbumStore().getCurrentUser();
		nickName = userInfo.getNickName();
		userId = userInfo.getUserID();
		
		View view = findViewById(android.R.id.content);
		// The comment bar is attached to the root content view, uses the group store and is given
		// commentCallback.
		commentHelper = CommentFactory.getInstance().createViewCommentList(view,
				ModelManager.getInstance().getGroupStore(), commentCallback);
		getIntent();

		titleView.setText("楼市大家谈-" + communityName);
		nameView.setText("楼市大家谈-" + communityName);
		
		shareMenu = new MessagePopupWindow(this, this);
		// Reaching the last visible item and pulling to refresh each go to their own listener
		// object built on this activity.
		refreshListView.setOnLastItemVisibleListener(new ActivityRefreshListener(this));
		refreshListView.setOnRefreshListener(new ListLoadMoreListener(this));
		
		refreshDynamics();
	}

	// 刷新动态
	final void refreshDynamics() {
		// Example: two refresh gestures before the first response produce one request, because the
		// second sees isRefreshing still true.
		if (!isRefreshing) {
			isRefreshing = true;
			ModelManager.getInstance().getGroupStore().getDynamicsByCategory(this, new DynamicListCallback(this), lastDynamicId);
		}
	}

	// 加载分页数据
	protected final void loadMore() {
		// Skipped while a page is loading or after isLastPage is set.
		if (!isLoadingMore && !isLastPage) {
			isLoadingMore = true;
			ModelManager.getInstance().getGroupStore().getRecentDynamics(this, new DynamicLoadCallback2(this));
		}
	}

	protected final void showDeleteMenu() {
		// Reuses the sheet already registered under the "delete" tag, building a one-item menu
		// only when none exists.
		ContactActionSheet dialog = (ContactActionSheet)getSupportFragmentManager().findFragmentByTag("delete");

		if (dialog == null) {
			List<HashMap<String, String>> menus = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> item = new HashMap<String, String>();
			
			item.put("id", "2131230885");
			item.put("name", getResources().getString(R.string.delete_dynamic));
			item.put("isRed", "true");
			menus.add(item);
			
			dialog = ContactActionSheet.newInstance(this, menus, menuClickListener);
		}
		
		// Running pending transactions first makes isAdded reflect a show that was committed but
		// not yet executed, so repeated taps cannot add the sheet twice.
		getSupportFragmentManager().executePendingTransactions();
		if (!dialog.isAdded()) {
			dialog.show(getSupportFragmentManager(), "delete");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		 UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	public final void onActionSelected(int index, int resId) {		
		// index must be a valid position in dynamicList, otherwise get throws before the menu is
		// dismissed.
		Dynamic dynamic = dynamicList.get(index);
		
		shareMenu.dismiss();
		switch (resId){
		case R.id.msg_dialog_option1:
		case R.id.btn_group_support:
			// Popup options and row buttons share these cases. An already supported post goes to
			// getUnreadCount with DynamicSupportCallback2, any other to getDynamicCount with
			// SupportCallback; both pass the dynamic id and row index.
			if(dynamic.isIsSupport()) {
				ModelManager.getInstance().getGroupStore().getUnreadCount(this, new DynamicSupportCallback2(this), dynamic.getDynamicId(), index); 
				break;
			}
			DynamicService groupStore = ModelManager.getInstance().getGroupStore();
			SupportCallback supportCallback = new SupportCallback(this);
			int dynamicId = dynamic.getDynamicId();
			dynamic.getUserId();
			groupStore.getDynamicCount(this, supportCallback, dynamicId, index);
			break;
		case R.id.msg_dialog_option2:
		case R.id.btn_group_comment:
			// 发布评论：
			MutualCommentEntity entity = new MutualCommentEntity();
			// The entity records the post id, row index and author id, and binding it gives the
			// comment bar its target.
			entity.setCommentDynamicId(dynamic.getDynamicId());
			entity.setPosition(index);
			entity.setCommentUserId(dynamic.getUserId());
			commentHelper.bind(entity);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver before the base teardown and drops the adapter reference.
		unregisterReceiver(sendReceiver);
		dynamicAdapter = null;
		super.onDestroy();
	}

	final void showOperateMenu(){
		// Same reuse pattern as showDeleteMenu under the "operate" tag, with three menu entries
		// whose ids are stored as strings.
		ContactActionSheet sheet = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("operate");
		
		if (sheet == null) {
			List<HashMap<String, String>> menus = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("id", "2131230784");
			item.put("name", getResources().getString(R.string.source_camera));
			menus.add(item);
			item = new HashMap<String, String>();
			item.put("id", "2131230786");
			item.put("name", getResources().getString(R.string.source_photo));
			menus.add(item);
			item = new HashMap<String, String>();
			item.put("id", "2131230785");
			item.put("name", getResources().getString(R.string.select_sub));
			menus.add(item);
			sheet = ContactActionSheet.newInstance(this, menus, menuClickListener);
		}
		
		getSupportFragmentManager().executePendingTransactions();
		if (!sheet.isAdded()) {
			sheet.show(getSupportFragmentManager(), "operate");
		}
	}
	
	public static void start(Activity activity, int loupanId) {
		Intent intent = new Intent(activity, HouseDetail2Activity.class);
		intent.putExtra("LoupanId", loupanId);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
}
