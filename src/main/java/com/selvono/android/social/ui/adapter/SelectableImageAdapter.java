/*
 * Shows local images in a grid, each with a check box, and enforces a maximum number of picks.
 * bindView loads the image, tags the check box with its position and registers this adapter as its
 * listener. onCheckedChanged then keeps each ImageEntity's selected flag, selectedCount and
 * maxReached in step and reports the count to the owning AlbumLocalPreActivity after every change.
 * setSelectedCount seeds the count for images picked beforehand.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.AlbumLocalPreActivity;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

/**
 * 图片GridView显示适配器
 * 
 */
public final class SelectableImageAdapter extends ViewBindingArrayAdapter
		implements CompoundButton.OnCheckedChangeListener {

	private AlbumLocalPreActivity activity;
	private ImageLoader imageLoader;

	private int maxCount;
	private boolean maxReached;
	private int selectedCount;

	private DisplayImageOptions displayOptions;
	private ImageDisplayListener loadingListener = new ImageDisplayListener();

	public SelectableImageAdapter(AlbumLocalPreActivity activity,
			Collection<ImageEntity> items, int maxCount) {
		super(activity, R.layout.localablum_pre_item);
		this.activity = activity;
		this.maxCount = maxCount;

		this.imageLoader = ImageLoader.getInstance();

		this.displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.icon_pic)
				.showImageForEmptyUri(R.drawable.icon_pic)
				.showImageOnFail(R.drawable.icon_pic)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		setItems(items);

	}

	@Override
	protected final int[] getViewIds() {
		return new int[] { R.id.albumitem_imageview,
				R.id.albumitem_imagecheckbox_imageview };
	}

	@Override
	protected final void bindView(int position, Object item) {
		ImageEntity image = (ImageEntity) item;
		String imageUrl = image.getPath();
		ImageView mImageView = getImageView(0);
		if (this.imageLoader != null) {
			this.imageLoader.displayImage(imageUrl, mImageView,
					this.displayOptions, this.loadingListener);
		}
		CheckBox check = (CheckBox) findView(1);
		// The tag and listener are set before setChecked, so any callback that setChecked fires
		// already finds the right position. Because the entity's flag then matches, the count does
		// not change, but it is reported again.
		check.setTag(position);
		check.setOnCheckedChangeListener(this);
		if (image.isSelected()) {
			check.setChecked(true);
		} else {
			check.setChecked(false);
		}
	}

	/**
	 * 选择框check改变事件
	 * */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		int position = (Integer) buttonView.getTag();
		ImageEntity image = (ImageEntity) this.getItem(position);
		if (isChecked) {
			// At the limit, a new pick is undone. Unchecking re-enters this method, which reports
			// the unchanged count, and then the count is reported again.
			if (this.maxReached && !image.isSelected()) {
				buttonView.setChecked(false);
				this.activity.updateSelectionCount(this.selectedCount);
				return;
			}
			// Only a first pick counts and animates; a repeated checked event for an image that is
			// already selected changes nothing.
			if (!image.isSelected()) {
				Animation animation = AnimationUtils.loadAnimation(
						this.activity, R.anim.magnify);
				buttonView.startAnimation(animation);
				image.setSelected(true);
				this.selectedCount++;
				// With maxCount 3, the third pick sets maxReached, and the branch above undoes any
				// fourth check until an image is unchecked.
				if (this.selectedCount == this.maxCount) {
					this.maxReached = true;
				}
			}
		} else if (!isChecked && image.isSelected()) {
			// Unchecking a selected image frees a slot, so the limit flag is cleared.
			image.setSelected(false);
			this.selectedCount--;
			if (this.maxReached) {
				this.maxReached = false;
			}
		}
		this.activity.updateSelectionCount(this.selectedCount);
	}

	/**
	 * 设置已选中总数
	 * */
	public final void setSelectedCount(int selectedCount) {
		this.selectedCount = selectedCount;
		this.activity.updateSelectionCount(this.selectedCount);
		// maxReached is set only on an exact match; a lower count leaves the flag as it was.
		if (this.selectedCount == this.maxCount) {
			this.maxReached = true;
		}
	}
}
