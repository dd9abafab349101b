/*
 * Backs a list of albums, each row showing the album's name, creation time, picture count and a
 * grid of up to six thumbnails loaded through the shared image loader. The album's total size
 * chooses the grid layout, and getSmallImageUrls supplies the thumbnail URLs. Each row's open and
 * delete areas get listeners that hold this adapter and the row position; they read the
 * package-visible albums list, progress dialog and provider directly, and the delete callback
 * removes entries from the list passed to the constructor, which is held by reference. The second
 * constructor differs in its placeholder images, its lack of a fade-in displayer, and showing the
 * delete button.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.selvono.android.social.model.entity.ChatAlbum2;
import com.selvono.android.social.model.entity.ChatAlbumImage;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;

public final class AlbumListAdapter extends BaseAdapter {
	/**
	 * Used to inflate rows, as the context for delete requests and as the target of failure
	 * toasts.
	 */
	Activity activity;
	/**
	 * Shared with AlbumOpenListener, AlbumDeleteListener and AlbumDeleteCallback, which all index
	 * into it by row position.
	 */
	ArrayList<ChatAlbum2> albums;
	/**
	 * Performs album deletes for AlbumDeleteListener; it is built from the application context
	 * rather than the activity.
	 */
	CaptchaProvider albumProvider;
	/**
	 * Set only by the three-argument constructor; getView shows or hides each row's delete button
	 * from it.
	 */
	private boolean showDeleteButton = false;
	private DisplayImageOptions displayOptions;
	/**
	 * Created in each constructor through LoadingDialog.showWithMessage; the delete listener shows
	 * it and the callback dismisses it on either outcome.
	 */
	Dialog deleteDialog;
	private ImageLoader imageLoader;

	public AlbumListAdapter(Activity activity,
			ArrayList<ChatAlbum2> albums) {
		this.activity = activity;
		this.albums = albums;
		this.imageLoader = ImageLoader.getInstance();
		// Enables memory and disk caching, RGB_565 bitmaps (two bytes per pixel instead of four),
		// EXIF-aware orientation, exact scaling and a 100 ms fade-in.
		this.displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(2130838862)
				.showImageOnFail(2130838862)
				.showImageOnLoading(2130837579)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(100)).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).build();
		this.deleteDialog = LoadingDialog.showWithMessage(activity, "\u6B63\u5220\u9664\u4E2D...");
		this.albumProvider = new CaptchaProvider(activity.getApplicationContext());
	}

	/**
	 * The byte argument's value is never read; calling this overload with any byte selects the
	 * variant with the delete button.
	 */
	public AlbumListAdapter(Activity activity,
			ArrayList<ChatAlbum2> albums, byte withDeleteButton) {
		this.activity = activity;
		this.albums = albums;
		this.imageLoader = ImageLoader.getInstance();
		// Uses one placeholder for the empty, failed and loading states and sets no fade-in
		// displayer.
		this.displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(2130838516)
				.showImageOnFail(2130838516)
				.showImageOnLoading(2130838516)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).cacheInMemory().cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY).build();
		this.deleteDialog = LoadingDialog.showWithMessage(activity, "\u6B63\u5220\u9664\u4E2D...");
		this.albumProvider = new CaptchaProvider(activity.getApplicationContext());
		this.showDeleteButton = true;
	}

	// Remote images are converted to their small-size URLs; other entries become null
	private static ArrayList<String> getSmallImageUrls(
			ArrayList<ChatAlbumImage> images) {
		// Example: a list whose URLs are one beginning with https and one local file path gives a
		// two-entry result of a small-size URL and null.
		ArrayList<String> smallUrls = new ArrayList<String>();
		int i = 0;
		// The result has the input's length, so its indices match getImageList()'s.
		while (i < images.size()) {
			// The prefix test accepts both http and https URLs; a null entry is later shown by the
			// loader as its empty-URI placeholder.
			String imageUrl = images.get(i).getImageUrl();
			if (imageUrl.startsWith("http"))
				smallUrls.add(UIHelper.getSmallUrl(imageUrl, false));
			else
				smallUrls.add(null);
			i += 1;
		}
		return smallUrls;
	}

	public final int getCount() {
		return this.albums.size();
	}

	public final Object getItem(int position) {
		return this.albums.get(position);
	}

	/**
	 * Row ids are just positions, so after a delete the same id refers to the album that moved
	 * into that slot.
	 */
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Binds one album row: a recycled view reuses the holder stored in its tag, otherwise the
	 * layout is inflated and every child is looked up once. Text, listeners and grid visibility
	 * are then reset on every call, because a recycled row may still show another album's state.
	 */
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		AlbumViewHolder holder;
		if (convertView == null) {
			holder = new AlbumViewHolder(this);
			convertView = this.activity.getLayoutInflater().inflate(
					2130903360, null);
			// Three rows and six image slots are cached; the switch below decides which of them
			// are visible for the album's picture count.
			holder.row1 = ((LinearLayout) convertView
					.findViewById(2131232858));
			holder.row2 = ((LinearLayout) convertView
					.findViewById(2131232861));
			holder.row3 = ((LinearLayout) convertView
					.findViewById(2131232864));
			holder.image1 = ((ImageView) convertView
					.findViewById(2131232859));
			holder.image2 = ((ImageView) convertView
					.findViewById(2131232862));
			holder.image3 = ((ImageView) convertView
					.findViewById(2131232860));
			holder.image4 = ((ImageView) convertView
					.findViewById(2131232863));
			holder.image5 = ((ImageView) convertView
					.findViewById(2131232865));
			holder.image6 = ((ImageView) convertView
					.findViewById(2131232866));
			holder.titleText = ((TextView) convertView
					.findViewById(2131232853));
			holder.timeText = ((TextView) convertView
					.findViewById(2131232854));
			holder.countText = ((TextView) convertView
					.findViewById(2131232855));
			holder.photoArea = ((LinearLayout) convertView
					.findViewById(2131232857));
			holder.emptyView = ((LinearLayout) convertView
					.findViewById(2131232867));
			holder.openArea = ((TextView) convertView
					.findViewById(2131232852));
			holder.deleteArea = ((TextView) convertView
					.findViewById(2131232851));
			holder.deleteButton = ((TextView) convertView
					.findViewById(2131232856));
			// Storing the holder as the tag lets the else branch skip all findViewById lookups for
			// recycled rows.
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}
		if (this.showDeleteButton)
			holder.deleteButton.setVisibility(View.VISIBLE);
		else
			holder.deleteButton.setVisibility(View.GONE);
		// The count is turned into text first; passing the int straight to setText would be taken
		// as a string resource id.
		holder.countText.setText(new StringBuilder()
				.append(this.albums.get(position).getTotalSize())
				.toString());
		holder.titleText.setText(this.albums.get(position)
				.getAlbumName());
		holder.timeText.setText(this.albums.get(position)
				.getCreateTime());
		// New listeners are made on each bind so they capture this row's current position; a
		// recycled view would otherwise act on the album it showed before.
		holder.openArea.setOnClickListener(new AlbumOpenListener(this, position));
		holder.deleteArea.setOnClickListener(new AlbumDeleteListener(this, position));
		// Reset before the switch; each case sets it again for its own layout.
		holder.emptyView.setVisibility(View.GONE);

		// The picture count, not the image list's length, picks the layout: 0 shows the empty
		// view, 1 to 5 show that many slots, and anything else, including a negative count, shows
		// all six.
		switch (this.albums.get(position).getTotalSize()) {
		case 0:
			holder.emptyView.setVisibility(View.VISIBLE);
			holder.photoArea.setVisibility(View.GONE);
			break;
		case 1: {
			holder.emptyView.setVisibility(View.GONE);
			holder.photoArea.setVisibility(View.VISIBLE);
			holder.row1.setVisibility(View.VISIBLE);
			holder.row2.setVisibility(View.GONE);
			holder.row3.setVisibility(View.GONE);
			holder.image1.setVisibility(View.VISIBLE);
			holder.image2.setVisibility(View.GONE);
			holder.image3.setVisibility(View.GONE);
			holder.image4.setVisibility(View.GONE);
			holder.image5.setVisibility(View.GONE);
			holder.image6.setVisibility(View.GONE);

			// The image list must have at least one entry here, or get(0) throws.
			ChatAlbumImage firstImage = (ChatAlbumImage) this.albums
					.get(position).getImageList().get(0);
			String imageUrl = firstImage.getImageUrl();
			// Here contains("http") is tested instead of getSmallImageUrls' prefix test, and a
			// non-remote URL is passed to the loader unchanged rather than replaced by null.
			if (imageUrl.contains("http"))
				imageUrl = UIHelper.getSmallUrl(imageUrl, false);
			this.imageLoader.displayImage(imageUrl,
					holder.image1, this.displayOptions);
			break;
		}
		case 2: {
			holder.emptyView.setVisibility(View.GONE);
			holder.photoArea.setVisibility(View.VISIBLE);
			holder.row1.setVisibility(View.VISIBLE);
			holder.row2.setVisibility(View.VISIBLE);
			holder.row3.setVisibility(View.GONE);
			holder.image1.setVisibility(View.VISIBLE);
			holder.image2.setVisibility(View.VISIBLE);
			holder.image3.setVisibility(View.GONE);
			holder.image4.setVisibility(View.GONE);
			holder.image5.setVisibility(View.GONE);
			holder.image6.setVisibility(View.GONE);

			ArrayList<String> urls = getSmallImageUrls(this.albums
					.get(position).getImageList());
			ArrayList imageViews = new ArrayList();
			imageViews.add(holder.image1);
			imageViews.add(holder.image2);
			int j = 0;
			while (j < imageViews.size()) {
				// When the image list is shorter than the count, missing slots get a null URL and
				// show the empty-URI placeholder; images beyond the visible slots are not loaded.
				String url = j < urls.size() ? urls.get(j) : null;
				this.imageLoader.displayImage(url,
						(ImageView) imageViews.get(j), this.displayOptions);
				j += 1;
			}
			break;
		}
		// Three pictures use image1, image2 and image4 with image3 hidden, so the third URL goes
		// to image4.
		case 3: {
			holder.emptyView.setVisibility(View.GONE);
			holder.photoArea.setVisibility(View.VISIBLE);
			holder.row1.setVisibility(View.VISIBLE);
			holder.row2.setVisibility(View.VISIBLE);
			holder.row3.setVisibility(View.GONE);
			holder.image1.setVisibility(View.VISIBLE);
			holder.image2.setVisibility(View.VISIBLE);
			holder.image3.setVisibility(View.GONE);
			holder.image4.setVisibility(View.VISIBLE);
			holder.image5.setVisibility(View.GONE);
			holder.image6.setVisibility(View.GONE);

			ArrayList<String> urls = getSmallImageUrls(this.albums
					.get(position).getImageList());
			ArrayList imageViews = new ArrayList();
			imageViews.add(holder.image1);
			imageViews.add(holder.image2);
			imageViews.add(holder.image4);
			int j = 0;
			while (j < imageViews.size()) {
				String url = j < urls.size() ? urls.get(j) : null;
				this.imageLoader.displayImage(url,
						(ImageView) imageViews.get(j), this.displayOptions);
				j += 1;
			}
			break;
		}
		// Four pictures fill image1 through image4 while row3 stays hidden.
		case 4: {
			holder.emptyView.setVisibility(View.GONE);
			holder.photoArea.setVisibility(View.VISIBLE);
			holder.row1.setVisibility(View.VISIBLE);
			holder.row2.setVisibility(View.VISIBLE);
			holder.row3.setVisibility(View.GONE);
			holder.image1.setVisibility(View.VISIBLE);
			holder.image2.setVisibility(View.VISIBLE);
			holder.image3.setVisibility(View.VISIBLE);
			holder.image4.setVisibility(View.VISIBLE);
			holder.image5.setVisibility(View.GONE);
			holder.image6.setVisibility(View.GONE);

			ArrayList<String> urls = getSmallImageUrls(this.albums
					.get(position).getImageList());
			ArrayList imageViews = new ArrayList();
			imageViews.add(holder.image1);
			imageViews.add(holder.image2);
			imageViews.add(holder.image3);
			imageViews.add(holder.image4);
			int j = 0;
			while (j < imageViews.size()) {
				String url = j < urls.size() ? urls.get(j) : null;
				this.imageLoader.displayImage(url,
						(ImageView) imageViews.get(j), this.displayOptions);
				j += 1;
			}
			break;
		}
		// Five pictures show all three rows and hide only image6.
		case 5: {
			holder.emptyView.setVisibility(View.GONE);
			holder.photoArea.setVisibility(View.VISIBLE);
			holder.row1.setVisibility(View.VISIBLE);
			holder.row2.setVisibility(View.VISIBLE);
			holder.row3.setVisibility(View.VISIBLE);
			holder.image1.setVisibility(View.VISIBLE);
			holder.image2.setVisibility(View.VISIBLE);
			holder.image3.setVisibility(View.VISIBLE);
			holder.image4.setVisibility(View.VISIBLE);
			holder.image5.setVisibility(View.VISIBLE);
			holder.image6.setVisibility(View.GONE);

			ArrayList<String> urls = getSmallImageUrls(this.albums
					.get(position).getImageList());
			ArrayList imageViews = new ArrayList();
			imageViews.add(holder.image1);
			imageViews.add(holder.image2);
			imageViews.add(holder.image3);
			imageViews.add(holder.image4);
			imageViews.add(holder.image5);
			int j = 0;
			while (j < imageViews.size()) {
				String url = j < urls.size() ? urls.get(j) : null;
				this.imageLoader.displayImage(url,
						(ImageView) imageViews.get(j), this.displayOptions);
				j += 1;
			}
			break;
		}
		// Six or more pictures fill all six slots with the first six URLs.
		default: {
			holder.emptyView.setVisibility(View.GONE);
			holder.photoArea.setVisibility(View.VISIBLE);
			holder.row1.setVisibility(View.VISIBLE);
			holder.row2.setVisibility(View.VISIBLE);
			holder.row3.setVisibility(View.VISIBLE);
			holder.image1.setVisibility(View.VISIBLE);
			holder.image2.setVisibility(View.VISIBLE);
			holder.image3.setVisibility(View.VISIBLE);
			holder.image4.setVisibility(View.VISIBLE);
			holder.image5.setVisibility(View.VISIBLE);
			holder.image6.setVisibility(View.VISIBLE);

			ArrayList<String> urls = getSmallImageUrls(this.albums
					.get(position).getImageList());
			ArrayList imageViews = new ArrayList();
			imageViews.add(holder.image1);
			imageViews.add(holder.image2);
			imageViews.add(holder.image3);
			imageViews.add(holder.image4);
			imageViews.add(holder.image5);
			imageViews.add(holder.image6);
			// Example: total size 8 with 8 images loads URLs 0 to 5 into image1 to image6; total
			// size 8 with only 4 images gives image5 and image6 a null URL.
			int j = 0;
			while (j < imageViews.size()) {
				String url = j < urls.size() ? urls.get(j) : null;
				this.imageLoader.displayImage(url,
						(ImageView) imageViews.get(j), this.displayOptions);
				j += 1;
			}
			break;
		}
		}

		// The same view is returned whether it was inflated or recycled, now carrying the updated
		// holder contents.
		return convertView;
	}

}
