/*
 * Lists customer users, binding each wrapper's nickname, phone and last login time to three text
 * views of the kfs_user row layout through ViewBindingArrayAdapter.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.KfsUserWraper;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class KfsUserAdapter extends ViewBindingArrayAdapter {
	private DisplayImageOptions displayOptions;

	private ImageLoader imageLoader;

	private Activity activity;

	private ImageDisplayListener animListener = new ImageDisplayListener();

	public KfsUserAdapter(Activity activity,
			Collection<KfsUserWraper> customers) {
		super(activity, R.layout.kfs_user);
		this.activity = activity;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_liuyan_icon)
				.showImageForEmptyUri(R.drawable.default_head_icon)
				.showImageOnFail(R.drawable.default_head_icon)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true)
				.cacheInMemory(true).build();
		this.setItems(customers);
	}

	@Override
	protected void bindItem(int position, Object item) {
		// Every item must be a KfsUserWraper, or this cast throws ClassCastException.
		KfsUserWraper user = (KfsUserWraper) item;
		this.bindView(0, user.getNickName());
		this.bindView(1, user.getPhone());
		this.bindView(2, user.getLastLoginTime());
	}

	@Override
	protected int[] getViewIds() {
		// These ids are listed in the same order as the indices 0, 1 and 2 that bindItem passes to
		// bindView, so keep the two in step when editing either.
		return new int[] { R.id.text_user_name, R.id.text_phone,
				R.id.text_user_time };
	}

}
