/*
 * Shows a list of House items as rows with a rounded thumbnail, the name, a short subtitle and an
 * attention toggle. getView reuses rows through a HouseViewHolder kept in the view tag. It still
 * rebinds every field, because a recycled row holds the previous house's values. Attention state
 * lives in each House and the button and check box listeners write it back there, so a row
 * scrolled away and back shows the same state.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class HouseAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is held, not copied. getCount, getItem and getView read it directly, so it
     * must not be null.
     */
    private List<House> houses = null;
    /**
     * Thumbnails get 6-pixel rounded corners and the stub image while loading, for an empty URL
     * and on failure. They are cached in memory and on disk.
     */
    private DisplayImageOptions imageOptions; 
    
   
    public HouseAdapter(List<House> houses, Context context) {
        this.houses = houses;  
        this.context = context;
        imageOptions = new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.ic_stub)
        .showImageForEmptyUri(R.drawable.ic_stub)
        .showImageOnFail(R.drawable.ic_stub)
        .displayer(new RoundedBitmapDisplayer(6))
        .cacheInMemory()
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .cacheOnDisc().build();
    }

    public final int getCount() {
        return houses.size();
    }

   
    public final Object getItem(int position) {
        return houses.get(position);
    }

   
    public final long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items shift in the list.
        return position;
    }

	public final View getView(int position, View convertView, ViewGroup parent) {
		House house = houses.get(position);
		HouseViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.poiinfolistview_item, null);
			holder = new HouseViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.house_item_imagview_image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.house_item_textview_desc);
			holder.attentionButton = (ImageButton) convertView
					.findViewById(R.id.house_attention_button);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.attention_checkbox);
			convertView.setTag(holder);
		} else
			holder = (HouseViewHolder) convertView.getTag();
		
		// A load starts on every bind, so a recycled ImageView is pointed at the new house's
		// picture.
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(
				house.getLoupanImage(), true), holder.image, imageOptions, null);
		holder.title.setText(house.getLoupanName());
		String subTitle;
		if (house.getComment() != null && !house.getComment().equals("")) {
			subTitle = house.getDistrictName() + house.getComment();
			if (subTitle.length() > 12) {
				subTitle = subTitle.substring(0, 12) + "...";
			}
			holder.subtitle.setText(subTitle);

		} else {
			// With no comment, the description is appended when present, otherwise only the
			// district name is used. The same 12-character cut applies either way.
			if (house.getDescription() != null) {
				subTitle = house.getDistrictName() + house.getDescription();
			} else {
				subTitle = house.getDistrictName();
			}
			if (subTitle.length() > 12) {
				subTitle = subTitle.substring(0, 12) + "...";
			}
			holder.subtitle.setText(subTitle);
		}
		// The attention button and check box show the house's own attention flag.
		holder.attentionButton.setImageResource(house.isIsAttention() ? R.drawable.icon_button_success : R.drawable.icon_button_plus);
		// Listeners are made fresh on each bind so a recycled row acts on the house now at this
		// position; the box is set after its new listener, so the previous row's house is left alone.
		holder.checkBox
				.setOnCheckedChangeListener(new AttentionCheckListener(this, holder, house));
		holder.checkBox.setChecked(house.isIsAttention());
		// The button toggles through the check box, so the check listener set just above also runs
		// on every button click.
		holder.attentionButton.setOnClickListener(new AttentionClickListener(this, holder, house));

		return convertView;
	}
    
}
