/*
 * List adapter that shows property consultants as cards. Each row gets a rounded avatar from the
 * shared ImageLoader, the nickname and a fixed title, and its status line is hidden. Rows are
 * recycled through a ConsultantViewHolder kept in the view tag. setConsultants swaps in a new list
 * and asks the list to redraw.
 */
package com.selvono.android.social.ui.adapter;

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

public final class ConsultantAdapter2 extends BaseAdapter {
    private List<PropertyConsultant> consultants;
    private Activity activity;
    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader;

    public ConsultantAdapter2(List<PropertyConsultant> consultants, Activity activity) {
        this.consultants = consultants;
        this.activity = activity;
        // The default avatar stands in while loading, for an empty URI and on failure. RGB_565
        // uses two bytes per pixel instead of four for ARGB_8888, and corners are rounded with
        // radius 6.
        this.imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.user_avatar_default)
		.showImageForEmptyUri(R.drawable.user_avatar_default)
		.showImageOnFail(R.drawable.user_avatar_default)
		.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new RoundedBitmapDisplayer(6)).cacheOnDisc().build();
        this.imageLoader = ImageLoader.getInstance();
    }

    public final int getCount() {
        return this.consultants.size();
    }

    public final Object getItem(int position) {
        return this.consultants.get(position);
    }

    public final long getItemId(int position) {
        // Positions double as ids, so an id names a slot, not a consultant, once setConsultants
        // replaces the list.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
		final ConsultantViewHolder holder;
        // Only a freshly inflated row looks up its child views. A recycled row reuses the holder
        // from its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(
                    R.layout.item_listview_card_consultant, null);
            holder = new ConsultantViewHolder(this);
            holder.avatar = ((ImageView) convertView.findViewById(R.id.item_card_consultant_head_iv));
            holder.nameView = ((TextView) convertView.findViewById(R.id.item_card_consultant_name_tv));
            holder.statusView = ((TextView) convertView.findViewById(R.id.item_card_consultant_description));
            holder.titleView = ((TextView) convertView.findViewById(R.id.item_card_consultant_position_tv));
			holder.divider = convertView.findViewById(R.id.card_divider);
            convertView.setTag(holder);
        } else {
            holder = (ConsultantViewHolder) convertView.getTag();
        }
		final PropertyConsultant consultant = this.consultants.get(position);
		this.imageLoader.displayImage(UIHelper.getSmallUrl(consultant.getIcon(), false),
				holder.avatar, this.imageOptions);
		holder.nameView.setText(consultant.getNickName());
		holder.titleView.setText("置业顾问");
		// The status line is hidden for every row, whatever the consultant's status.
		holder.statusView.setVisibility(View.GONE);
		
		consultant.getStatus();
		// The last row hides its divider. Every other row must set it visible again, because a
		// recycled view may have been the last row before.
		if (position == consultants.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
        return convertView;
    }

    public final void setConsultants(List<PropertyConsultant> consultants) {
        // A null list is replaced by an empty one, so getCount and getView never dereference null.
        if (consultants == null) {
            consultants = new ArrayList<PropertyConsultant>();
        }
		this.consultants = consultants;
		notifyDataSetChanged();
    }
    
    
}
