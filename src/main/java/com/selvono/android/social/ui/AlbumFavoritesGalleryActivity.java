/*
 * Pages through a list of favorites images handed over in a static field, with a position counter
 * and a more menu for saving, forwarding or deleting the shown image. launch stores the list in
 * favoritesList and starts this screen for a result with the start position. onCreate then builds
 * FavoritesPagerAdapter over that list, and onPageSelected keeps currentPosition and the counter
 * in step. Save and forward choices from the action sheet come back to onClick with this activity
 * as listener, while the delete confirmation goes to AlbumFavoritesDeleteClickListener.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.ui.adapter.FavoritesPagerAdapter;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.io.File;
import java.util.List;

public class AlbumFavoritesGalleryActivity extends BaseFragmentActivity implements
		OnPageChangeListener, OnClickListener {

	/**
	 * Index of the shown page, read by the counter and by the save and forward actions.
	 */
	int currentPosition;
	
	MyViewPager viewPager;
	FavoritesPagerAdapter adapter;
	/**
	 * Set by launch before the activity starts and cleared in onDestroy once it finishes. onCreate
	 * and updateCounter read it, so it must be non-null whenever this screen is created.
	 */
	public static List<Favorites> favoritesList;
	boolean controlsVisible = true;
	View toolbarView;
	TextView titleView;
	TextView counterView;
	ImageView moreButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_gallery_detail);
		
		// The view with id button_back is kept as titleView and the one with id text_title as
		// counterView; onClick treats the first as the back control.
		titleView = (TextView)findViewById(R.id.button_back);
        moreButton = (ImageView)findViewById(R.id.button_more);
        counterView = (TextView)findViewById(R.id.text_title);
        moreButton.setImageResource(R.drawable.up_more_icon);
        moreButton.setVisibility(View.VISIBLE);
        titleView.setOnClickListener(this);
        moreButton.setOnClickListener(this);
		toolbarView = findViewById(R.id.gallery_toolbar);
		viewPager = (MyViewPager)findViewById(R.id.gallery_viewpager);
		int position = getIntent().getIntExtra("POS", 0);
		adapter = new FavoritesPagerAdapter(this, favoritesList, new AlbumFavoritesToggleCallback(this));
		currentPosition = position;
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// The counter is set before setCurrentItem, so it is correct even without a page-selected
		// event; POS 2 in a list of 10 reads 3/10.
		updateCounter();
		viewPager.setCurrentItem(position);
	}
	
	private void updateCounter() {
		counterView.setText((currentPosition + 1) + "/" + favoritesList.size());
	}
	
	@Override
	protected void onDestroy() {
		// Drops the static reference so the list is not held after this screen goes away; a screen
		// built again, as on a turn of the phone, still reads it.
		if (isFinishing()) {
			favoritesList = null;
		}
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// super finishes the screen, and the reverse slide then plays over the previous one.
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	/***
     * 图片查看器
     *
     * @param context
     * @param images
     * @param position
     */
    public static void launch(Activity context, List<Favorites> images, int position) {
    	// The list travels through the static field rather than the intent and must be set before
    	// startActivityForResult; the answer comes back under request code 10081.
    	Intent intent = new Intent(context, AlbumFavoritesGalleryActivity.class);
		intent.putExtra("POS", position);
		favoritesList = images;
		context.startActivityForResult(intent, 10081);
        UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
    }

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPosition = position;
		updateCounter();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			onBackPressed();
			break;
		case R.id.button_more:
			// Action sheet 8 uses this activity as its listener, so its choices arrive back in
			// this switch.
			ContactActionSheet.showById(AlbumFavoritesGalleryActivity.this, 8, this);
			break;
		case R.id.action_save: case 2131231438:
			// Finds the page view whose tag equals the current position; findViewWithTag returns
			// null if no page carries that tag.
			UIHelper.savePhoto(this, (ImageView)viewPager.findViewWithTag(currentPosition));
            break;
		case R.id.action_forward: case 2131231430:
			// Forwarding uses the disc cache file for the normalized URL of the current favourite
			// and passes its path to PublishActivity.
			File cacheFile = ImageLoader.getInstance().getDiscCache().get(UIHelper.getNormalUrl(favoritesList.get(currentPosition).getImageUrl()));
			PublishActivity.start(this, cacheFile.getAbsolutePath());
            break;
		case R.id.action_favorisk: case 2131230885:
			// Sheet 15 asks for confirmation, and its clicks go to the delete listener built with
			// this activity.
			ContactActionSheet.showById(AlbumFavoritesGalleryActivity.this, 15, new AlbumFavoritesDeleteClickListener(this));
			break;
		}
	}
}
