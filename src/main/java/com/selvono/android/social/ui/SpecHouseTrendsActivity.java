/*
 * Shows a pull-to-refresh list of trend posts for one loupan, given by the "loupanId" and
 * "loupanName" extras. The posts are loaded through the group store's DynamicService, using
 * callback objects built in the constructor. The list stays hidden until the load callback fills
 * it. Refresh and load-more listeners drive further loads, and a tap on the content view reloads
 * when needReload is set. The more button opens an action sheet that starts PublishActivity for a
 * camera or album post. Action-panel choices bind the comment bar or toggle support, and the
 * delete sheet sends the pending id. A receiver for "SEND_MESSAGE_SUCCESS" is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.StopListFling;
import com.selvono.android.social.ui.widget.ActionListener;
import com.selvono.android.social.ui.widget.MessagePopupWindow;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 楼盘动态详情list
 * 
 */
public class SpecHouseTrendsActivity extends BaseLoadingFragmentActivity
		implements View.OnClickListener, View.OnLongClickListener, ActionListener {
	private TextView backButton;
	private TextView titleView;
	private ImageView moreButton;

	Resources resources;
	PullToRefreshListView refreshListView;
	private ListView listView;

	DynamicListAdapter3 dynamicAdapter;
	/**
	 * Posts in list order; onActionSelected indexes it with the position reported by the action
	 * panel.
	 */
	LinkedList<Dynamic> dynamics;

	MessagePopupWindow actionPanel;

	private View footerView;
	View footerLoadView;
	View footerEmptyView;

	DynamicService dynamicService;

	int loupanId;
	private String loupanName;

	boolean isRefreshing;
	boolean isLoadingMore;
	boolean needReload;

	boolean isDeleting;
	boolean commentEnabled;
	CommentInputBar<MutualCommentEntity> commentBar;

	int dynamicIndex;

	Comment selectedComment;
	String userId;

	/**
	 * Handles the first load in onCreate and the reloads started by a tap on the content view.
	 */
	Callback<DynamicWrapper> dynamicCallback = new TrendsLoadCallback(this);
	Callback<DynamicWrapper> refreshCallback = new TrendsMoreCallback(this);
	private Callback<Void> deleteCallback;

	private Callback<Integer> supportCallback;

	private Callback<Integer> cancelSupportCallback;

	/**
	 * Id waiting for confirmation in the delete sheet; 0 means none, and it is reset after sending
	 * and in cancelDelete.
	 */
	int pendingCommentId;
	String nickName;

	private Callback<CommentWrapper2> commentCallback;

	private BroadcastReceiver sendSuccessReceiver;

	View.OnClickListener itemClickListener = new CommentClickListener4(this);

	/**
	 * The callbacks and the receiver are created here, before onCreate, because onCreate hands
	 * commentCallback to the comment bar and registers sendSuccessReceiver.
	 */
	public SpecHouseTrendsActivity() {

		commentCallback = new AddCommentCallback(this);

		deleteCallback = new DeleteCommentCallback(this);

		supportCallback = new AddSupportCallback(this);

		cancelSupportCallback = new RemoveSupportCallback(this);

		sendSuccessReceiver = new SendMessageReceiver2(this);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_social_pull_list);

		initViews();
		resources = getResources();
		
		// Inflated with no parent; its loading and empty children are kept so they can be toggled
		// at the end of the list.
		footerView = this.getLayoutInflater().inflate(
				R.layout.list_footer_view, null);
		footerLoadView = footerView.findViewById(R.id.loading);
		footerEmptyView = footerView.findViewById(R.id.empty);
		
		backButton = (TextView) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_text);
		moreButton = (ImageView) findViewById(R.id.more_button);
		refreshListView = (PullToRefreshListView) findViewById(android.R.id.list);
		listView = (ListView) refreshListView.getRefreshableView();
		
		dynamicService = ModelManager.getInstance().getGroupStore();

		contentView = findViewById(android.R.id.content);
		// The comment bar posts through dynamicService and reports to commentCallback, so both
		// must already be set at this point.
		commentBar = CommentFactory.getInstance().createViewCommentList(
				contentView, dynamicService, commentCallback);

		// This generic title is shown only until it is replaced by loupanName below.
		titleView.setText(resources.getString(R.string.spec_house_trend_text));
		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		moreButton.setOnLongClickListener(this);
		
		refreshListView.setOnRefreshListener(new RefreshListener(this));
		refreshListView.setOnLoadMoreListener(new LoadMoreListener(this));
		
		// The footer is added before any adapter is set on the list, which older ListView versions
		// require.
		listView.addFooterView(footerView);
		// 隐藏
		refreshListView.setVisibility(View.GONE);
		nickName = ModelManager.getInstance().getAlbumStore().getCurrentUser()
				.getNickName();

		// 楼盘信息
		Intent intent = this.getIntent();
		// A missing extra reads as 0, which is the case tested below.
		loupanId = intent.getIntExtra("loupanId", 0);
		loupanName = intent.getStringExtra("loupanName");
		if (loupanId == 0) finish();

		titleView.setText(loupanName);
		userId = ModelManager.getInstance().getAlbumStore().getLogin()
				.getUserID();

		// First load; the list stays GONE until dynamicCallback handles the reply.
		dynamicService.getDynamicDetail(this, dynamicCallback, loupanId);

		// 注册接收者
		IntentFilter filter = new IntentFilter();
		filter.addAction("SEND_MESSAGE_SUCCESS");

		// Must stay paired with unregisterReceiver in onDestroy; unregistering a receiver that was
		// never registered throws IllegalArgumentException.
		this.registerReceiver(sendSuccessReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		// 注销接收者
		this.unregisterReceiver(sendSuccessReceiver);
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			this.onBackPressed();
			break;
		case R.id.more_button:
			// Any fling is stopped before the sheet appears over the list.
			StopListFling.stop(listView);
			// The sheet is looked up by tag and reused; executePendingTransactions brings isAdded
			// up to date, so a quick second tap does not show it twice.
			ContactActionSheet sheet = (ContactActionSheet) getSupportFragmentManager()
					.findFragmentByTag("operate");
			if (sheet == null) {
				List<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

				HashMap<String, String> item = new HashMap<String, String>();
				// These menu ids are the same R.id.one and R.id.three values handled further down
				// in this onClick.
				item.put("id", R.id.one + "");
				item.put("name", resources.getString(R.string.take_photo));
				menuItems.add(item);

				item = new HashMap<String, String>();
				item.put("id", R.id.three + "");
				item.put("name", resources.getString(R.string.photo_album));
				menuItems.add(item);

				sheet = ContactActionSheet.newInstance(this, menuItems, this);
			}
			getSupportFragmentManager().executePendingTransactions();
			if (!sheet.isAdded()) {
				sheet.show(getSupportFragmentManager(), "operate");
			}
			break;
		// Both menu choices open PublishActivity with the loupan id and name; they differ only in
		// the isTakePhoto or isSelectPhotos flag.
		case R.id.one: {
			Intent i = new Intent(this, PublishActivity.class);
			i.putExtra("isTakePhoto", true);
			i.putExtra("loupanId", loupanId);
			i.putExtra("loupanName", loupanName);
			startActivity(i);
			break;
		}
		case R.id.three:
			Intent i = new Intent(this, PublishActivity.class);
			i.putExtra("isSelectPhotos", true);
			i.putExtra("loupanId", loupanId);
			i.putExtra("loupanName", loupanName);
			startActivity(i);
			break;
		// A tap on the content view reloads only while needReload is true, and it shows the
		// loading state.
		case android.R.id.content: {// 刷新
			if (needReload) {
				dynamicService.getDynamicDetail(this, dynamicCallback, loupanId);
				showLoading();
			}
			break;

		}
		case R.id.delete: {// 删除
			// The id is cleared right after the request, so it is sent only once.
			dynamicService.blockUser(this, deleteCallback, pendingCommentId);
			pendingCommentId = 0;
			break;
		}
		}
	}

	/** Drops the pending delete, so a refresh does not delete an entry of the reloaded list. */
	void cancelDelete() {
		isDeleting = false;
		pendingCommentId = 0;
	}

	/**
	 * 显示删除菜单
	 */
	void showDeleteDialog() {
		// Same reuse pattern as the more-button sheet, under the tag "delete"; the single entry
		// carries isRed.
		ContactActionSheet sheet = (ContactActionSheet) getSupportFragmentManager()
				.findFragmentByTag("delete");
		if (sheet == null) {
			List<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

			HashMap<String, String> item = new HashMap<String, String>();
			item.put("id", R.id.delete + "");
			item.put("name", resources.getString(R.string.delete));
			item.put("isRed", "true");
			menuItems.add(item);

			sheet = ContactActionSheet.newInstance(this, menuItems, this);
		}
		getSupportFragmentManager().executePendingTransactions();
		if (!sheet.isAdded()) {
			sheet.show(getSupportFragmentManager(), "delete");
		}
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.more_button:
			startActivity(new Intent(this, PublishActivity.class));
			overridePendingTransition(R.anim.slide_bottom_to_top,
					R.anim.alpha_out);
			return true;
		}
		return false;
	}

	@Override
	public final void onActionSelected(int position, int resId) {
		// The position indexes dynamics, and the panel is dismissed before the chosen action runs.
		Dynamic dynamic = this.dynamics.get(position);
		this.actionPanel.dismiss();

		switch (resId) {
		case R.id.msg_dialog_option2:
		case R.id.panel_comment: {
			// The entity carries the post id, its list position and the author id; binding it aims
			// the comment bar at that post, and commentCallback handles the send result.
			MutualCommentEntity entity = new MutualCommentEntity();
			entity.setCommentDynamicId(dynamic.getDynamicId());
			entity.setPosition(position);
			entity.setCommentUserId(dynamic.getUserId());
			commentBar.bind(entity);
			break;
		}
		case R.id.msg_dialog_option1:
		case R.id.panel_support:
			// Posts already supported go through cancelSupportCallback and others through
			// supportCallback; the list position is passed along with the post id.
			if (dynamic.isIsSupport()) {
				this.dynamicService.getUnreadCount(this, cancelSupportCallback,
						dynamic.getDynamicId(), position);
			} else {
				this.dynamicService.getDynamicCount(this, supportCallback,
						dynamic.getDynamicId(), position);
			}
			break;
		}
	}
}
