/*
 * Previews candidate images full screen, with a select toggle on each page and a cap on how many
 * can be selected. The list arrives as an array in the "datas" extra, along with "position" and
 * "maxImageCount" (default 9). Toggles change the ImageEntity objects in images, while
 * selectedCount and limitReached track the cap. The confirm button and back both return RESULT_OK
 * with the list and a selected count.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.ImagePagerAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;

public class AlbumCreatePreGalleryActivity extends BaseActivity implements OnPageChangeListener, OnClickListener {

	TextView backView;
	ImageView selectIcon;
	Button confirmButton;
	View selectBar;
	TextView countView;
	View topBar;
	View bottomBar;
	MyViewPager pager;
	ArrayList<ImageEntity> images;
	
	String hintText;
	int currentIndex;
	int selectedCount;
	Resources resources;
	int maxCount;
	/**
	 * True once selectedCount reaches maxCount. While it is set, the toggle refuses new selections
	 * and shows a toast.
	 */
	boolean limitReached;
	
	private int returnCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_pre_gallery);
		resources = getResources();
		
		topBar = (View)findViewById(R.id.top_bar);
		bottomBar = (View)findViewById(R.id.bottom_bar);
		pager = (MyViewPager)findViewById(R.id.pager);
		backView = (TextView)findViewById(R.id.text_back);
		selectIcon = (ImageView)findViewById(R.id.img_select);
		backView.setOnClickListener(this);
		selectIcon.setOnClickListener(this);

		confirmButton = (Button)findViewById(R.id.btn_confirm);
		selectBar = findViewById(R.id.layout_select_bar);
		countView = (TextView)findViewById(R.id.select_count_badge);
		confirmButton.setOnClickListener(this);
		
		hintText = resources.getString(R.string.image_gallery_hint);
		
		// The extra is read as an array and each element is cast to ImageEntity, so any other
		// element type throws.
		Object[] datas = (Object[])getIntent().getSerializableExtra("datas");
		currentIndex = getIntent().getIntExtra("position", -1);
		maxCount = getIntent().getIntExtra("maxImageCount", 9);

		images = new ArrayList<ImageEntity>();

		for (Object data : datas) {
			ImageEntity image = (ImageEntity)data;
			images.add(image);

			if (image.isSelected()) {
				selectedCount++;
			}
		}
		
		// Only an exact match sets the flag here. For example, 20 selected with a cap of 20 starts
		// at the limit.
		if (selectedCount == maxCount) {
			limitReached = true;
		}
		updateSelectCount(selectedCount);

		ImagePagerAdapter adapter = new ImagePagerAdapter(this, images, new AlbumCreatePreToggleListener(this));
		
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
		
		// With no "position" extra, the icon is left unset and the pager stays on its first page.
		if (currentIndex != -1) {

			updateSelectIcon(images.get(currentIndex).isSelected());
			pager.setCurrentItem(currentIndex);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:{

			ArrayList<String> selectedPaths = new ArrayList<String>();
			int size = images.size();

			// Counts selections from the entities themselves rather than from selectedCount.
			for (int i = 0; i < size; i++) {
				if (images.get(i).isSelected()) {
					returnCount = returnCount + 1;
				}
			}
			// Reuses the launching intent, so the result also carries the original extras, such as
			// position and maxImageCount.
			Intent intent = getIntent();
			intent.putExtra("imagesPath", selectedPaths);
			intent.putExtra("datas", images);
			intent.putExtra("selectCount", returnCount);
			setResult(RESULT_OK, intent);
			finish();
		}
			break;
			
		case R.id.text_back:
			onBackPressed();
			break;
		case R.id.img_select:
			// Deselecting is always allowed and clears the limit once the count falls below the
			// cap. Selecting works only below the limit: with a cap of 20 and 19 selected, a tap
			// makes 20 and sets the limit, and the next tap on an unselected image only shows the
			// hint.
			boolean isSelected = images.get(currentIndex).isSelected();

			if (isSelected) {
				images.get(currentIndex).setSelected(false);
				updateSelectIcon(images.get(currentIndex).isSelected());

				selectedCount--;
				updateSelectCount(selectedCount);

				if (selectedCount < maxCount) {
					limitReached = false;
				}
			} else {
				if (!limitReached) {
					images.get(currentIndex).setSelected(true);
					selectedCount++;

					if (selectedCount >= maxCount) {
						limitReached = true;
					}
					updateSelectCount(selectedCount);
					updateSelectIcon(images.get(currentIndex).isSelected());

					// Plays the scale animation only on a successful select.
					Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_selected);
					selectIcon.startAnimation(anim);
				} else {
					updateSelectCount(selectedCount);
					Toast.makeText(this, hintText, Toast.LENGTH_SHORT).show();
				}
			}
			
			break;
		}
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	boolean firstSelection = true;

	private void updateSelectIcon(boolean isSelected) {
		if (isSelected) {
			selectIcon.setImageResource(R.drawable.picture_yes);
		} else {
			selectIcon.setImageResource(R.drawable.picture_no_mask);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps currentIndex on the shown page, so the toggle acts on the image the user sees.
		currentIndex = position;
		updateSelectIcon(images.get(position).isSelected());
	}

	/**
	 * Back also returns RESULT_OK with the changed list and selectedCount, so the caller keeps
	 * toggles made here even without confirming.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("datas", images);
		intent.putExtra("selectCount", selectedCount);
		setResult(RESULT_OK, intent);
		
		super.onBackPressed();
	}

	/**
	 * Mirrors the create screen's version: a positive count enables confirm and shows the badge,
	 * zero hides both, and a negative count changes nothing.
	 */
	private void updateSelectCount(int selectCount) {
		if (selectCount > 0) {
			confirmButton.setEnabled(true);
			selectBar.setVisibility(View.VISIBLE);
			countView.setVisibility(View.VISIBLE);
			countView.setText(new StringBuilder().append(selectCount).toString());
		} else if (selectCount == 0) {
			confirmButton.setEnabled(false);
			selectBar.setVisibility(View.GONE);
			countView.setVisibility(View.GONE);
		}
	}

}
