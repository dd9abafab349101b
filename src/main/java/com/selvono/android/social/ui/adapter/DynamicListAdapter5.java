/*
 * Binds a list of dynamics to rows, grouping them under day headers and drawing up to four
 * thumbnails per dynamic as one combined image. Each notifyDataSetChanged flattens every dynamic's
 * images into one gallery list, plus a map from dynamic id to the first image's 1-based place in
 * that list; the item click listener reads both to open the gallery at the right image. Rows come
 * in two view types: with images (type 1) and without (type 0). A dynamic with id -10 is drawn as
 * a fixed placeholder row whose image opens the operate action sheet. Header labels compare each
 * row's add date with the row above and with the time the adapter was created.
 */
package com.selvono.android.social.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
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
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.entity.TrendsGralleryEntity;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public final class DynamicListAdapter5 extends BaseAdapter {

	/**
	 * One listener instance is shared by every image load from this adapter.
	 */
	ImageDisplayListener imageListener = new ImageDisplayListener();

	/**
	 * Parses the add date strings of dynamics; a string in another pattern throws ParseException
	 * inside getView.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private View.OnClickListener operateListener = new DynamicOperateClickListener(
			this);

	private View.OnClickListener itemClickListener = new DynamicItemClickListener2(
			this);

	/**
	 * Captured once in the constructor and never refreshed, so the today and yesterday labels are
	 * relative to when the adapter was created.
	 */
	Calendar calendar;

	Resources resources;

	LayoutInflater inflater;

	LinkedList<Dynamic> dynamics;

	ImageLoader imageLoader;

	FragmentActivity activity;

	/**
	 * Used only for dynamics whose id is 0; unlike displayOptions it does not turn on memory or
	 * disc caching.
	 */
	DisplayImageOptions pieceDisplayOptions;

	DisplayImageOptions displayOptions;

	/**
	 * Passed on to the operate action sheet built by DynamicOperateClickListener.
	 */
	View.OnClickListener moreClickListener;

	/**
	 * Thumbnail size in pixels, read from dimension resources and truncated to int when drawing.
	 */
	private float imageWidth;

	private float imageHeight;

	/**
	 * User id of the first dynamic, set during notifyDataSetChanged only when that dynamic has an
	 * image list; it is passed to the gallery.
	 */
	String userId;

	ArrayList<TrendsGralleryEntity> galleryEntities;

	/**
	 * Missing keys read as 0 from SparseIntArray, which the click listener treats as a dynamic
	 * without images. Stored positions are always at least 1, so they never collide with that 0.
	 */
	SparseIntArray positionByDynamicId;

	public DynamicListAdapter5(FragmentActivity context,
			LinkedList<Dynamic> dynamics, ImageLoader imageLoader,
			View.OnClickListener moreClickListener) {

		this.activity = context;
		this.dynamics = dynamics;
		this.moreClickListener = moreClickListener;
		this.calendar = Calendar.getInstance();
		this.inflater = LayoutInflater.from(context);

		// A null loader falls back to the shared ImageLoader singleton.
		if (imageLoader != null)
			this.imageLoader = imageLoader;
		else
			this.imageLoader = ImageLoader.getInstance();
		resources = context.getResources();
		imageWidth = resources.getDimension(R.dimen.dynamic_item_image_width2);
		imageHeight = resources
				.getDimension(R.dimen.dynamic_item_image_height2);
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.img_loading)
				.showImageForEmptyUri(R.drawable.img_loading)
				.showImageOnFail(R.drawable.img_loading)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
				.cacheOnDisc(true).build();
		pieceDisplayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.img_loading)
				.showImageForEmptyUri(R.drawable.img_loading)
				.showImageOnFail(R.drawable.img_loading)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * The list set here is replaced by a new one on the next notifyDataSetChanged.
	 */
	public final void setGalleryEntities(
			ArrayList<TrendsGralleryEntity> galleryEntities) {
		this.galleryEntities = galleryEntities;
	}

	/**
	 * Rebuilds the flat gallery list of all images and the map from a
	 * dynamic's id to the 1-based gallery position of its first image.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Fresh collections are built rather than cleared, so a list object handed out earlier
		// keeps its old contents.
		galleryEntities = new ArrayList<TrendsGralleryEntity>();
		positionByDynamicId = new SparseIntArray();
		// Example: dynamics with ids 7 (two images), 8 (none) and 9 (one image) give gallery
		// entries 7/1, 7/2 and 9/1, and the map 7→1, 9→3. Id 8 has no key, so a tap on it opens
		// the detail screen.
		for (int i = 0; i < dynamics.size(); i++) {
			Dynamic dynamic = dynamics.get(i);
			List<String> imagePaths = dynamic.getDynamicImages();
			if (imagePaths != null) {
				for (int j = 0; j < imagePaths.size(); j++) {
					TrendsGralleryEntity entity = new TrendsGralleryEntity();
					entity.setImagePath(imagePaths.get(j));
					entity.setDynamicId(dynamic.getDynamicId());
					entity.setLoupanId(dynamic.getLoupanId());
					entity.setLoupanName(dynamic.getLoupanName());
					entity.setTextContent(dynamic.getComment());
					entity.setSupport(dynamic.isIsSupport());
					entity.setAddDate(dynamic.getAddDate());
					// Every entry of one dynamic carries the total image count, its own 1-based
					// image index and the dynamic's list position as parent reference.
					entity.setImageCount(imagePaths.size());
					entity.setUserId(dynamic.getUserId());
					entity.setCurrentImagePos(j + 1);
					entity.setParentRefPos(i);
					galleryEntities.add(entity);
					// Stored after the add, so the value is the 1-based gallery position of the
					// dynamic's first image.
					if (j == 0)
						positionByDynamicId.put(dynamic.getDynamicId(),
								galleryEntities.size());

				}
			}
			if (i == 0 && imagePaths != null)
				userId = dynamic.getUserId();

		}

	}

	@Override
	public int getCount() {
		return dynamics.size();
	}

	@Override
	public Object getItem(int position) {
		return getDynamic(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable when the list changes.
		return position;
	}

	private Dynamic getDynamic(int position) {
		return dynamics.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Dynamic dynamic = getDynamic(position);
		Calendar pre = null;

		// Parses the previous row's date so the header can be hidden when both rows fall on the
		// same day. The first row has no previous row, so it always shows its header.
		if (position != 0) {
			pre = Calendar.getInstance();
			Date preDate = null;
			try {
				preDate = dateFormat.parse(getDynamic(position - 1)
						.getAddDate());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			pre.setTime(preDate);
		}
		// getItemViewType keeps the two layouts apart, so a recycled convertView always carries
		// the holder fields for its own layout.
		int type = getItemViewType(position);
		DynamicViewHolder3 holder = null;
		if (convertView == null) {
			holder = new DynamicViewHolder3();
			switch (type) {
			case 0:
				// The type-0 layout has no image, count or status views, so those holder fields
				// stay null for it.
				convertView = inflater.inflate(R.layout.listitem_dynamicof2_2,
						null);
				holder.commentView = (TextView) convertView
						.findViewById(R.id.listitem_dynamicof2_comment);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.listitem_dynamicof2_date);
				holder.contentView = convertView
						.findViewById(R.id.listitem_dynamicof2_content);
				holder.clickView = convertView
						.findViewById(R.id.listitem_dynamicof2_ll);
				break;

			case 1:
				convertView = inflater.inflate(R.layout.listitem_dynamicof2_1,
						null);
				holder.commentView = (TextView) convertView
						.findViewById(R.id.listitem_dynamicof2_comment);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.listitem_dynamicof2_date);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.listitem_dynamicof2_image);
				holder.imageCountView = (TextView) convertView
						.findViewById(R.id.listitem_dynamicof2_image_count);
				holder.contentView = convertView
						.findViewById(R.id.listitem_dynamicof2_content);
				holder.clickView = convertView
						.findViewById(R.id.listitem_dynamicof2_ll);
				holder.statusIcon = (ImageView) convertView
						.findViewById(R.id.listitem_dynamicof2_sendfailure_icon);
				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (DynamicViewHolder3) convertView.getTag();
		}
		// Id -10 marks the placeholder row, which getItemViewType always types as 1, so imageView
		// and imageCountView exist here. The row shows the bold today label, an upload hint and a
		// fixed drawable. The image opens the operate sheet, and the row's click area gets no
		// listener, so a listener left on a recycled row is dropped.
		if (dynamic.getDynamicId() == -10) {
			String content = resources.getString(R.string.today);
			SpannableString sp = new SpannableString(content);
			sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
					content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sp.setSpan(new RelativeSizeSpan(1.8f), 0, content.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.dateView.setText(sp);
			holder.dateView.setVisibility(View.VISIBLE);
			holder.commentView
					.setText(R.string.dynamic_list_uploaddynamic_tips);
			ImageView imageView = holder.imageView;
			if (this.imageLoader != null) {
				this.imageLoader.displayImage("drawable://"
						+ R.drawable.biz_plugin_weather_0_bg, imageView,
						this.displayOptions, imageListener);
			}
			holder.imageView.setOnClickListener(operateListener);
			holder.clickView.setOnClickListener(null);
			holder.imageCountView.setVisibility(View.GONE);
			if (holder.statusIcon != null)
				holder.statusIcon.setVisibility(View.GONE);
		} else {
			try {
				Date current = dateFormat.parse(dynamic.getAddDate());
				Calendar current_cal = Calendar.getInstance();
				current_cal.setTime(current);
				// When the row is on the same calendar day as the row above, the header is hidden
				// but keeps its space (INVISIBLE), and the content view is removed.
				if (pre != null
						&& (current_cal.get(Calendar.YEAR) == pre
								.get(Calendar.YEAR))
						&& (current_cal.get(Calendar.MONTH) == pre
								.get(Calendar.MONTH))
						&& (current_cal.get(Calendar.DAY_OF_MONTH) == pre
								.get(Calendar.DAY_OF_MONTH))) {
					holder.dateView.setVisibility(View.INVISIBLE);
					holder.contentView.setVisibility(View.GONE);
				} else {
					String date = null;
					// Labels read today or yesterday only within the adapter's creation month; any
					// other date reads as day, a space, the month number and the month string, and
					// only inside the creation month is the day zero-padded. Example with the
					// adapter made on 15 March: an item from 14 March reads yesterday, 3 March
					// reads "03 3" plus the month string, and 3 February reads "3 2" plus it.
					if (calendar.get(Calendar.YEAR) == current_cal
							.get(Calendar.YEAR)
							&& (calendar.get(Calendar.MONTH) == current_cal
									.get(Calendar.MONTH))) {
						if (calendar.get(Calendar.DAY_OF_MONTH) == current_cal
								.get(Calendar.DAY_OF_MONTH)) {
							date = resources.getString(R.string.today);
						} else if (calendar.get(Calendar.DAY_OF_MONTH) == current_cal
								.get(Calendar.DAY_OF_MONTH) + 1) {
							date = resources.getString(R.string.yesterday);
						} else {
							if (current_cal.get(Calendar.DAY_OF_MONTH) < 10)
								date = "0"
										+ current_cal
												.get(Calendar.DAY_OF_MONTH)
										+ " "
										+ (current_cal.get(Calendar.MONTH) + 1)
										+ resources.getString(R.string.month);
							else
								date = current_cal.get(Calendar.DAY_OF_MONTH)
										+ " "
										+ (current_cal.get(Calendar.MONTH) + 1)
										+ resources.getString(R.string.month);
						}
					} else
						date = current_cal.get(Calendar.DAY_OF_MONTH)
								+ " "
								+ (current_cal.get(Calendar.MONTH) + 1)
								+ resources.getString(R.string.month);
					// Bolds and enlarges the text before the first space, which is the day number
					// in dated labels; a label with no space is styled as a whole.
					int index = date.indexOf(" ");
					if (index != -1) {
						SpannableString sp = new SpannableString(date);
						sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
								0, index,
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						sp.setSpan(new RelativeSizeSpan(1.8f), 0, index,
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						holder.dateView.setText(sp);
					} else {
						SpannableString sp = new SpannableString(date);
						sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
								0, date.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						sp.setSpan(new RelativeSizeSpan(1.8f), 0,
								date.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						holder.dateView.setText(sp);
					}
					holder.dateView.setVisibility(View.VISIBLE);
					// When a header is shown, the content view is kept invisible rather than gone,
					// so its space remains.
					holder.contentView.setVisibility(View.INVISIBLE);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Only rows with an image view and a non-empty image list draw thumbnails, and at most
			// the first four images are used.
			if (holder.imageView != null
					&& dynamic.getDynamicImages() != null
					&& dynamic.getDynamicImages().size() != 0) {
				holder.imageView.setClickable(false);
				List<String> imageUrls = new ArrayList<String>();
				if (dynamic.getDynamicImages().size() < 4) {
					for (String url : dynamic.getDynamicImages()) {
						imageUrls.add(UIHelper.getSmallUrl(url, true));
					}
				} else {
					for (int i = 0; i < 4; i++) {
						imageUrls.add(UIHelper.getSmallUrl(dynamic
								.getDynamicImages().get(i), true));
					}
				}
				String dynamicId = dynamic.getDynamicId() + "";
				ImageView imageView = holder.imageView;
				int piece_width = (int) imageWidth;
				int piece_height = (int) imageHeight;
				if (this.imageLoader != null) {
					// A dynamic id of 0 draws with pieceDisplayOptions, and any other id uses
					// displayOptions. The id string, the piece size and the URLs all go to
					// displayPiecer.
					if (TextUtils.isEmpty(dynamicId) || dynamicId.equals("0")){
						UIHelper.displayPiecer(this.imageLoader, dynamicId, imageView,
								piece_width, piece_height, imageUrls,
								pieceDisplayOptions, imageListener, 1000);
					}else{
						UIHelper.displayPiecer(this.imageLoader, dynamicId, imageView,
								piece_width, piece_height, imageUrls,
								displayOptions, imageListener, 1000);
					}
				}
				// The count label shows for more than one image; for example, 5 images format
				// image_count_tips with 5. A single image hides the label.
				if (dynamic.getDynamicImages().size() != 1) {
					String tips = String.format(
							resources.getString(R.string.image_count_tips),
							dynamic.getDynamicImages().size());
					holder.imageCountView.setText(tips);
					holder.imageCountView.setVisibility(View.VISIBLE);
				} else {
					holder.imageCountView.setVisibility(View.GONE);
				}
			}
			switch (type) {
			case 1:
				// post state 2 shows the failure icon
				if (dynamic.getPostState() == 2)
					holder.statusIcon.setVisibility(View.VISIBLE);
				else
					holder.statusIcon.setVisibility(View.GONE);
				break;

			case 0:
				break;
			}
			// The comment text goes through FaceParser into the comment view.
			FaceParser.getInstance().parsePhiz(holder.commentView,
					dynamic.getComment());
			// The listener and both tags (dynamic id and row position) go on the same view, and
			// the listener reads the tags back on a tap.
			holder.clickView.setOnClickListener(itemClickListener);
			holder.clickView
					.setTag(2131231083, dynamic.getDynamicId());
			holder.clickView.setTag(2131231117, position);
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Type 0 is for rows without images; type 1 is for rows with images and for the
		// placeholder.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		Dynamic dynamic = getDynamic(position);
		if (dynamic.getDynamicId() == -10
				|| (dynamic.getDynamicImages() != null && dynamic
						.getDynamicImages().size() != 0))
			return 1;
		else
			return 0;
	}
}
