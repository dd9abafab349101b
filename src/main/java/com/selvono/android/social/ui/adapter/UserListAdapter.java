/*
 * Shows a list of users, each row holding an avatar loaded by Universal Image Loader and a user
 * name. Each row's views are cached in a UserViewHolder on the view's tag. The adapter holds the
 * given list itself, not a copy, and uses each position as the item id.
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
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserInfoList;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public final class UserListAdapter extends BaseAdapter{
	ArrayList<UserInfoList> userList;
	Context context;
	DisplayImageOptions displayOptions;
	
	public UserListAdapter(Context c,ArrayList<UserInfoList> u){
		context = c;
		userList = u;
		
		// No stub image is set, only default_user for empty URLs and failed loads; images are
		// decoded as RGB_565 and cached in memory and on disc.
		displayOptions = new DisplayImageOptions.Builder()
	          .showImageForEmptyUri(R.drawable.default_user)
	          .showImageOnFail(R.drawable.default_user)
	          .bitmapConfig(Bitmap.Config.RGB_565)
	          .imageScaleType(ImageScaleType.EXACTLY)
	          .cacheInMemory()
	          .cacheOnDisc().build();
	}

	@Override
	public int getCount() {
		return userList.size();
	}

	@Override
	public Object getItem(int position) {
		return userList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View cachedView, ViewGroup parent) {
		UserViewHolder holder;
		
		if(cachedView == null){
			holder = new UserViewHolder();
			// Inflated only for a new row; later calls reuse the holder from the recycled view's
			// tag.
			cachedView = LayoutInflater.from(context).inflate(R.layout.template_user_list, null);
			holder.icon = (ImageView)cachedView.findViewById(R.id.userhead);
			holder.name = (TextView)cachedView.findViewById(R.id.user_name);
			cachedView.setTag(holder);
		}else{
			holder = (UserViewHolder) cachedView.getTag();
		}
		
		// Clears any background resource on the recycled avatar before the new image is requested.
		holder.icon.setBackgroundResource(0);
		// The small-size URL comes from UIHelper.getSmallUrl, and the trailing null passes no
		// loading listener.
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(userList.get(position).getIcon(), true), holder.icon, displayOptions, null);
		holder.name.setText("");
		holder.name.setText(userList.get(position).getUserName());
		
		return cachedView;
	}

}
