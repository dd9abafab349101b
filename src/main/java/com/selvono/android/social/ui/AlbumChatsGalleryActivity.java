/*
 * Shows a list of chat images in a swipeable pager, with a "current/total" counter and a menu
 * button. The list, start index and save flag arrive through static fields, which the two start
 * methods set before launching. onCreate builds the adapter over chatList and jumps to
 * startPosition. Page changes keep currentIndex and the counter in step, and the first change
 * hides the hint view. The menu is an action sheet whose item ids come back into onClick: one item
 * saves the shown page's bitmap asynchronously, and the other sends the current entry to the
 * circle store's addFavorite.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.adapter.ChatImagePagerAdapter;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 聊天图片预览界面
 */
public class AlbumChatsGalleryActivity extends BaseFragmentActivity implements OnPageChangeListener, OnClickListener {

	/**
	 * The list and flags reach this screen through these static fields, not through the intent.
	 * The start methods set them before launching, and onDestroy clears them once the screen
	 * finishes.
	 */
	public static ArrayList<ChatEntity> chatList;// 数据源
	/**
	 * Index of the page shown first; onCreate copies it into currentIndex and passes it to the
	 * pager.
	 */
	public static int startPosition;// 初始位置
	/**
	 * When true, onClick leaves the second entry (btn_item_two) out of the action sheet. Only
	 * startWithoutSave sets it, and onDestroy sets it back to false when the screen finishes.
	 */
	public static boolean saveHidden;// 是否隐藏保存操作

	TextView titleView;
	TextView counterView;
	ImageView operateButton;
	MyViewPager pager;
	ChatImagePagerAdapter adapter;
	View hintView;

	/**
	 * Set only after the initial setCurrentItem, so any page-selected event from that jump does
	 * not hide the hint; the first later selection does.
	 */
	boolean firstLoad;
	/**
	 * Tracks the page on screen; btn_item_two reads it to pick the entry from chatList.
	 */
	int currentIndex;
	Resources resources;

	Callback<Uri> saveCallback = new AlbumChatsSaveCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);

		resources = getResources();

		titleView = (TextView) findViewById(R.id.text_title);
		counterView = (TextView) findViewById(R.id.text_counter);
		operateButton = (ImageView) findViewById(R.id.img_operate);
		pager = (MyViewPager) findViewById(R.id.pager);

		hintView = findViewById(R.id.view_first_hint);

		operateButton.setImageResource(R.drawable.selector_gallery_save);
		operateButton.setVisibility(View.VISIBLE);
		operateButton.setOnClickListener(this);
		titleView.setOnClickListener(this);

		adapter = new ChatImagePagerAdapter(this, chatList, new AlbumChatsToggleListener(this));
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);

		updateCounter();
		currentIndex = startPosition;
		pager.setCurrentItem(startPosition);
		firstLoad = true;
	}

	/**
	 * Shows a one-based position over the list size, so index 2 in a list of 5 gives "3/5". Needs
	 * chatList to be set.
	 */
	private void updateCounter() {
		counterView.setText(new StringBuilder().append(currentIndex + 1).append("/").append(chatList.size()).toString());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_title:// 标题点击
			onBackPressed();
			break;
		case R.id.img_operate:// 弹出操作菜单
			// Looks up a sheet already attached under the tag "operate", so repeated taps reuse it
			// instead of building a new one.
			ContactActionSheet actionSheet = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag(
					"operate");

			if (actionSheet == null) {
				// Each menu entry is a map with an "id" (a view id as a string) and a "name" (its
				// label). These ids are the btn_item_one and btn_item_two cases that onClick
				// handles further down.
				List<HashMap<String, String>> moreImagesItems = new ArrayList<HashMap<String, String>>();

				HashMap<String, String> accountSettingItem = new HashMap<String, String>();
				accountSettingItem.put("id", String.valueOf(R.id.btn_item_one));
				accountSettingItem.put("name", resources.getString(R.string.share_to_friends));
				moreImagesItems.add(accountSettingItem);

				if (!saveHidden) {
					HashMap<String, String> logoutItem = new HashMap<String, String>();
					logoutItem.put("id", String.valueOf(R.id.btn_item_two));
					logoutItem.put("name", resources.getString(R.string.save_image));
					moreImagesItems.add(logoutItem);
				}

				actionSheet = ContactActionSheet.newInstance(this, moreImagesItems, this);
			}
			// Runs queued fragment transactions first, so isAdded sees a show from an earlier tap
			// that is still pending and the sheet is not shown twice.
			getSupportFragmentManager().executePendingTransactions();
			if (!actionSheet.isAdded()) {
				actionSheet.show(getSupportFragmentManager(), "operate");
			}
			break;
		case R.id.btn_item_one:
			// Takes the PhotoView from the page the pager currently shows. The cast below expects
			// its image to be held as a BitmapDrawable.
			PhotoView photoView = (PhotoView) pager.getShownPage().findViewById(R.id.pv_chat_photo);
			photoView.setDrawingCacheEnabled(true);
			Bitmap bitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
			photoView.setDrawingCacheEnabled(false);
			// The save runs asynchronously and reports its Uri result to saveCallback.
			AppUtils2.saveBitmapAsync(this, saveCallback, bitmap, this);
			break;
		case R.id.btn_item_two:
			// Uses the entry under the current page; its uid, message info and chat send time go
			// to addFavorite, and AlbumChatsToastCallback receives the outcome.
			ChatEntity entity = chatList.get(currentIndex);
			ModelManager.getInstance().getCircleStore()
					.addFavorite(this, new AlbumChatsToastCallback(this), entity.getUid(), entity.getMessageInfo(), entity.getChat().getSendTime());
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the statics so the next launch does not inherit this one's list or its
		// hidden-save flag; a screen built again, as on a turn of the phone, still reads them.
		if (isFinishing()) {
			chatList = null;
			startPosition = 0;
			saveHidden = false;
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentIndex = position;
		updateCounter();

		if (firstLoad) {
			hintView.setVisibility(View.GONE);
			firstLoad = false;
		}
	}

	/**
	 * 聊天图片预览（带保存功能）
	 * @param activity  上下文对象
	 * @param list      数据源
	 * @param position  初始位置
	 */
	public static void startWithPosition(Activity activity, ArrayList<ChatEntity> list, int position) {
		// The intent carries no extras; the list and index go through the statics, which onCreate
		// reads.
		Intent intent = new Intent(activity, AlbumChatsGalleryActivity.class);
		chatList = list;
		startPosition = position;

		activity.startActivity(intent);
	}

	/**
	 * 聊天图片预览（不带保存功能）
	 * @param activity 上下文对象
	 * @param list     数据源
	 */
	public static void startWithoutSave(Activity activity, ArrayList<ChatEntity> list) {
		// Always opens at the first image and sets saveHidden, so the menu shows only the first
		// entry.
		Intent intent = new Intent(activity, AlbumChatsGalleryActivity.class);
		chatList = list;
		startPosition = 0;
		saveHidden = true;

		activity.startActivity(intent);
	}
}
