/*
 * Shows a swipeable pager of photo entries handed in through the launching Intent's "datas" extra,
 * starting at "targetPosition", with a header and footer bar that show the current entry's date,
 * photo index, text and support, comment and forward actions. Every page change goes through
 * onPageSelected, which moves currentPosition, rebinds the bars and hides them, while toggleBars
 * flips them back. When the detail screen reports a deletion, every entry sharing the current
 * dynamic id is dropped and its parent position is recorded in deletedIds. Going back returns the
 * remaining list and the sorted deleted positions as RESULT_OK.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Login;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.ui.adapter.TrendsPagerAdapter;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.base.EllipsizingTextView;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.ReturnTrendsDetail;
import com.selvono.android.social.ui.entity.TrendsGralleryEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 动态相册界面
 *
 */
public class AlbumTrendsGalleryActivity extends BaseFragmentActivity implements
		OnPageChangeListener, View.OnClickListener {
	MyViewPager viewPager;
	EllipsizingTextView contentText;
	ArrayList<TrendsGralleryEntity> entities;
	TrendsPagerAdapter adapter;
	TextView dateText;
	TextView pageCountText;
	View headerView;
	View footerView;
	View supportLayout, commentLayout, forwardLayout;
	ImageView moreButton;
	// list of delete of trends entity parent pos
	ArrayList<Integer> deletedIds;
	/**
	 * True while the header and footer are shown; onPageSelected, toggleBars and
	 * removeCurrentEntity keep it in step with the two views' visibility.
	 */
	boolean barsVisible;
	/**
	 * True when no userId extra is given or it matches the logged-in user; it decides whether the
	 * delete item is offered and whether the more button shows.
	 */
	boolean isOwner; // is my trends?
	TextView supportText;
	Login login;
	TextView backButton;
	int targetPosition;
	/**
	 * Index into entities of the page on screen; every click handler reads the entry at this
	 * index.
	 */
	int currentPosition;
	MessageDialog operateDialog;
	String userId;
	DynamicService dynamicService;
	int parentRefPos;
	Resources resources;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_trends_gallery);
		resources = getResources();
		backButton = (TextView) findViewById(R.id.top_bar_back);
		moreButton = (ImageView) findViewById(R.id.top_bar_action_button);

		dateText = (TextView) findViewById(R.id.message_date);
		pageCountText = (TextView) findViewById(R.id.message_photo_indexno);
		viewPager = (MyViewPager) findViewById(R.id.photoViewPager);
		contentText = (EllipsizingTextView) findViewById(R.id.message_text_content);
		headerView = findViewById(R.id.amins_bar);
		footerView = findViewById(R.id.footer_bar);
		supportLayout = findViewById(R.id.album_trends_bottom_support_layout);
		commentLayout = findViewById(R.id.album_trends_bottom_comment_layout);
		forwardLayout = findViewById(R.id.album_trends_bottom_forward_layout);
		supportText = (TextView) findViewById(R.id.album_trends_bottom_support_text);

		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		supportLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		forwardLayout.setOnClickListener(this);
		dynamicService = ModelManager.getInstance().getGroupStore();
		deletedIds = new ArrayList<Integer>();

		// The positive button carries the cancel label and the negative one the delete label; the
		// trends_more_delete click swaps the message before each show.
		operateDialog = new AlertDialogBuilder(this)
				.setMessage(R.string.delete_dyn_confirm)
				.setPositiveButton(R.string.cancel, new AlbumTrendsDismissListener(this))
				.setNegativeButton(R.string.delete, new AlbumTrendsShareClickListener(this)).create();

		// 获取传来的参数
		Intent intent = getIntent();
		// The cast is unchecked; entities must be non-null and targetPosition must be a valid
		// index, or the get below throws.
		entities = (ArrayList<TrendsGralleryEntity>) intent
				.getSerializableExtra("datas");
		targetPosition = intent.getIntExtra("targetPosition", 0);
		userId = intent.getStringExtra("userId");
		login = ModelManager.getInstance().getAlbumStore().getLogin();
		adapter = new TrendsPagerAdapter(this, entities);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// A missing or empty userId counts as the owner's own gallery.
		if (!TextUtils.isEmpty(userId)) {
			isOwner = userId.equals(login.getUserID());
		} else {
			isOwner = true;
		}
		// The first entry is bound directly, so the bars are filled even when no page-change
		// callback arrives for the starting page.
		TrendsGralleryEntity entity = entities.get(targetPosition);
		setSupportState(entity.isSupport());
		bindEntity(entity);
		
		if(TextUtils.isEmpty(entity.getTextContent())){
			contentText.setVisibility(View.GONE);
		}else{
			FaceParser.getInstance().parsePhiz(contentText, entity.getTextContent());
			contentText.setVisibility(View.VISIBLE);
		}
		currentPosition = targetPosition;
		viewPager.setCurrentItem(targetPosition);
		barsVisible = true;
	}
	
	Callback<Integer> unsupportCallback = new AlbumTrendsCancelSupportCallback(this);
	
	Callback<Integer> supportCallback = new AlbumTrendsAddSupportCallback(this);
	
	Callback<Void> dataCallback = new AlbumTrendsRefreshCallback(this);

	/**
	 * if list has't any entity,so it should be finish the gallery activity.
	 */
	final void removeCurrentEntity() {
		// Entries sharing a dynamic id are photos of one post, so all of them are removed
		// together, not just the page on screen.
		TrendsGralleryEntity currentEntity = entities
				.get(currentPosition);
		int position = currentPosition;

		Iterator<TrendsGralleryEntity> it = entities.iterator();
		while (it.hasNext()) {
			TrendsGralleryEntity entity = it.next();
			if (entity.getDynamicId() == currentEntity.getDynamicId()) {
				it.remove();
			}
		}
		// One parent position is recorded per removed post; onBackPressed sorts and returns the
		// list.
		deletedIds.add(currentEntity.getParentRefPos());
		if (entities.size() == 0) {
			onBackPressed();
		} else {
			adapter.notifyDataSetChanged();
			// With a 1-based image position, position - imagePos + 1 is where the removed post
			// began, which is now the next post's first photo. Example: six entries, the post
			// occupies 3..5 and photo 2 sits at 4. The start is 3 and three entries remain, so 3
			// <= 3 selects index 2, the last photo of the previous post. If the post occupied
			// 1..3, the start is 1 and three remain, so index 1 is selected.
			if (entities.size() <= position
					- currentEntity.getCurrentImagePos() + 1) {
				viewPager
						.setCurrentItem(position
								- currentEntity.getCurrentImagePos());
			} else {
				// onPageSelected is called by hand because the pager may already sit on this index
				// and then report no change, leaving the bars bound to the deleted entry.
				onPageSelected(position
						- currentEntity.getCurrentImagePos() + 1);
				viewPager.setCurrentItem(position
						- currentEntity.getCurrentImagePos() + 1);
			}
			// onPageSelected hides the bars, so they are shown again here after a deletion.
			if (!barsVisible) {
				headerView.setVisibility(View.VISIBLE);
				footerView.setVisibility(View.VISIBLE);
				barsVisible = true;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 10062 is the request code used when the forward layout opens DynamicDetailActivity.
		switch (requestCode) {
		case 10062:
			if (resultCode == Activity.RESULT_OK
					&& data != null) {
				ReturnTrendsDetail dynDetail = (ReturnTrendsDetail) data
						.getSerializableExtra("returnDynDetail");
				if (dynDetail != null) {
					// A deletion removes the post's pages; otherwise only a changed support flag
					// is copied to every entry with the same dynamic id.
					if (dynDetail.isDelete()) {
						removeCurrentEntity();
					} else {
						TrendsGralleryEntity currentEntity = entities
								.get(currentPosition);
						if (dynDetail.isSupport() != currentEntity
								.isSupport()) {
							Iterator<TrendsGralleryEntity> it = entities
									.iterator();
							while (it.hasNext()) {
								TrendsGralleryEntity entity = it.next();
								if (entity.getDynamicId() == currentEntity
										.getDynamicId()) {
									entity.setSupport(dynDetail
											.isSupport());
								}
								setSupportState(dynDetail
										.isSupport());
							}
						}
					}
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.top_bar_back:
			onBackPressed();
			break;
		case R.id.album_trends_bottom_support_layout:// 点赞
			TrendsGralleryEntity trendsEntity = entities
					.get(currentPosition);
			// An entry already supported goes through unsupportCallback, any other through
			// supportCallback; both calls pass currentPosition along with the dynamic id.
			if (trendsEntity.isSupport()) {
				dynamicService.getUnreadCount(this, unsupportCallback,
						trendsEntity.getDynamicId(),
						currentPosition);
			} else {
				trendsEntity.getUserId();
				dynamicService.getDynamicCount(this,
						supportCallback,
						trendsEntity.getDynamicId(),
						currentPosition);
			}

			break;
		case R.id.album_trends_bottom_comment_layout:// 谈论
			TrendsGralleryEntity trendsEntity1 = entities
					.get(currentPosition);
			// Opens the comment screen for the current post, passing its dynamic id and author id,
			// without waiting for a result.
			Intent commentIntent = new Intent(this,
					SimplePublishCommentActivity.class);
			commentIntent.putExtra("dynamicId", trendsEntity1.getDynamicId());
			commentIntent.putExtra("userId", trendsEntity1.getUserId());
			this.startActivity(commentIntent);
			overridePendingTransition(R.anim.reading_photo_up_in,
					R.anim.reading_photo_down_out);
			break;
		case R.id.album_trends_bottom_forward_layout:
			TrendsGralleryEntity trendEntity2 = entities
					.get(currentPosition);
			// The detail screen's ReturnTrendsDetail comes back through onActivityResult with
			// request code 10062.
			Intent intent = new Intent(this, DynamicDetailActivity.class);
			parentRefPos = trendEntity2.getParentRefPos();
			intent.putExtra("dynamicId", trendEntity2.getDynamicId());
			this.startActivityForResult(intent,
					10062);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
		case R.id.top_bar_action_button:{
			// A sheet still registered under "operate" is reused instead of being built again.
			ContactActionSheet sheet = (ContactActionSheet) getSupportFragmentManager()
					.findFragmentByTag("operate");
			if (sheet == null) {
				List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
				String loupanName = entities.get(currentPosition)
						.getLoupanName();
				// loupanName must be non-null; the interest item is offered only when the entry
				// names a project other than the no_relation_loupan text.
				if (!loupanName.equals(getResources().getString(
						R.string.no_relation_loupan))) {
					HashMap<String, String> map1 = new HashMap<String, String>();
					// Item ids are view ids stored as strings; this activity is given to the sheet
					// as listener, and the ids match the trends_more_* cases below.
					map1.put("id", String.valueOf(R.id.trends_more_iknow));
					map1.put("name", resources.getString(R.string.my_interest_project));
					items.add(map1);
				}
				
				if (isOwner) {
					HashMap<String, String> map2 = new HashMap<String, String>();
					map2.put("id", String.valueOf(R.id.trends_more_delete));
					map2.put("name", resources.getString(R.string.delete));
					map2.put("isRed", "true");
					items.add(map2);
				}
				sheet = ContactActionSheet.newInstance(this, items, this);
			}
			// Running pending transactions first lets isAdded see a show committed a moment
			// earlier, so a quick second tap does not add the sheet twice.
			getSupportFragmentManager().executePendingTransactions();
			if (!sheet.isAdded())
				sheet.show(getSupportFragmentManager(), "operate");
			break;
		}
		case R.id.trends_more_iknow: {
			TrendsGralleryEntity trendEntity3 = entities
					.get(currentPosition);
			String loupanName = trendEntity3.getLoupanName();
			if (!loupanName.equals(getResources().getString(
					R.string.no_relation_loupan))) {
				int loupanId = trendEntity3.getLoupanId();
				HouseDetail3Activity.startWithAttention(this, loupanId, false, loupanName);
			}
			break;
		}
		case R.id.trends_more_delete:{
			TrendsGralleryEntity trendEntity3 = entities
					.get(currentPosition);
			// A post with one image asks to delete the whole post; otherwise the message asks
			// about a single photo.
			if(trendEntity3.getImageCount()==1){
				operateDialog.setMessage(R.string.delete_dyn_confirm);
				operateDialog.show();
			}else{
				operateDialog.setMessage(R.string.delete_dyn_photo_confirm);
				operateDialog.show();
			}
			break;
		}
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// A swipe also hides the bars, so the photo is shown without overlay.
		currentPosition = position;
		String curPos = String.valueOf(currentPosition);
		TrendsGralleryEntity entity = entities.get(currentPosition);
		setSupportState(entity.isSupport());
		bindEntity(entity);
		if(TextUtils.isEmpty(entity.getTextContent())){
			contentText.setVisibility(View.GONE);
		}else{
			FaceParser.getInstance().parsePhiz(contentText, entity.getTextContent());
			contentText.setVisibility(View.VISIBLE);
		}
		if (barsVisible) {
			headerView.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
			barsVisible = false;
		}
	}

	/**
	 * For a non-owner with no linked project the action sheet would have no items, so the more
	 * button is hidden in that case.
	 */
	private void bindEntity(TrendsGralleryEntity entity) {
		dateText.setText(
				UIHelper.formatDataTitle(this, entity.getAddDate()));
		if (entity.getImageCount() == 1) {
			pageCountText.setVisibility(View.GONE);
		} else {
			// Shows the index as pos/count, for example 2/5, and only when the post has more than
			// one image.
			pageCountText.setText(entity.getCurrentImagePos() + "/"
					+ entity.getImageCount());
			pageCountText.setVisibility(View.VISIBLE);
		}
		if(!isOwner){
			if(entity.getLoupanName().equals(getResources().getString(R.string.no_relation_loupan))){
				moreButton.setVisibility(View.GONE);
			}else{
				moreButton.setVisibility(View.VISIBLE);
			}
		}else{
			moreButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The label names the action a tap will perform: cancel_support when the entry is already
	 * supported, support otherwise.
	 */
	final void setSupportState(boolean support) {
		if (support) {
			supportText.setText(R.string.cancel_support);
		} else {
			supportText.setText(R.string.support);
		}
	}

	/**
	 * toggle top bar and the bottom bar display.
	 */
	public final void toggleBars() {
		if (barsVisible) {
			headerView.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
			barsVisible = false;
		} else {
			headerView.setVisibility(View.VISIBLE);
			footerView.setVisibility(View.VISIBLE);
			barsVisible = true;
		}
	}

	@Override
	public void onBackPressed() {
		// Does not call super; it finishes with the updated list and the ascending deleted
		// positions so the caller can drop them in order.
		Intent intent = new Intent();
		intent.putExtra("datas", entities);
		Collections.sort(deletedIds);
		intent.putExtra("deleteIdList", deletedIds);
		setResult(Activity.RESULT_OK, intent);
		finish();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// On API 11 and above the superclass is skipped, so no view or fragment state is written
		// to the bundle.
		if (Build.VERSION.SDK_INT < 11) {
			super.onSaveInstanceState(outState); 
		}
	}

}
