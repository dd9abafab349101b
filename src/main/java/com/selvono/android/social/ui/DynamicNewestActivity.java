/*
 * Shows the newest dynamics for one estate in a pull-to-refresh list under a header with the
 * estate image, and lets the user publish, comment on, edit or delete an entry. onCreate reads the
 * estate id, name, image and publish/VIP flags from the launching intent, builds the header and
 * list, then either loads the first page or opens the publish screen straight away. Page requests
 * go to the group store with callback objects bound to this activity. Both action sheets share the
 * fragment tag "operate" and are given this activity as listener; the item ids they carry are the
 * case values onClick switches on.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.util.BitmapBlurHelper;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicListAdapter2;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicNewestActivity extends BaseFragmentActivity implements View.OnClickListener {

	View topBar;
	private TextView titleView;
	private TextView rightButton;
	PullToRefreshListView listView;
	private View bottomBar;

	private View headerLayout;
	private LinearLayout headerBackground;
	private ImageView headerImage;
	private TextView headerTitle;
	private TextView headerName;// 楼盘名
	private TextView headerCountText;
	private TextView headerCommentButton;
	private TextView headerShareButton;
	private BitmapBlurHelper blurHelper;
	private DisplayImageOptions imageOptions;
	private DelayedFlag dataHelper;

	DynamicListAdapter2 adapter;
	/**
	 * Stays null until the first loadDynamics call, and that null state is what makes loadDynamics
	 * show the wait dialog only on the first load.
	 */
	List<DynamicNewest> dynamicList;
	/**
	 * Taken from the LoupanId extra with a default of 0; a 0 id makes loadDynamics do nothing.
	 */
	int loupanId;
	String loupanName;
	String loupanImage;

	int selectedPosition = 0;
	DynamicNewest dynamic;
	private boolean isVip;
	ProgressDialog waitDialog;
	/**
	 * loading is set when a page request starts, so later loadDynamics calls are ignored while it
	 * stays true; while firstLoad is true loadMore sends no request.
	 */
	boolean loading, firstLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newest_list);
		// Every state of the header image (loading, empty URI, failure) falls back to the same
		// default estate drawable; RGB_565 uses 2 bytes per pixel instead of 4, and images are
		// cached in memory and on disc.
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.loupan_image_defult)
				.showImageForEmptyUri(R.drawable.loupan_image_defult)
				.showImageOnFail(R.drawable.loupan_image_defult).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisc(true).build();

		headerLayout = LayoutInflater.from(this).inflate(R.layout.newest_list_header, null);
		headerBackground = (LinearLayout) headerLayout.findViewById(R.id.label_name_statics_card_bg_ll);
		headerImage = (ImageView) headerLayout.findViewById(R.id.label_name_statics_card_bg_iv);
		headerTitle = (TextView) headerLayout
				.findViewById(R.id.newest_list_header_title_tv);
		headerName = (TextView) headerLayout.findViewById(R.id.newest_list_header_group_name_tv);
		headerCountText = (TextView) headerLayout.findViewById(R.id.newest_list_header_count_tv);
		headerCommentButton = (TextView) headerLayout.findViewById(R.id.newest_list_header_comment_btn);
		headerCommentButton.setOnClickListener(this);
		headerShareButton = (TextView) headerLayout.findViewById(R.id.newest_list_header_share_btn);
		headerShareButton.setOnClickListener(this);
		// headerView holds the inflated footer layout, and the two footer views are looked up
		// inside it.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.newest_list_footer, null);
		footerLeft = headerView.findViewById(R.id.newest_list_footer_left_et);
		footerRight = headerView.findViewById(R.id.newest_list_footer_right_et);
		dataHelper = new DelayedFlag();

		topBar = findViewById(R.id.top_bar);
		bottomBar = findViewById(R.id.footer_title);
		rightButton = (TextView) findViewById(R.id.btn_title_right);
		titleView = (TextView) findViewById(R.id.frm_component_header_title_title);
		titleView.setText(R.string.frm_component_dynamic_title);
		rightButton.setText("发布");
		rightButton.setVisibility(View.VISIBLE);

		listView = (PullToRefreshListView) findViewById(R.id.newest_list);
		Intent intent = getIntent();
		loupanName = intent.getStringExtra("LoupanName");
		loupanImage = intent.getStringExtra("LoupanImage");
		// Item clicks in the list go to a DynamicNewestItemListener bound to this activity, and
		// the estate image URL is handed to the adapter as well.
		adapter = new DynamicListAdapter2(this, dynamicList, loupanImage,new DynamicNewestItemListener(this));
		listView.setOnLoadMoreListener(new OnLoadMoreListener(this));
		listView.setOnRefreshListener(new OnRefreshListener(this));
		listView.setListAdapter(adapter);
		bottomBar.setOnClickListener(new BackClickListener2(this));

		// The drawing cache is read right after displayImage is called; if it yields a bitmap, a
		// blurred copy replaces the resource background set just before, otherwise that resource
		// background stays.
		ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(loupanImage), headerImage, imageOptions);
		headerImage.setDrawingCacheEnabled(true);
		Bitmap mbitmap = headerImage.getDrawingCache();
		headerImage.setDrawingCacheEnabled(false);
		headerBackground.setBackgroundResource(2131296302);
		if (mbitmap != null) {
			blurHelper = new BitmapBlurHelper(mbitmap);
			blurHelper.blur();
			headerBackground.setBackgroundDrawable(new BitmapDrawable(blurHelper.getBitmap()));
		}
		// The count placeholder is filled with an empty string, so the header shows the format
		// text without a number.
		headerCountText.setText(String.format(getResources().getString(R.string.frm_component_newset_count_s), ""));
		headerTitle.setText(String.format(getResources().getString(R.string.frm_component_newset_s), loupanName));
		headerName.setText(loupanName);
		loupanId = intent.getIntExtra("LoupanId", 0);
		boolean isPublish = intent.getBooleanExtra("IsPublish", false);
		isVip = intent.getBooleanExtra("IsVip", false);
		// With IsPublish set, no page is requested here; the publish screen opens on top instead.
		if (!isPublish) {
			loadDynamics();
		} else {
			PublishConsultantActivity.start(this, loupanId, loupanName);
		}
		// Overrides the VISIBLE set above: only VIP users see the publish button, and INVISIBLE
		// keeps its space in the title bar.
		rightButton.setVisibility(isVip ? View.VISIBLE : View.INVISIBLE);
		rightButton.setOnClickListener(new DynamicNewestPublishClickListener(this));
		// 注册动态发布成功广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("send_dynamic_success");
		// sendSuccessReceiver is a field initialised when the activity is constructed, so it
		// already exists here; it receives the send_dynamic_success action.
		registerReceiver(sendSuccessReceiver, filter);
	}

	/**
	 * Reloads the first page, skipped while a load is in flight or when no estate id was given.
	 * The first call creates the list and shows a wait dialog; later calls clear the existing list
	 * in place before NewestListCallback receives the new page.
	 */
	final void loadDynamics() {
		if (!loading && loupanId != 0) {
			loading = true;
			if (dynamicList == null) {
				waitDialog = UIHelper.show4Wait(this,
						2, "正在加载,请稍候...", true, null);
				dynamicList = new ArrayList<DynamicNewest>();
			} else {
				dynamicList.clear();
			}

			ModelManager.getInstance().getGroupStore().getNewestDynamicsPage(this, new NewestListCallback(this), loupanId);
		}
	}

	/**
	 * Requests the latest dynamics only after the first load, with NewestListRefreshCallback
	 * taking the result.
	 */
	final void loadMore() {
		if (!firstLoad) {
			ModelManager.getInstance().getGroupStore().getLatestDynamics(this, new NewestListRefreshCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 10300 reloads the list whatever the result, and on success passes the returned
		// Datas entry on as this screen's own result. Code 10301 writes the returned content onto
		// the entry at the returned position, defaulting to 0, and redraws the list.
		if (requestCode == 10300) {
			loadDynamics();
			if (resultCode == RESULT_OK && data != null) {
				DynamicNewest newest = (DynamicNewest) data.getSerializableExtra("Datas");
				Intent result = new Intent();
				result.putExtra("Datas", newest);
				setResult(RESULT_OK, result);

			}
		} else if(requestCode == 10301){
			if (resultCode == RESULT_OK && data != null) {
				String comment = data.getStringExtra("content");
				int pos = data.getIntExtra("position", 0);
				if ( dynamicList != null) {
					dynamicList.get(pos).setComment(comment);
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Opens this screen for result with request code 10400, then plays the push-left transition
	 * for that launch. A publisher (the estate's admin or VIP) is also the screen's VIP.
	 */
	public static void start(Activity context, int loupanId, String loupanName,
			String loupanImage, boolean isPublish) {
		Intent lIntent = new Intent(context, DynamicNewestActivity.class);
		lIntent.putExtra("LoupanId", loupanId);
		lIntent.putExtra("LoupanName", loupanName);
		lIntent.putExtra("IsPublish", isPublish);
		lIntent.putExtra("IsVip", isPublish);
		lIntent.putExtra("LoupanImage", loupanImage);
		context.startActivityForResult(lIntent, 10400);
		// 动画展示
		UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
	}

	/**
	 * Builds the sheet rows for the entry held in dynamic. Share is always listed; comment and
	 * delete need VIP or authorship; modify needs VIP. For example, a non-VIP author gets share,
	 * comment and delete, and any other non-VIP user gets only share.
	 */
	final List<HashMap<String, String>> buildOperateItems() {
		List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> shareItem = new HashMap<String, String>();
		shareItem.put("id", "0");
		shareItem.put("name",  getResources().getString(R.string.frm_component_share));
		HashMap<String, String> commentItem = new HashMap<String, String>();
		commentItem.put("id", "1");
		commentItem.put("name", getResources().getString(R.string.frm_component_comment));
		HashMap<String, String> cancelItem = new HashMap<String, String>();
		cancelItem.put("id", "2");
		cancelItem.put("name", getResources().getString(R.string.app_common_delete));
		HashMap<String, String> changeItem = new HashMap<String, String>();
		changeItem.put("id", "3");
		changeItem.put("name",getResources().getString(R.string.frm_group_modify));

		// Stays -1 when there is no current user or its id is not numeric, since the exception is
		// swallowed; the author check then matches only an entry whose user id is -1.
		int userId = -1;
		try {
			userId = Integer.parseInt(ModelManager.getInstance().getAlbumStore().getCurrentUser()
							.getUserID());
		} catch (Exception e) {
		}
		items.add(shareItem);
		if (isVip || dynamic.getUserId() == userId) {
			items.add(commentItem);
		}
		if(isVip || dynamic.getUserId() == userId){
			items.add(cancelItem);
		}
		if (isVip ) {
			items.add(changeItem);
		}
		return items;
	}

	/**
	 * A sheet already registered under "operate" is reused with the items it was built with.
	 * executePendingTransactions flushes queued fragment transactions so isAdded also covers a
	 * show still pending, which keeps the sheet from being shown twice.
	 */
	final void showOperateMenu() {
		ContactActionSheet menu = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("operate");
		if (menu == null) {
			menu = ContactActionSheet.newInstance(this, buildOperateItems(), this);
		}
		getSupportFragmentManager().executePendingTransactions();
		if (!menu.isAdded()) {
			menu.show(getSupportFragmentManager(), "operate");
		}
	}

	View headerView;
	View footerLeft;
	View footerRight;

	/**
	 * Publish choices open the publish screen with 0 for the photo item, 1 for video and 2 for
	 * text; the operate cases 0 to 3 act on the entry held in dynamic.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.footer_left_item:
				DynamicNewestPublishActivity.launch(this, 0, isVip, loupanId, loupanName, 4);
				break;
			case R.id.footer_center_item:
				DynamicNewestPublishActivity.launch(this, 2, isVip, loupanId, loupanName, 4);
				break;
			case R.id.footer_right_item:
				DynamicNewestPublishActivity.launch(this, 1, isVip, loupanId, loupanName, 4);
				break;
			case 0:
				// Entry fields are joined with an empty string, so a null field becomes the text
				// "null".
				UiUtils.submitRequest(this, dynamic.getUserId() + "",
						dynamic.getComment() + "", dynamic.getAddDate() + "");
				break;
			case 1:
				ModelManager.getInstance().getGroupStore().deleteComment(this, new NewestErrorCallback(this), dynamic.getId());
				break;
			case 2:// 删除
				// Deletion only happens through the positive button, handled by
				// DynamicNewestDeleteListener.
				new AlertDialogBuilder(DynamicNewestActivity.this)
						.setMessage(R.string.group_delete_confirm)
						.setTitle(R.string.app_common_tip)
						.setPositiveButton(R.string.app_common_ok,new DynamicNewestDeleteListener(this))
						.setNegativeButton(R.string.app_common_cancel,new DynamicNewestDismissListener(this)).create().show();
				break;
			case 3:// 修改
				DynamicNewestEditActivity.launch(this, dynamic.getComment(),
						dynamic.getId(), dynamic.getLoupanId(),
						selectedPosition);
				break;
			default:
				break;
		}
	}

	/**
	 * Uses view ids as item ids, so a choice reaches the same onClick cases as the footer buttons;
	 * like the item menu, an existing sheet under "operate" is reused.
	 */
	final void showPublishMenu() {
		ContactActionSheet menu = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("operate");
		if (menu == null) {
			List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> item0 = new HashMap<String, String>();
			item0.put("id", R.id.footer_left_item + "");
			item0.put("name", getResources().getString(R.string.frm_component_menu_photo));
			HashMap<String, String> item1 = new HashMap<String, String>();
			item1.put("id", R.id.footer_right_item + "");
			item1.put("name", getResources().getString(R.string.frm_component_menu_video));
			HashMap<String, String> item2 = new HashMap<String, String>();
			item2.put("id", R.id.footer_center_item + "");
			item2.put("name", getResources().getString(R.string.frm_component_menu_text));
			items.add(item0);
			items.add(item1);
			menu = ContactActionSheet.newInstance(this, items, this);
		}
		getSupportFragmentManager().executePendingTransactions();
		if (!menu.isAdded()) {
			menu.show(getSupportFragmentManager(), "operate");
		}
	}

	BroadcastReceiver sendSuccessReceiver = new DynamicNewestSendReceiver(this);

}
