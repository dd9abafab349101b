/*
 * Shows a list of image URLs as a swipeable full-screen pager with a page counter in the title and
 * a back button. start() copies the caller's URLs into the static imageUrls list and launches the
 * screen with the start index and the isXQ flag. onCreate reads those extras, picks one of two
 * pager adapters over that same list and opens the start page. Because the list is static, each
 * start() replaces whatever an earlier gallery showed. onSaveInstanceState writes the list into
 * the Bundle so a recreated screen can refill it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.PhotoPagerAdapter2;
import com.selvono.android.social.ui.adapter.PhotoPagerAdapter3;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class EsfRealGalleryActivity extends BaseActivity implements
        OnPageChangeListener, OnClickListener {
	MyViewPager viewPager;
	PagerAdapter pagerAdapter;
	DelayedFlag delayHelper;
	 

    int currentIndex;
    boolean hasLoaded;
    Resources resources;


    TextView backButton;
    TextView pageCountView;
    View contentView;
    
    /**
     * Filled by start() before the Intent is sent, since only the index and flag travel as extras;
     * the adapter is handed this same list object.
     */
    private static List<String> imageUrls = new ArrayList<String>();
	private boolean isXQ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Refill only when the static list has come back empty, as after the process was
		// recreated; a list already filled by start() is left as is.
		if (savedInstanceState != null && imageUrls.isEmpty()) {
			ArrayList<String> savedUrls = savedInstanceState.getStringArrayList("imageUrls");
			if (savedUrls != null) {
				imageUrls.addAll(savedUrls);
			}
		}
		setContentView(R.layout.act_esf_real_gallery);
		resources = getResources();
		 
		backButton = (TextView) findViewById(R.id.text_back);
		pageCountView = (TextView) findViewById(R.id.text_title);
		viewPager = (MyViewPager) findViewById(R.id.viewPager);
		contentView = findViewById(R.id.content);
		backButton.setOnClickListener(this);
 
		hasLoaded = true;
		delayHelper = new DelayedFlag();

		Intent intent = getIntent();
		currentIndex = intent.getIntExtra("imageIndex", 0);
		isXQ = intent.getBooleanExtra("isXQ", false);
		// The title is set by hand here because the page change listener is registered only after
		// setCurrentItem below.
		updatePageText();

		if (isXQ) {
			pagerAdapter = new PhotoPagerAdapter3(this, imageUrls,
					new GalleryBarToggleListener(this));
		} else {
			pagerAdapter = new PhotoPagerAdapter2(this, imageUrls,
					new GalleryToggleListener(this));
		}

		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentIndex);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList("imageUrls", new ArrayList<String>(imageUrls));
	}

	public static void start(Activity activity, List<String> urls, int index,
			boolean isXQ) {
		// A null or empty list launches nothing, so the gallery is never opened with a zero-item
		// pager.
		if (urls == null || urls.size() <= 0)
			return;
		Intent intent = new Intent(activity, EsfRealGalleryActivity.class);
		imageUrls.clear();
		imageUrls.addAll(urls);
		intent.putExtra("imageIndex", index);
		intent.putExtra("isXQ", isXQ);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// The delay helper is restarted on every selection, before the index and the title move to
		// the new page.
		delayHelper.startPendingDelayed(100);
		currentIndex = arg0;

		updatePageText();
	}

	private void updatePageText() {
		// Shows the 1-based page over the total, e.g. index 2 with 5 URLs gives "3/5".
		pageCountView.setText(new StringBuilder(String
				.valueOf(currentIndex + 1)).append("/")
				.append(imageUrls.size()).toString());
	}

	@Override
	public void onClick(View v) {
		int viewid = v.getId();
		switch (viewid) {
		case R.id.text_back:
			this.onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

}
