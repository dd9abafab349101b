/*
 * Lets the user page through the pictures chosen for a post and take one out. The incoming strip
 * is filtered into selectedImages, which the pager adapter shows. currentPosition follows the
 * pager so the title counter reads position plus one over the list size. Whatever is left in
 * selectedImages is returned on back, whether the title's back button or the system key is used.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.LabelImagePagerAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.LabelImage;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

import java.util.ArrayList;

/**
 * Pages through the pictures picked for a post ("datas", from "position"); one can be taken out.
 * Going back hands the pictures left to the caller under "datas".
 */
public class AlbumSelectedGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	ViewPager viewPager;
	TextView counterView;
	Dialog dialog;
	ArrayList<LabelImage> selectedImages;
	int currentPosition;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_albums_selected_gallery);
		selectedImages = new ArrayList<LabelImage>();
		// The form hands its whole strip; its add tile (tagged "add") is no picture.
		for (LabelImage image : (ArrayList<LabelImage>) getIntent().getSerializableExtra("datas")) {
			// Entries with a non-null tag are skipped, so only real pictures reach the pager and
			// the returned list.
			if (image.getTag() == null)
				selectedImages.add(image);
		}
		// The position indexes the filtered list; for example, position 2 of three pictures shows
		// 3/3 in the title.
		currentPosition = getIntent().getIntExtra("position", 0);
		viewPager = (ViewPager) findViewById(R.id.pager);
		counterView = (TextView) findViewById(R.id.title_text);
		findViewById(R.id.title_left_btn).setOnClickListener(this);
		findViewById(R.id.title_right_btn).setOnClickListener(this);
		viewPager.setAdapter(new LabelImagePagerAdapter(this, this, selectedImages));
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(currentPosition);
		counterView.setText((currentPosition + 1) + "/" + selectedImages.size());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_btn:
			onBackPressed();
			break;
		case R.id.title_right_btn:
			// Delete sits on the negative button and Cancel on the positive one. Each listener
			// gets this activity, so it can reach currentPosition and selectedImages.
			dialog = new AlertDialogBuilder(this).setTitle(R.string.dialog_title_confirm)
					.setNegativeButton(R.string.delete, new AlbumSelectedGalleryDeleteListener(this))
					.setPositiveButton(R.string.cancel, new AlbumSelectedGalleryDismissListener(this)).create();
			dialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Kept in a package-visible field for helpers built with this activity. The counter uses
		// the current list size, so page 0 of 4 reads 1/4.
		currentPosition = position;
		counterView.setText((currentPosition + 1) + "/" + selectedImages.size());
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		// The result is set before super.onBackPressed finishes the activity; a result set after
		// finishing would not reach the caller.
		data.putExtra("datas", selectedImages);
		setResult(RESULT_OK, data);
		super.onBackPressed();
	}
}
