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

/**
 * List adapter for album rows. Each row shows the name, creation time, photo count and up to six
 * thumbnails, laid out by the album's total size.
 */
public final class AlbumListAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<ChatAlbum2> albums;
	CaptchaProvider albumProvider;
	private boolean showDeleteButton = false;
	private DisplayImageOptions displayOptions;
	Dialog deleteDialog;
	private ImageLoader imageLoader;

	/**
	 * This variant keeps the delete button hidden and uses the fade-in displayer with its own
	 * loading placeholder.
	 */
	public AlbumListAdapter(Activity paramActivity,
			ArrayList<ChatAlbum2> paramArrayList) {
		this.activity = paramActivity;
		this.albums = paramArrayList;
		this.imageLoader = ImageLoader.getInstance();
		// Thumbnails are cached in memory and on disc and decoded as RGB_565, which uses half the
		// memory per pixel of ARGB_8888.
		this.displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(2130838862)
				.showImageOnFail(2130838862)
				.showImageOnLoading(2130837579)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(100)).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).build();
		// One dialog instance is shared by every row's delete listener and callback, which show
		// and dismiss it.
		this.deleteDialog = LoadingDialog.showWithMessage(paramActivity, "\u6B63\u5220\u9664\u4E2D...");
		this.albumProvider = new CaptchaProvider(paramActivity.getApplicationContext());
	}

	/**
	 * The byte argument only selects this overload; its value is never read. This variant shows
	 * the delete button and uses one placeholder for empty, failed and loading images.
	 */
	public AlbumListAdapter(Activity paramActivity,
			ArrayList<ChatAlbum2> paramArrayList, byte paramByte) {
		this.activity = paramActivity;
		this.albums = paramArrayList;
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(2130838516)
				.showImageOnFail(2130838516)
				.showImageOnLoading(2130838516)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).cacheInMemory().cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY).build();
		this.deleteDialog = LoadingDialog.showWithMessage(paramActivity, "\u6B63\u5220\u9664\u4E2D...");
		this.albumProvider = new CaptchaProvider(paramActivity.getApplicationContext());
		// getView reads this flag to decide the delete button's visibility.
		this.showDeleteButton = true;
	}

	// Remote images are converted to their small-size URLs; other entries become null
	private static ArrayList<String> getSmallImageUrls(
			ArrayList<ChatAlbumImage> paramArrayList) {
		ArrayList<String> localArrayList = new ArrayList<String>();
		int i = 0;
		// The result has the input's length, so its indices match getImageList()'s.
		while (i < paramArrayList.size()) {
			String str = paramArrayList.get(i).getImageUrl();
			// A null image URL throws NullPointerException here.
			if (str.startsWith("http"))
				localArrayList.add(UIHelper.getSmallUrl(str, false));
			else
				localArrayList.add(null);
			i += 1;
		}
		return localArrayList;
	}

	public final int getCount() {
		return this.albums.size();
	}

	public final Object getItem(int paramInt) {
		return this.albums.get(paramInt);
	}

	/**
	 * Ids are row positions, so they shift when an album is removed.
	 */
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	/**
	 * Rows are recycled through the view holder. The thumbnail layout comes from getTotalSize(),
	 * not from the image list length.
	 */
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		AlbumViewHolder localAlbumViewHolder;
		// A new row is inflated and its views looked up once. Recycled rows reuse the holder
		// stored in the tag.
		if (paramView == null) {
			localAlbumViewHolder = new AlbumViewHolder(this);
			paramView = this.activity.getLayoutInflater().inflate(
					2130903360, null);
			localAlbumViewHolder.row1 = ((LinearLayout) paramView
					.findViewById(2131232858));
			localAlbumViewHolder.row2 = ((LinearLayout) paramView
					.findViewById(2131232861));
			localAlbumViewHolder.row3 = ((LinearLayout) paramView
					.findViewById(2131232864));
			localAlbumViewHolder.image1 = ((ImageView) paramView
					.findViewById(2131232859));
			localAlbumViewHolder.image2 = ((ImageView) paramView
					.findViewById(2131232862));
			localAlbumViewHolder.image3 = ((ImageView) paramView
					.findViewById(2131232860));
			localAlbumViewHolder.image4 = ((ImageView) paramView
					.findViewById(2131232863));
			localAlbumViewHolder.image5 = ((ImageView) paramView
					.findViewById(2131232865));
			localAlbumViewHolder.image6 = ((ImageView) paramView
					.findViewById(2131232866));
			localAlbumViewHolder.titleText = ((TextView) paramView
					.findViewById(2131232853));
			localAlbumViewHolder.timeText = ((TextView) paramView
					.findViewById(2131232854));
			localAlbumViewHolder.countText = ((TextView) paramView
					.findViewById(2131232855));
			localAlbumViewHolder.photoArea = ((LinearLayout) paramView
					.findViewById(2131232857));
			localAlbumViewHolder.emptyView = ((LinearLayout) paramView
					.findViewById(2131232867));
			localAlbumViewHolder.openArea = ((TextView) paramView
					.findViewById(2131232852));
			localAlbumViewHolder.deleteArea = ((TextView) paramView
					.findViewById(2131232851));
			localAlbumViewHolder.deleteButton = ((TextView) paramView
					.findViewById(2131232856));
			paramView.setTag(localAlbumViewHolder);
		} else {
			localAlbumViewHolder = (AlbumViewHolder) paramView.getTag();
		}
		if (this.showDeleteButton)
			localAlbumViewHolder.deleteButton.setVisibility(View.VISIBLE);
		else
			localAlbumViewHolder.deleteButton.setVisibility(View.GONE);
		localAlbumViewHolder.countText.setText(new StringBuilder()
				.append(this.albums.get(paramInt).getTotalSize())
				.toString());
		localAlbumViewHolder.titleText.setText(this.albums.get(paramInt)
				.getAlbumName());
		localAlbumViewHolder.timeText.setText(this.albums.get(paramInt)
				.getCreateTime());
		// Listeners are replaced on every bind so a recycled row acts on its current position, not
		// the one it was created for.
		localAlbumViewHolder.openArea.setOnClickListener(new AlbumOpenListener(this, paramInt));
		localAlbumViewHolder.deleteArea.setOnClickListener(new AlbumDeleteListener(this, paramInt));
		// Every case sets the visibilities it relies on, because a recycled row keeps whatever the
		// previous album left.
		localAlbumViewHolder.emptyView.setVisibility(View.GONE);

		// Layout by count: 0 shows only the empty view; 1 uses image1; 2 uses image1-2; 3 uses
		// image1, image2 and image4; 4 uses image1-4; 5 uses image1-5; 6 or more uses all six.
		switch (this.albums.get(paramInt).getTotalSize()) {
		case 0:
			localAlbumViewHolder.emptyView.setVisibility(View.VISIBLE);
			localAlbumViewHolder.photoArea.setVisibility(View.GONE);
			break;
		case 1: {
			localAlbumViewHolder.emptyView.setVisibility(View.GONE);
			localAlbumViewHolder.photoArea.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row2.setVisibility(View.GONE);
			localAlbumViewHolder.row3.setVisibility(View.GONE);
			localAlbumViewHolder.image1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image2.setVisibility(View.GONE);
			localAlbumViewHolder.image3.setVisibility(View.GONE);
			localAlbumViewHolder.image4.setVisibility(View.GONE);
			localAlbumViewHolder.image5.setVisibility(View.GONE);
			localAlbumViewHolder.image6.setVisibility(View.GONE);

			// Requires at least one entry in the image list when the total size is 1.
			ChatAlbumImage localChatAlbumImage = (ChatAlbumImage) this.albums
					.get(paramInt).getImageList().get(0);
			String str1 = localChatAlbumImage.getImageUrl();
			// Unlike getSmallImageUrls, this keeps a non-http path and displays it unchanged.
			if (str1.contains("http"))
				str1 = UIHelper.getSmallUrl(str1, false);
			this.imageLoader.displayImage(str1,
					localAlbumViewHolder.image1, this.displayOptions);
			break;
		}
		case 2: {
			localAlbumViewHolder.emptyView.setVisibility(View.GONE);
			localAlbumViewHolder.photoArea.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row2.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row3.setVisibility(View.GONE);
			localAlbumViewHolder.image1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image2.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image3.setVisibility(View.GONE);
			localAlbumViewHolder.image4.setVisibility(View.GONE);
			localAlbumViewHolder.image5.setVisibility(View.GONE);
			localAlbumViewHolder.image6.setVisibility(View.GONE);

			ArrayList<String> arrayList9 = getSmallImageUrls(this.albums
					.get(paramInt).getImageList());
			// Target views are in fill order, so the j-th URL goes to the j-th view.
			ArrayList localArrayList10 = new ArrayList();
			localArrayList10.add(localAlbumViewHolder.image1);
			localArrayList10.add(localAlbumViewHolder.image2);
			int j = 0;
			while (j < localArrayList10.size()) {
				String str4 = j < arrayList9.size() ? arrayList9.get(j) : null;
				this.imageLoader.displayImage(str4,
						(ImageView) localArrayList10.get(j), this.displayOptions);
				j += 1;
			}
			break;
		}
		case 3: {
			localAlbumViewHolder.emptyView.setVisibility(View.GONE);
			localAlbumViewHolder.photoArea.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row2.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row3.setVisibility(View.GONE);
			localAlbumViewHolder.image1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image2.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image3.setVisibility(View.GONE);
			localAlbumViewHolder.image4.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image5.setVisibility(View.GONE);
			localAlbumViewHolder.image6.setVisibility(View.GONE);

			ArrayList<String> arrayList7 = getSmallImageUrls(this.albums
					.get(paramInt).getImageList());
			ArrayList localArrayList8 = new ArrayList();
			localArrayList8.add(localAlbumViewHolder.image1);
			localArrayList8.add(localAlbumViewHolder.image2);
			// image3 stays hidden for three photos, so the third URL goes to image4.
			localArrayList8.add(localAlbumViewHolder.image4);
			int i = 0;
			while (i < localArrayList8.size()) {
				String str3 = i < arrayList7.size() ? arrayList7.get(i) : null;
				this.imageLoader.displayImage(str3,
						(ImageView) localArrayList8.get(i), this.displayOptions);
				i += 1;
			}
			break;
		}
		case 4: {
			localAlbumViewHolder.emptyView.setVisibility(View.GONE);
			localAlbumViewHolder.photoArea.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row2.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row3.setVisibility(View.GONE);
			localAlbumViewHolder.image1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image2.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image3.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image4.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image5.setVisibility(View.GONE);
			localAlbumViewHolder.image6.setVisibility(View.GONE);

			ArrayList<String> arrayList5 = getSmallImageUrls(this.albums
					.get(paramInt).getImageList());
			ArrayList localArrayList6 = new ArrayList();
			localArrayList6.add(localAlbumViewHolder.image1);
			localArrayList6.add(localAlbumViewHolder.image2);
			localArrayList6.add(localAlbumViewHolder.image3);
			localArrayList6.add(localAlbumViewHolder.image4);
			int m = 0;
			while (m < localArrayList6.size()) {
				String str2 = m < arrayList5.size() ? arrayList5.get(m) : null;
				this.imageLoader.displayImage(str2,
						(ImageView) localArrayList6.get(m), this.displayOptions);
				m += 1;
			}
			break;
		}
		case 5: {
			localAlbumViewHolder.emptyView.setVisibility(View.GONE);
			localAlbumViewHolder.photoArea.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row2.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row3.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image2.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image3.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image4.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image5.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image6.setVisibility(View.GONE);

			ArrayList<String> arrayList3 = getSmallImageUrls(this.albums
					.get(paramInt).getImageList());
			ArrayList localArrayList4 = new ArrayList();
			localArrayList4.add(localAlbumViewHolder.image1);
			localArrayList4.add(localAlbumViewHolder.image2);
			localArrayList4.add(localAlbumViewHolder.image3);
			localArrayList4.add(localAlbumViewHolder.image4);
			localArrayList4.add(localAlbumViewHolder.image5);
			int k9 = 0;
			while (k9 < localArrayList4.size()) {
				String str2 = k9 < arrayList3.size() ? arrayList3.get(k9) : null;
				this.imageLoader.displayImage(str2,
						(ImageView) localArrayList4.get(k9), this.displayOptions);
				k9 += 1;
			}
			break;
		}
		default: {
			localAlbumViewHolder.emptyView.setVisibility(View.GONE);
			localAlbumViewHolder.photoArea.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row2.setVisibility(View.VISIBLE);
			localAlbumViewHolder.row3.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image1.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image2.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image3.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image4.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image5.setVisibility(View.VISIBLE);
			localAlbumViewHolder.image6.setVisibility(View.VISIBLE);

			ArrayList<String> arrayList = getSmallImageUrls(this.albums
					.get(paramInt).getImageList());
			ArrayList localArrayList2 = new ArrayList();
			localArrayList2.add(localAlbumViewHolder.image1);
			localArrayList2.add(localAlbumViewHolder.image2);
			localArrayList2.add(localAlbumViewHolder.image3);
			localArrayList2.add(localAlbumViewHolder.image4);
			localArrayList2.add(localAlbumViewHolder.image5);
			localArrayList2.add(localAlbumViewHolder.image6);
			int n = 0;
			// Capped at six because only six views exist. Further images are not shown, though
			// countText still shows the full total.
			while (n < localArrayList2.size()) {
				String str5 = n < arrayList.size() ? arrayList.get(n) : null;
				this.imageLoader.displayImage(str5,
						(ImageView) localArrayList2.get(n), this.displayOptions);
				n += 1;
			}
			break;
		}
		}

		return paramView;
	}

}
