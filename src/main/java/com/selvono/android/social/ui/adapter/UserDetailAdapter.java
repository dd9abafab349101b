/*
 * Shows users as message-list rows with a round avatar, nickname, newest info and a formatted
 * newest date. getView reuses a tagged UserDetailViewHolder and fills the text views from the
 * UserDetail at that position. It also loads the small version of the icon URL through the shared
 * ImageLoader.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.utils.ActivityUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public final class UserDetailAdapter extends BaseAdapter {
	Context context;

	ArrayList<UserDetail> userDetails;

	DisplayImageOptions displayOptions;

	public UserDetailAdapter(Context context, ArrayList<UserDetail> userDetails) {
		this.context = context;
		this.userDetails = userDetails;
		// Corner radius for RoundedBitmapDisplayer: half of 60dp converted to pixels by
		// UIHelper.dip2px, with integer division rounding down.
		int imageSize = UIHelper.dip2px(context, 60.0F) / 2;
		// Avatars are cached in memory only. The default head icon stands in while loading, for an
		// empty URL and on failure.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_head_icon)
				.showImageForEmptyUri(R.drawable.default_head_icon)
				.showImageOnFail(R.drawable.default_head_icon)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
				.displayer(new RoundedBitmapDisplayer(imageSize)).build();
	}

	@Override
	public int getCount() {
		return userDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return userDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parant) {
		UserDetailViewHolder holder = null;
		// Rows are inflated and their views found only once; recycled rows get the holder back
		// from the tag.
		if (convertView == null) {
			holder = new UserDetailViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_msglist_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.msglistitemimage);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.msglistitemName);
			holder.infoView = (TextView) convertView
					.findViewById(R.id.msglistitemNewestInfo);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.msglistitemNewestDate);
			convertView.setTag(holder);
		} else {
			holder = (UserDetailViewHolder) convertView.getTag();
		}
		UserDetail userDetail = userDetails.get(position);
		holder.nameView.setText(userDetail.getNickName());
		holder.infoView.setText(userDetail.getNewestInfo());
		// "".endsWith(d) is true only when d is empty, so only non-null, non-empty dates are
		// formatted. Otherwise the date view is cleared.
		if (userDetail.getNewestDate() != null
				&& !"".endsWith(userDetail.getNewestDate())) {
			String time = ActivityUtils.fristDataTimeForSub(userDetail
					.getNewestDate());
			holder.dateView.setText(time);
		} else {
			// Clearing is needed because a recycled row may still show another user's date.
			holder.dateView.setText("");
		}
		// No load listener is passed. Every row starts a load, so a recycled image view is pointed
		// at the new URL instead of keeping the old avatar.
		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(userDetail.getIcon(), true),
				holder.iconView, displayOptions, null);
		return convertView;
	}

}
