/*
 * Pages through a list of image paths with a circle indicator under the pager. The paths and start
 * index come from the "datas" and "position" intent extras, which startWithPosition fills.
 * onCreate builds the adapter over the paths, binds the indicator to the pager and jumps to the
 * requested page.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.widget.CirclePageIndicator;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 朋友圈图片预览器
 */
public class AlbumCircleActivity extends BaseFragmentActivity implements OnClickListener {
	
	MyViewPager pager;
	int count;
	int position;

	CirclePageIndicator indicator;
	View rootView;
	ArrayList<String> imagePaths;

	PhotoViewAttacher.OnViewTapListener tapListener = new AlbumCircleTapListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_circle);

		pager = (MyViewPager) findViewById(R.id.pager);
		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		rootView = findViewById(android.R.id.content);

		// The activity must be started with the "datas" list; if it is absent, the size() call
		// below throws.
		imagePaths = getIntent().getStringArrayListExtra("datas");
		// A missing "position" gives 0.
		position = getIntent().getIntExtra("position", 0);

		count = imagePaths.size();

		AlbumCirclePagerAdapter adapter = new AlbumCirclePagerAdapter(this, imagePaths);
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
		// Makes the indicator redraw its dots for the adapter's page count.
		indicator.notifyDataSetChanged();

		// A position of -1 skips the jump, so the pager stays on its first page.
		if (position != -1) {
			pager.setCurrentItem(position);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_title:
			onBackPressed();
			break;
		}
	}
	
	/**
	 * 图片集快速浏览
	 */
	public static void startWithPosition(Activity activity,
			ArrayList<String> datas, int position) {
		// Unlike the chat gallery, this screen passes its data through intent extras, so each
		// launch carries its own list.
		Intent intent = new Intent(activity, AlbumCircleActivity.class);
		intent.putStringArrayListExtra("datas", datas);
		intent.putExtra("position", position);
		
		activity.startActivity(intent);
	}

}
