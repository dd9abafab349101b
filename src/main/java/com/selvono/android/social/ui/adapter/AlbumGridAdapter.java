/*
 * Shows albums in a grid where each cell gets its cover loaded asynchronously by the shared image
 * loader, its photo count and its name.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.AlbumEntity;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class AlbumGridAdapter extends ViewBindingArrayAdapter
{

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public AlbumGridAdapter(Context context, Collection<AlbumEntity> items) {
		super(context, R.layout.crossalbumgrid_item);

		this.imageLoader = ImageLoader.getInstance();
		// Loading, an empty URI and a failure all show the same icon. RGB_565 uses 2 bytes per
		// pixel against 4 for ARGB_8888. Covers are cached neither in memory nor on disc, so each
		// bind reloads them.
		this.displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.icon_pic).showImageForEmptyUri(
				R.drawable.icon_pic).showImageOnFail(R.drawable.icon_pic)
			.bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(
				ImageScaleType.EXACTLY).considerExifParams(true).cacheOnDisc(
				false).cacheInMemory(false).build();

		setItems(items);
	}

	@Override
	protected final int[] getViewIds() {
		// The array order sets the indices that bindView uses: 0 is the cover image, 1 the photo
		// count and 2 the album name.
		return new int[] {
			R.id.grid_crossalbum_image, R.id.grid_tv_photosnum,
			R.id.grid_tv_albumname
		};
	}

	@Override
	protected final void bindView(int position, Object item) {
		AlbumEntity album = (AlbumEntity) item;
		String imageUrl = album.getCoverUri();
		ImageView mImageView = getImageView(0);
		if (this.imageLoader != null) {
			this.imageLoader.displayImage(imageUrl, mImageView,
				this.displayOptions);
		}
		// The album name is stored on the image view as its tag.
		getImageView(0).setTag(album.getName());
		// The count is the size of the album's image list as text, so an album with 12 images
		// shows "12".
		getTextView(1).setText(
			new StringBuilder(String.valueOf(album.getImages().size()))
				.toString());
		getTextView(2).setText(album.getName());
	}
}
