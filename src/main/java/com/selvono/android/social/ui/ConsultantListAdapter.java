/*
 * Shows SelectContactForAtActivity2's property consultants in a list, each row with a rounded
 * avatar, name, fixed status label, check image and divider. Rows follow the view-holder pattern.
 * Each bind sets the check image from the user's select flag and attaches a
 * ConsultantCheckClickListener, which edits the activity's selectedUsers through the activity
 * field. setConsultants swaps in a new list and redraws.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.graphics.Bitmap;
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
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ConsultantListAdapter
 * @Description: 置业顾问列表adapter
 * 
 * 
 */
public final class ConsultantListAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied, so changes made to the passed list show up at the next
	 * redraw.
	 */
	private List<PropertyConsultant> consultants;
	private Activity hostActivity;

	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;

	/**
	 * Package-visible so the click listener can reach selectedUsers.
	 */
	final SelectContactForAtActivity2 activity;

	public ConsultantListAdapter(SelectContactForAtActivity2 activity,
			List<PropertyConsultant> consultants, Activity hostActivity) {
		super();

		this.activity = activity;
		this.consultants = consultants;
		this.hostActivity = hostActivity;

		// One image stands in for loading, empty URIs and failures. Scaling is EXACTLY, RGB_565
		// stores two bytes a pixel without alpha, corners are rounded with radius 6, and downloads
		// are cached on disc.
		this.imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(2130838516)
				.showImageForEmptyUri(2130838516)
				.showImageOnFail(2130838516)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(6)).cacheOnDisc().build();

		this.imageLoader = ImageLoader.getInstance();
	}

	public int getCount() {
		return this.consultants.size();
	}

	public Object getItem(int position) {
		return this.consultants.get(position);
	}

	/**
	 * The row position doubles as the id, so ids are not stable when the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ConsultantViewHolder holder = null;

		if (convertView == null) {
			convertView = this.hostActivity.getLayoutInflater().inflate(
					2130903718, null);

			holder = new ConsultantViewHolder(this);

			holder.checkView = (ImageView) convertView
					.findViewById(R.id.contact_checked);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.contact_user_icon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.ask_lise_user_name);
			holder.tagView = (TextView) convertView
					.findViewById(R.id.message_icon);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.ask_list_statu_name);
			holder.dividerView = (View) convertView
					.findViewById(R.id.ask_list_divider);

			convertView.setTag(holder);
		} else {
			holder = (ConsultantViewHolder) convertView.getTag();
		}

		PropertyConsultant consultant = consultants.get(position);

		imageLoader.displayImage(
				UIHelper.getSmallUrl(consultant.getIcon(), false),
				holder.avatarView, imageOptions);

		holder.nameView.setText(consultant.getNickName());
		holder.statusView.setText("置业顾问");
		holder.tagView.setVisibility(View.GONE);

		// The click listener reads this tag at click time to find the consultant.
		holder.checkView.setTag(consultant);
		// Set on every bind because a recycled row still shows the previous consultant's image.
		if (consultant.getUserDetail().isSelect() == true) {
			holder.checkView.setImageResource(2130840386);
		} else {
			holder.checkView.setImageResource(2130840385);
		}

		holder.checkView
				.setOnClickListener(new ConsultantCheckClickListener(this, holder));

		consultant.getStatus();

		// Only the last row hides its divider: with 5 consultants, position 4 does.
		if (position == this.consultants.size() - 1) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	public void setConsultants(List<PropertyConsultant> consultants) {
		// A null list becomes an empty one, so getCount returns 0 rather than throwing.
		if (consultants == null) {
			consultants = new ArrayList<PropertyConsultant>();
		}
		this.consultants = consultants;
		this.notifyDataSetChanged();
	}
}
