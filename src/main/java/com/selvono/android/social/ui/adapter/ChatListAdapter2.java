/*
 * Shows a list of chats, one row per Chat, with a rounded avatar, the nickname and the start of
 * the message content. getView reuses recycled rows through a view holder kept in the row's tag.
 * Each bind attaches a fresh click listener carrying that holder and the row position.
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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class ChatListAdapter2 extends BaseAdapter 
  {
	/**
	 * Avatar options use one placeholder drawable while loading, for an empty URI and on failure.
	 * RGB_565 uses half the memory per pixel of ARGB_8888, corners are rounded with radius 6, and
	 * images are cached on disk.
	 */
	private DisplayImageOptions imageOptions;
    public ChatListAdapter2(Context context, List<Chat> chats, Activity activity) {
		this.context = context;
		this.chats = chats;
		this.activity = activity;
		

	    this.imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(2130838516)
		.showImageForEmptyUri(2130838516)
		.showImageOnFail(2130838516)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new RoundedBitmapDisplayer(6))
		.cacheOnDisc()
		.build();   
	}

	/**
	 * The list is held by reference, not copied. Count and rows read it on every call, so caller
	 * changes show once the adapter is notified.
	 */
	List<Chat> chats;
    Context context;
    Activity activity;

	@Override
	public final int getCount() {
		return this.chats.size();
	}
	@Override
	public final Object getItem(int position) {
		return this.chats.get(position);
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(final int position, View convertView,ViewGroup parent) {
		ItemViewHolder viewHolder;
		// Views are looked up only when a row is first inflated; recycled rows get them back from
		// the tag.
		if (convertView == null) {
			viewHolder = new ItemViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(2130903173, null);
			viewHolder.avatar = (ImageView) convertView.findViewById(2131232089);
			viewHolder.nameView = (TextView) convertView.findViewById(2131232090);
			viewHolder.idView = (TextView) convertView.findViewById(2131232091);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemViewHolder) convertView.getTag();
		}

			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(this.chats.get(position).getIcon(), true), viewHolder.avatar, this.imageOptions, null);
			viewHolder.nameView.setText(this.chats.get(position).getNickName());
			String uText = this.chats.get(position).getContent();
			// Content must be non-null. Text longer than 13 chars is cut to the first 13, so a
			// 20-char message shows chars 0 to 12.
			int len = uText.length();
	        if (len>13) {
	        	uText = uText.substring(0, 13);
	        }
			viewHolder.idView.setText(uText);
			// The sender and the initiating user id are stored as view tags, so the click
			// listener, which receives the holder, can read them from the views.
			viewHolder.nameView.setTag(this.chats.get(position).getSender());
			viewHolder.idView.setTag(this.chats.get(position).getInitiateUserId());

		convertView.setOnClickListener(new NearbyPersonClickListener(ChatListAdapter2.this,viewHolder,position));
		return convertView;
	}
}
