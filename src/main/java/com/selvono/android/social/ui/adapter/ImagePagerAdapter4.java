/*
 * Pages through a list of image URLs, one zoomable PhotoView per page, inflated from
 * item_pager_image. instantiateItem checks the ImageLoader disc cache for the normal-size URL. A
 * cached file is shown at once with the success layout; otherwise loading runs with listeners that
 * switch between the loading, failure and success layouts and update a progress bar. Every page
 * shares one tap listener and gets its own long-press listener. showOperateDialog offers one save
 * entry through a ContactActionSheet kept under the "operate" tag.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.helper.ChatImageCallback;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MMProgressBar;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public final class ImagePagerAdapter4 extends PagerAdapter {
	ChatImageCallback operateListener;
	FragmentActivity activity;
	ArrayList<String> imageUrls;
	LayoutInflater inflater;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader = ImageLoader.getInstance();
	Callback<Uri> uriCallback = new UploadResultCallback(this);
	/**
	 * One tap listener object is shared by every page this adapter creates.
	 */
	private PhotoViewAttacher.OnViewTapListener tapListener = new PhotoTapListener5(this);

	public ImagePagerAdapter4(FragmentActivity activity,
			ArrayList<String> imageUrls, ChatImageCallback operateListener) {
		inflater = activity.getLayoutInflater();

		// Disc caching only, RGB_565 and exact scaling. No stub or failure image is set; loading
		// and failure are shown by each page's own layouts.
		displayOptions = new DisplayImageOptions.Builder().cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		this.imageUrls = imageUrls;
		this.activity = activity;
		this.operateListener = operateListener;
	}

	/**
	 * Reuses a sheet already registered under the "operate" tag if one exists, and otherwise
	 * builds one with a single entry named by the save string. executePendingTransactions runs
	 * first so that isAdded reflects any queued show, which keeps the same sheet from being shown
	 * twice.
	 */
	final void showOperateDialog(android.view.View.OnClickListener listener) {
		ContactActionSheet optionMenu = (ContactActionSheet) activity
				.getSupportFragmentManager().findFragmentByTag("operate");
		if (optionMenu == null) {
			List<HashMap<String, String>> groups = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("id", "2131230887");
			map.put("name", activity.getApplicationContext().getResources()
					.getString(R.string.save));
			groups.add(map);
			optionMenu = ContactActionSheet.newInstance(activity, groups,
					listener);
		}
		activity.getSupportFragmentManager().executePendingTransactions();
		if (!optionMenu.isAdded()) {
			optionMenu.show(activity.getSupportFragmentManager(), "operate");
		}
	}

	@Override
	public int getCount() {
		// A null URL list counts as zero pages.
		return imageUrls == null ? 0 : imageUrls.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((MyViewPager) container).removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returns the object's index in the URL list, or POSITION_NONE when it is not there, which
		// makes ViewPager destroy and re-create that page on notifyDataSetChanged.
		int index = imageUrls.indexOf(object);
		return index == -1 ? POSITION_NONE : index;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String url = imageUrls.get(position);
		View imageLayout = inflater.inflate(R.layout.item_pager_image, container,
				false);
		PhotoView view = (PhotoView) imageLayout.findViewById(R.id.photoView);
		final View successLayout = imageLayout.findViewById(R.id.success_layout);
		final View loadingLayout = imageLayout.findViewById(R.id.loading_layout);
		final View failLayout = imageLayout.findViewById(R.id.fail_layout);
		final MMProgressBar progressBar = (MMProgressBar) imageLayout
				.findViewById(R.id.mmprogress);
		final ImageView progressText = (ImageView) imageLayout
				.findViewById(R.id.progressText);

		// The disc cache is looked up with the normal-size URL, the same key passed to
		// displayImage in both branches below.
		File file = ImageLoader.getInstance().getDiscCache()
				.get(UIHelper.getNormalUrl(url)).getAbsoluteFile();
		// Not cached: the state listener switches the three layouts and the progress listener
		// drives the bar. Cached: the success layout is shown at once and no listeners are
		// attached.
		if (file == null || !file.exists()) {
			ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(url),
					view, displayOptions,
					new ImageLoadingStateListener(this, loadingLayout,
							failLayout, successLayout, url, progressText),
					new PhotoLoadingProgressListener(this, progressBar));
		} else {
			loadingLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.GONE);
			successLayout.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(url),
					view, displayOptions);
		}
		((MyViewPager) container).addView(imageLayout, 0);

		// The long-press listener is created per page and given that page's PhotoView.
		view.setOnViewTapListener(tapListener);
		view.setOnLongClickListener(new PhotoLongClickListener(this, view));
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity, because instantiateItem returns the inflated layout view
		// itself as the page object.
		return view == object;
	}
}
