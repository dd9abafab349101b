/*
 * List adapter that shows each UserDetail as a rounded avatar and a nickname. getView reuses
 * recycled rows through a UserViewHolder2 stored as the row tag, and loads the avatar from the
 * small URL that UIHelper derives from the user's icon. Item ids are just positions.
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
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public final class UserListAdapter2 extends BaseAdapter{
	Context context;
	ArrayList<UserDetail> users;
	
	DisplayImageOptions options;
	
	public UserListAdapter2(Context context, ArrayList<UserDetail> users){
		this.context = context;
		this.users = users;
		// One option set serves every row: a placeholder while loading, on an empty URL and on
		// failure, RGB_565 decoding, exact scaling, corners rounded by 6 px, and memory and disk
		// caching.
		options = new DisplayImageOptions.Builder()
        .showStubImage(2130839406)
        .showImageForEmptyUri(2130839406)
        .showImageOnFail(2130839406)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .imageScaleType(ImageScaleType.EXACTLY)
        .cacheInMemory()
        .displayer(new RoundedBitmapDisplayer(6))
        .cacheOnDisc()
        .build();
	}
	
	@Override
	public int getCount () {
		return users.size();
	}
	
	@Override
	public Object getItem (int position) {
		return users.get(position);
	}
	
	@Override
	public long getItemId (int position) {
		return position;
	}
	
	@Override
	public View getView (int position, View convertView, ViewGroup viewGroup) {
		UserDetail user = users.get(position);
		UserViewHolder2 holder;
		
		// Only a new row inflates the layout and finds its two children; recycled rows reuse the
		// holder from their tag.
		if (convertView == null) {
			holder = new UserViewHolder2(this);
			convertView = LayoutInflater.from(context).inflate(2130903312,
					null);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.ivHead);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.tvName);
			
			convertView.setTag(holder);
		}else {
			holder = (UserViewHolder2) convertView.getTag();
		}
		
		// The load starts on every bind, so a recycled avatar view is handed the current user's
		// image.
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(user.getIcon(), true),
				holder.avatar, options, null);
		
		holder.nickname.setText(user.getNickName());
		
		return convertView;
	}
}
