/*
 * Lists chat notices, each in a horizontally scrollable row. getView inflates a row once, caches
 * its views in a ChatViewHolder3 kept as the row's tag, then binds the avatar, nickname, shortened
 * content and time, plus either a preview image or a dynamic text. Every bind attaches fresh
 * listeners: SwipeTouchListener2 snaps the row's scroll position, ChatClickListener3 deletes the
 * Chat stored as the actions view's tag, and DynamicDetailClickListener2 opens the detail screen
 * for this row's position, reading the chats list and context through package-private fields.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.utils.ExpressionUtil;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

/**
 * 动态的适配器
 * 
 */
public final class ChatAdapter2 extends BaseAdapter
{
	ArrayList<Chat> chats = null;
	Context context;
	private DisplayImageOptions displayOptions;

	public ChatAdapter2(Context context, ArrayList<Chat> chats) {
		this.context = context;
		this.chats = chats;
		// Avatars and preview images share these options and are cached both in memory and on
		// disc.
		this.displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.icon_pic).showImageForEmptyUri(
				R.drawable.icon_pic).showImageOnFail(R.drawable.icon_pic)
			.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(
				Bitmap.Config.RGB_565).cacheInMemory().cacheOnDisc().build();
	}

	@Override
	public final int getCount() {
		return chats.size();
	}

	@Override
	public final Object getItem(int position) {
		return chats.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)  {

		ChatViewHolder3 holder;
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			holder = new ChatViewHolder3();

			convertView = LayoutInflater.from(
				this.context).inflate(R.layout.chat_item, null);
			holder.avatar = ((ImageView) convertView.findViewById(
				R.id.chatlist_item_iv_avatar));
			holder.nickname = ((TextView) convertView.findViewById(
				R.id.chatlist_item_tv_nickname));
			holder.content = ((TextView) convertView.findViewById(
				R.id.chatlist_item_tv_content));
			holder.time = ((TextView) convertView.findViewById(
				R.id.chatlist_item_tv_time));
			holder.typeIcon = ((ImageView) convertView.findViewById(
				R.id.chatlist_item_iv_icon));
			holder.image = ((ImageView) convertView.findViewById(
				R.id.chatlist_item_iv_image));
			holder.dynamicText = ((TextView) convertView.findViewById(
				R.id.chatlist_item_tv_dynamicinfo));
			holder.container = ((LinearLayout) convertView.findViewById(
				R.id.chatlist_item_content));
			holder.scrollView = ((HorizontalScrollView) convertView
				.findViewById(R.id.horizontalscrollview));
			holder.actions = ((LinearLayout) convertView.findViewById(
				R.id.chatlist_item_actions));
			convertView.setTag(holder);

		} else
			holder = (ChatViewHolder3) convertView.getTag();

		// The resources' display metrics replace the newly created object. Only their screen width
		// in pixels is used, as the content's minimum width.
		DisplayMetrics dm = new DisplayMetrics();
		dm = this.context.getApplicationContext().getResources()
			.getDisplayMetrics();
		holder.container.setMinimumWidth(dm.widthPixels);

		// The avatar URL passes through UIHelper.getSmallUrl before loading.
		ImageLoader.getInstance().displayImage(
			UIHelper.getSmallUrl(chats.get(position).getIcon(),true),
			holder.avatar, this.displayOptions, null);
		// Type 2 shows the type icon in place of the text content; other types show the content
		// and hide the icon, so a recycled row never shows both.
		if (chats.get(position).getType() == 2) {
			holder.content.setVisibility(View.GONE);
			holder.typeIcon.setVisibility(View.VISIBLE);
		} else {
			holder.content.setVisibility(View.VISIBLE);
			holder.typeIcon.setVisibility(View.GONE);
			String contentString = chats.get(position).getContent();
			// Content longer than 10 characters keeps its first 10 plus "...", so a 14-character
			// message shows as 13 characters.
			if (contentString.length() > 10)
				contentString = contentString.substring(0, 10) + "...";

			// ExpressionUtil turns bracketed tokens of 1 to 10 CJK ideographs, Latin letters or
			// digits into expressions. Truncation happens first, so a token cut before its closing
			// bracket no longer matches and stays plain text.
			SpannableString content = ExpressionUtil.getExpressionString(
				this.context, contentString, "\\[[\u4e00-\u9fa5a-zA-Z0-9]{1,10}]");

			holder.content.setText(content);
		}
		holder.nickname.setText(chats.get(position).getNickName());
		// A null send time clears the recycled row's previous time text.
		if (chats.get(position).getSendTime() != null)
			holder.time.setText(UIHelper.dateToChineseString(this.context, chats
				.get(position).getSendTime()));
		else
			holder.time.setText("");

		String dynamicText = chats.get(position).getDynamicContent();
		// If both the image URL and the dynamic text are empty, the image and the dynamic text
		// are both hidden.
		if (chats.get(position).getImgUrl() == null
			|| chats.get(position).getImgUrl().equals("")) {
			if (dynamicText != null && !dynamicText.equals("")) {
				// Dynamic text over 13 characters keeps its first 10 plus "...". Texts of 11 to 13
				// characters stay whole, and a 20-character text becomes 13.
				if (dynamicText.length() > 13) {
					dynamicText = dynamicText.substring(0, 10) + "...";
				}
				holder.dynamicText.setText(dynamicText);
				holder.image.setVisibility(View.GONE);
				holder.dynamicText.setVisibility(View.VISIBLE);
			} else {
				holder.image.setVisibility(View.GONE);
				holder.dynamicText.setVisibility(View.GONE);
			}
		} else {
			// A non-empty image URL takes priority over the dynamic text, which is then hidden.
			holder.image.setVisibility(View.VISIBLE);
			holder.dynamicText.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(chats.get(position).getImgUrl(),true),
				holder.image, this.displayOptions, null);
		}

		// New listeners are made on every bind so each one matches the row's current data after
		// recycling.
		holder.scrollView.setOnTouchListener(new SwipeTouchListener2(this));
		// ChatClickListener3 reads the Chat back from this tag.
		holder.actions.setTag(chats.get(position));
		holder.actions.setOnClickListener(new ChatClickListener3(this));
		holder.container.setOnClickListener(new DynamicDetailClickListener2(
			this,
			position));

		holder.scrollView.setClickable(false);
		return convertView;
	}
}
