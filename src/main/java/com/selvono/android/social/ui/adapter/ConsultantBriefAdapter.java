/*
 * Lists consultants in a plain BaseAdapter, one row each with avatar, nick name, loupan name and a
 * star level. Rows are inflated once and reused through a ConsultantBriefViewHolder kept in the
 * view tag. The avatar is loaded asynchronously by the shared ImageLoader, using display options
 * built once in the constructor.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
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
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class ConsultantBriefAdapter extends BaseAdapter {

	/**
	 * The list is held by reference, so changes the caller makes to it show up on the next
	 * getCount and getView.
	 */
	private List<PropertyConsultant> consultants = null;
	private Context context;
	ImageLoader imageLoader;
	// 图片初始化设置
	private DisplayImageOptions displayOptions;


    @Override
    public Object getItem(int position) {
        return consultants.get(position);
    }
	public ConsultantBriefAdapter(List<PropertyConsultant> list, Activity activity) {
		consultants = list;
		context = activity;
		// The same placeholder resource is used while loading, for an empty URL and on failure;
		// images decode as RGB_565 and are cached in memory and on disk.
		imageLoader=ImageLoader.getInstance();
		//图片显示设置
		displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(2130840393)
			.showImageForEmptyUri(2130840393)
			.showImageOnFail(2130840393)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.EXACTLY)
			.cacheOnDisc().cacheInMemory()
			.build();
	}
	

	@Override
	public int getCount() {
		return consultants.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ConsultantBriefViewHolder holder;
		// A null convertView means there is no row to recycle, so the layout is inflated, its
		// child views are looked up once, and the holder is stored in the tag.
		if(convertView==null)
		{
			convertView= LayoutInflater.from(context).inflate(2130903703, null);
			holder=new ConsultantBriefViewHolder();      
			holder.avatarView=(ImageView) convertView.findViewById(R.id.radar_finding_icon_image);
			holder.nickNameView=(TextView) convertView.findViewById(R.id.radar_finding_name_tv);
			holder.loupanNameView=(TextView) convertView.findViewById(R.id.radar_finding_loupan_tv);
			holder.levelView=(ImageView) convertView.findViewById(R.id.radar_finding_property_experiences_image);
			convertView.setTag(holder);
		} else {
			// A recycled row reuses the holder stored at inflation, so the tag must not be
			// overwritten elsewhere.
			holder = (ConsultantBriefViewHolder) convertView.getTag();
		}
		PropertyConsultant consultant = consultants.get(position);

		holder.loupanNameView.setText(consultant.getLoupanName());
		holder.nickNameView.setText(consultant.getNickName());
		
		// The star value is used as the drawable level of the level image, so the level drawable
		// chooses what to show from that number.
		holder.levelView.setImageLevel(consultant.getStar());
		
		imageLoader.displayImage(UIHelper.getSmallUrl(consultant.getIcon(),true),holder.avatarView,displayOptions);
				
		return convertView;
	}
}
