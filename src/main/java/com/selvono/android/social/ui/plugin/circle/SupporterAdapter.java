/*
 * Adapter for a list of users, one row per User with avatar, nickname and an optional date. Rows
 * are inflated once and reused through an ImageItemHolder kept in the view's tag. Each bound row
 * gets a click listener that opens that user's page.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

public final class SupporterAdapter extends BaseAdapter {

	Context context;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	ArrayList<User> users;
	Activity activity;

	public SupporterAdapter(Context context, ArrayList<User> users) {
		this.context = context;
		// The context must be an Activity, or this cast throws ClassCastException.
		// SupporterClickListener uses activity to start the next screen.
		activity = (Activity) context;
		this.users = users;
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = UIHelper.getHearderImageOptions();
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final User user = users.get(position);

		ImageItemHolder holder;
		if (convertView == null) {
			// Views are looked up only when a row is first inflated; recycled rows reuse the
			// holder from the tag.
			holder = new ImageItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					2130903580, null);
			holder.imageView = (ImageView) convertView
					.findViewById(2131232923);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_user_nickname);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ImageItemHolder) convertView.getTag();
		}
		if (user != null) {
			imageLoader.displayImage(
					UIHelper.getSmallUrl(user.getUserIcon(), true),
					holder.imageView, displayOptions);
			holder.titleView.setText(user.getNickName());
			// The subtitle shows addDate when it is not blank; otherwise it is cleared so a
			// recycled row does not keep the previous user's date.
			if (!UiUtils.isBlank(user.getAddDate())) {
				holder.subtitleView.setText(UIHelper.dateToChineseString(
						context, user.getAddDate()));
			} else {
				holder.subtitleView.setText("");
			}

			// A new listener is attached on every bind, so a recycled row opens the user it now
			// shows.
			convertView.setOnClickListener(new SupporterClickListener(this,
					user));
		}

		return convertView;
	}
}
