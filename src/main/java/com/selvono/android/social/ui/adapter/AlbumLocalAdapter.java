/*
 * Backs a grid of local images with one check box per cell, letting the user mark up to maxCount
 * images. bindItemView loads each picture through the shared image loader and mirrors the entity's
 * selected flag onto the check box. Within this class, onCheckedChanged is the only place that
 * changes selection state: it keeps selectedCount and maxReached in step with the entities and
 * pushes the count to the owning activity after each change. The selection lives on the
 * ImageEntity objects themselves, so it survives cell recycling.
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
import com.selvono.android.social.ui.widget.ViewHolderAdapter;

import java.util.Collection;

/**
 * 
 * @Description 相册浏览页适配器
 */
public final class AlbumLocalAdapter extends ViewHolderAdapter implements CompoundButton.OnCheckedChangeListener {

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private ImageDisplayListener loadingListener = new ImageDisplayListener();

    /**
     * Set once selectedCount reaches maxCount and cleared on any deselection; while it is set,
     * checking an unselected image is reverted.
     */
    private boolean maxReached;
    private int selectedCount;

    private int maxCount;
    private AlbumLocalPreActivity activity;

    public AlbumLocalAdapter(AlbumLocalPreActivity activity, Collection<ImageEntity> images) {
        super(activity, R.layout.activity_localalbumchooseitem);

        this.activity = activity;

        // Selection cap: after the 100th image is checked, maxReached becomes true and a 101st
        // check bounces back.
        maxCount = 100;

        imageLoader = ImageLoader.getInstance();
        // Decodes in RGB_565 and honours EXIF orientation, with the same placeholder for loading,
        // an empty path and failure.
        displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.app_pic_normal)
                .showImageForEmptyUri(R.drawable.app_pic_normal).showImageOnFail(R.drawable.app_pic_normal)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();

        setItems(images);
    }

    @Override
    protected final void bindItemView(int position, Object item) {
        ImageEntity entity = (ImageEntity) item;
        String path = entity.getPath();

        ImageView imageView = getImageView(0);
        if (imageLoader != null) {
            imageLoader.displayImage(path, imageView, displayOptions, loadingListener);
        }

        CheckBox selcetChceckbox = (CheckBox) getChildView(1);
        // The tag must be set before the setChecked calls below, because the listener reads the
        // adapter position from it; otherwise a recycled box would resolve to its old item.
        selcetChceckbox.setTag(position);
        selcetChceckbox.setOnCheckedChangeListener(this);

        // setChecked fires onCheckedChanged only when the state actually changes, and the new
        // state matches entity.isSelected(), so the handler takes no counting branch and only
        // reports the unchanged count.
        if (entity.isSelected()) {
            selcetChceckbox.setChecked(true);
        } else {
            selcetChceckbox.setChecked(false);

        }
    }

    @Override
    protected final int[] getViewIds() {
        return new int[] {
                2131230802, R.id.selcetChceckbox
        };
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position comes from the tag set in bindItemView.
        ImageEntity entity = (ImageEntity) getItem((Integer) buttonView.getTag());
        if (isChecked) {
            // Unchecking re-enters onCheckedChanged with false. The entity is unselected, so the
            // count stays, and both that nested call and this branch report selectedCount.
            if (maxReached && !entity.isSelected()) {
                buttonView.setChecked(false);
                activity.updateSelectionCount(selectedCount);
                return;
            }
            if (!entity.isSelected()) {
                Animation checkedAnim = AnimationUtils.loadAnimation(activity, R.anim.checkboxanim);
                buttonView.startAnimation(checkedAnim);
                entity.setSelected(true);
                ++selectedCount;
                // An equality test is enough because a check is refused whenever maxReached is
                // set, so the count steps by one and never skips past the cap.
                if (selectedCount == maxCount) {
                    maxReached = true;
                }
            }
        } else if (entity.isSelected()) {

            entity.setSelected(false);
            --selectedCount;
            // Any deselection drops the count below the cap, so the flag is cleared and further
            // checks are allowed again.
            if (maxReached) {
                maxReached = false;
            }
        }

        activity.updateSelectionCount(selectedCount);
    }
}
