/*
 * Backs a list of favorites with three row layouts (text, image and voice), chosen per item by
 * getItemViewType and built once per recycled row into a FavoritesViewHolder. Each bind resets the
 * row's horizontal scroll and attaches a fresh FavoritesItemClickListener for the row's favorite
 * and position. It then fills in the publisher, the time and the content for the row's type. The
 * mode set at construction decides whether rows can be swiped and deleted (0) or only picked for
 * return (1).
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class FavoritesListAdapter extends BaseAdapter {
	List<Favorites> favorites;

	FragmentActivity activity;

	/**
	 * Full screen width in pixels, given to each row's content view so that it fills the screen
	 * inside the horizontal scroll view.
	 */
	int screenWidth;

	/**
	 * 0 enables swipe and delete; 1 hides delete and makes a content tap offer to return the
	 * favorite. FavoritesItemClickListener reads this field.
	 */
	int mode = 0;

	LayoutInflater inflater;

	/**
	 * Portrait options: default_portrait is shown while loading, for empty URLs and on failure.
	 */
	DisplayImageOptions displayOptions;

	/**
	 * Thumbnail options for image favorites, with no placeholder images set.
	 */
	DisplayImageOptions imageOptions;

	ImageLoader imageLoader;

	public FavoritesListAdapter(FragmentActivity context,
			List<Favorites> list, int mode) {
		this.favorites = list;
		this.activity = context;
		this.mode = mode;
		inflater = activity.getLayoutInflater();
		
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_portrait)
				.showImageForEmptyUri(R.drawable.default_portrait)
				.showImageOnFail(R.drawable.default_portrait)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc()
				.cacheInMemory().build();

		imageOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc()
				.cacheInMemory().build();
		
		imageLoader = ImageLoader.getInstance();
		screenWidth = activity.getApplicationContext()
				.getResources().getDisplayMetrics().widthPixels;
	}

	public int getCount() {
		return favorites.size();
	}

	public Object getItem(int position) {
		return getFavorites(position);
	}

	private Favorites getFavorites(int position) {
		return favorites.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView,
			ViewGroup parent) {
		// The type also selects the layout. Because getViewTypeCount reports 3, a recycled
		// convertView always comes from the same type, so its holder has the fields this type
		// binds.
		int viewType = getItemViewType(position);
		
		FavoritesViewHolder holder;
		if (convertView == null) {// 填充模板
			holder = new FavoritesViewHolder();
			
			switch (viewType) {
			case 0:
				convertView = inflater.inflate(
						R.layout.template_favorites_list_text_message, null);

				holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.fav_list_hsv);
				holder.contentView = convertView.findViewById(R.id.fav_list_content);
				holder.titleText = (TextView) convertView.findViewById(R.id.fav_list_name);
				holder.icon = (ImageView) convertView.findViewById(R.id.fav_list_portrait);
				holder.contentText = (TextView) convertView.findViewById(R.id.fav_list_desc);
				holder.timeText = (TextView) convertView.findViewById(R.id.fav_list_time);
				holder.deleteView = convertView.findViewById(R.id.fav_delete);				

				holder.contentView.getLayoutParams().width = screenWidth;				
				break;
				
			case 1:
				convertView = inflater.inflate(
						R.layout.template_favorites_list_with_image, null);
				
				holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.fav_list_hsv);
				holder.contentView = convertView.findViewById(R.id.fav_list_content);
				holder.titleText = (TextView) convertView.findViewById(R.id.fav_list_name);
				holder.icon = (ImageView) convertView.findViewById(R.id.fav_list_portrait);
				holder.secondImage = (ImageView) convertView.findViewById(R.id.fav_image);
				holder.timeText = (TextView) convertView.findViewById(R.id.fav_list_time);
				holder.deleteView = convertView.findViewById(R.id.fav_delete);	
				
				holder.contentView.getLayoutParams().width = screenWidth;				
				break;
				
			case 2:
				convertView = inflater.inflate(
						R.layout.template_favorites_list_voice_message, null);
				
				holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.fav_list_hsv);
				holder.contentView = convertView.findViewById(R.id.fav_list_content);
				holder.contentText = (TextView) convertView.findViewById(R.id.fav_list_desc);
				holder.titleText = (TextView) convertView.findViewById(R.id.fav_list_name);
				holder.icon = (ImageView) convertView.findViewById(R.id.fav_list_portrait);
				holder.timeText = (TextView) convertView.findViewById(R.id.fav_list_time);
				holder.deleteView = convertView.findViewById(R.id.fav_delete);
				
				holder.contentView.getLayoutParams().width = screenWidth;				
				break;
			}

			convertView.setTag(holder);
		} else {
			holder = (FavoritesViewHolder) convertView.getTag();
		}

		Favorites favorite = getFavorites(position);

		// A recycled row may still be swiped open, so it is scrolled back to the start before it
		// is rebound.
		if (holder.scrollView.getScrollX() != 0)
			holder.scrollView.scrollTo(0, 0);
		
		// A new listener on each bind means taps act on the favorite and position shown now, not
		// the ones the row was built for.
		FavoritesItemClickListener listener = new FavoritesItemClickListener(
				this, favorite, position);
		
		holder.contentView.setOnClickListener(listener);
		
		// In mode 1 no swipe listener or delete click is attached, and the delete view is hidden.
		if (mode == 0) {
			holder.scrollView.setOnTouchListener(new SwipeTouchListener(this));
			holder.deleteView.setOnClickListener(listener);
			holder.deleteView.setVisibility(View.VISIBLE);
			
		} else if (mode == 1){			
			holder.deleteView.setVisibility(View.GONE);			
		}

		if (favorite.getPublisherId() == null || !favorite.getPublisherId().equals("0")) {
			
			String icon = UIHelper.getSmallUrl(favorite.getIcon(), true);
			
			ImageView iconView = (ImageView) holder.icon;
			
			imageLoader.displayImage(icon, iconView, displayOptions);
			
			String name = favorite.getNickName();
			
			if (name != null) {
				holder.titleText.setText(name);
			} else {
				holder.titleText.setText("");
			}
		} else {	
			holder.titleText.setText(R.string.favorite_item_name_i);
			
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.default_myself, 
					holder.icon);
		}
		
		if (favorite.getAddDate() != null) {
			holder.timeText.setText(UIHelper.daysAgo(activity.getApplicationContext().getResources(), 
					favorite.getAddDate()));
		} else {
			holder.timeText.setText("");
		}
		
		switch (viewType) {
		case 0:
			// An ImageSpan of ic_chat_voice covers the two-character placeholder, so text rows
			// start with that icon followed by the comment. FaceParser then processes the builder
			// in place.
			SpannableStringBuilder contentBuilder = new SpannableStringBuilder(
					"<>");

			contentBuilder.setSpan(new ImageSpan(activity,
					R.drawable.ic_chat_voice, 1), 0, 2, 33);

			if (favorite.getComment() != null)
				contentBuilder.append(favorite.getComment());

			FaceParser.getInstance().processSpan(contentBuilder);
			holder.contentText.setText(contentBuilder);
			
			break;
			
		case 1:
			imageLoader.displayImage(
					UIHelper.getSmallUrl(favorite.getImageUrl(), false),
					holder.secondImage, imageOptions);
			break;
			
		case 2:
			// Voice rows show the length followed by two apostrophes, so 15 becomes 15''.
			holder.contentText.setText(new StringBuilder().append(
					favorite.getVoiceSecond()).append("''").toString());
			break;
		}
		
		return convertView;
	}

	public int getViewTypeCount() {
		return 3;
	}

	/**
	 * Voice wins over image, and image over text. A favorite with both a voice length and an image
	 * URL gets type 2, one with only a non-empty image URL gets type 1, and anything else gets
	 * type 0.
	 */
	public int getItemViewType(int position) {
		Favorites favorite = getFavorites(position);

		if (favorite.getVoiceSecond() != null)
			return 2;

		if (!TextUtils.isEmpty(favorite.getImageUrl()))
			return 1;

		return 0;
	}

	/**
	 * Replaces the list reference instead of copying it, then redraws.
	 */
	public void setFavorites(List<Favorites> list) {
		favorites = list;
		notifyDataSetChanged();
	}
}
