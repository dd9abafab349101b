/*
 * News-list adapter with two row layouts. Entries with three or more pictures use the big layout,
 * which has three image slots; all others use the small layout with one thumbnail. getItemViewType
 * picks the layout. getView then inflates or recycles a PrizeViewHolder2 and fills the title,
 * publish time, comment count, source, recommend marks and recommend comment. The
 * recommend-comment view carries the entry as its tag for InformationClickListener, and the fourth
 * image gets a ParamClickHandler with the row position.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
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
import com.selvono.android.social.model.entity.NewsUrl;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class InformationAdapter2 extends BaseAdapter {
	/**
	 * InformationClickListener casts this to Activity, and one is built on every getView call. A
	 * non-Activity context therefore throws ClassCastException as soon as a row is bound.
	 */
	Context context;
	
	/**
	 * May be null, in which case getCount reports 0 and no row is bound.
	 */
	List<InformationEntity> entries;
	
	private LayoutInflater inflater;
	
	private DisplayImageOptions imageOptions;
	
	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	public InformationAdapter2(Context context, List<InformationEntity> entries) {
		this.context = context;
		this.entries = entries;
		
		this.inflater = LayoutInflater.from(this.context);
		
        // These options set no stub or failure drawable. Images are decoded as RGB_565, scaled
        // exactly to the view and cached on disc.
        this.imageOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisc()
                .build();
	}

	@Override
	public int getCount() {
		return (entries != null) ? entries.size() : 0;
	}

	private InformationEntity getEntry(int position) {
		return entries.get(position);		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PrizeViewHolder2 viewHolder = null;
        
        // The type is computed before recycling so a new row inflates the matching layout. Because
        // getViewTypeCount returns 2, the list only hands back a convertView of the same type, so
        // the holder's fields match the layout.
        int type = this.getItemViewType(position);
        if (convertView == null){
            // Only the small layout fills thumbnail, and only the big layout fills the three image
            // slots. All other fields exist in both layouts.
            viewHolder = new PrizeViewHolder2();
            switch (type){
            case 0:
                convertView = inflater.inflate(R.layout.item_info_small_image, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_text);
                viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
                viewHolder.priceView = (TextView) convertView.findViewById(R.id.price_text);
                viewHolder.areaView = (TextView)convertView.findViewById(R.id.area_text);
                viewHolder.typeView = (TextView)convertView.findViewById(R.id.type_text);
                viewHolder.badgeImage = (ImageView)convertView.findViewById(R.id.recommend_image);
                viewHolder.addressView = (TextView) convertView.findViewById(R.id.address_text);
                viewHolder.notesView = (TextView) convertView.findViewById(R.id.notes_text);
                viewHolder.fourthImage = (ImageView)convertView.findViewById(R.id.like_image);
                convertView.setTag(viewHolder);
                break;
            case 1:
                convertView = inflater.inflate(R.layout.item_info_big_image, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_text);
                viewHolder.priceView = (TextView) convertView.findViewById(R.id.price_text);
                viewHolder.areaView = (TextView)convertView.findViewById(R.id.area_text);
                viewHolder.typeView = (TextView)convertView.findViewById(R.id.type_text);
                viewHolder.badgeImage = (ImageView)convertView.findViewById(R.id.recommend_image);
                viewHolder.addressView = (TextView) convertView.findViewById(R.id.address_text);
                viewHolder.firstImage = (ImageView)convertView.findViewById(R.id.first_image);
                viewHolder.secondImage = (ImageView)convertView.findViewById(R.id.second_image);
                viewHolder.thirdImage = (ImageView)convertView.findViewById(R.id.third_image);
                viewHolder.notesView = (TextView) convertView.findViewById(R.id.notes_text);
                viewHolder.fourthImage = (ImageView)convertView.findViewById(R.id.like_image);
                convertView.setTag(viewHolder);
                break;
            }
        } else {
            viewHolder = (PrizeViewHolder2) convertView.getTag();
        }
        
        final InformationEntity entry = this.getEntry(position);
        
        // nameView
        viewHolder.nameView.setTag(position);
        // An empty or null title clears the text so a recycled row does not keep the previous
        // title. Otherwise the title is parsed as HTML, so markup in it renders as styled text.
        if(TextUtils.isEmpty(entry.getTitle())){
            viewHolder.nameView.setText("");
        }
        else{
            viewHolder.nameView.setText(Html.fromHtml(entry.getTitle()));
        }
        
        switch (type){
        case 0:
            // thumbnail
        	List<NewsUrl> images = entry.getNewsPic();
        	// A thumbnail is shown only when there is exactly one picture; none, or two, hide it.
        	// The break leaves the switch early, and the shared fields below are still filled.
        	if (images == null || images.size()!= 1) {
        		viewHolder.thumbnail.setVisibility(View.GONE);
                break;
			}
            if (!TextUtils.isEmpty(images.get(0).getUrl())){
                ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(entry.getImageUrl(), true), viewHolder.thumbnail, imageOptions);
                viewHolder.thumbnail.setVisibility(View.VISIBLE);
            }else{
                viewHolder.thumbnail.setVisibility(View.GONE);
            }
            break;
        case 1:
        	List<NewsUrl> imageUrls = entry.getNewsPic();
        	// Each slot is cleared, then loads on its own. An exception in one slot leaves that view
        	// empty and the other slots still load.
        	ImageLoader.getInstance().cancelDisplayTask(viewHolder.firstImage);
        	// The cancel just above stops a pending load for the row's previous entry from
        	// finishing later and overwriting this slot. Clearing the drawable keeps the old
        	// picture from showing meanwhile.
        	viewHolder.firstImage.setImageDrawable(null);
        	try {
        		// Type 1 rows have at least three pictures, so indexes 0 to 2 exist. A null
        		// element just leaves its slot empty.
        		if (imageUrls.get(0) != null) {
        			NewsUrl url1 = imageUrls.get(0);
        			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(url1.getUrl(), true), viewHolder.firstImage, imageOptions);
        		}
			} catch (Exception e) {
			}
        	ImageLoader.getInstance().cancelDisplayTask(viewHolder.secondImage);
        	viewHolder.secondImage.setImageDrawable(null);
        	try {
        		if (imageUrls.get(1) != null) {
        			NewsUrl url1 = imageUrls.get(1);
        			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(url1.getUrl(), true), viewHolder.secondImage, imageOptions);
        		}
			} catch (Exception e) {
			}
        	ImageLoader.getInstance().cancelDisplayTask(viewHolder.thirdImage);
        	viewHolder.thirdImage.setImageDrawable(null);
        	try {
        		if (imageUrls.get(2) != null) {
        			NewsUrl url1 = imageUrls.get(2);
        			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(url1.getUrl(), true), viewHolder.thirdImage, imageOptions);
        		}
			} catch (Exception e) {
			}
            break;
        }
        // Tags and listeners are set on every bind, recycled or not, so they point at this row's
        // entry and position.
        viewHolder.fourthImage.setTag(entry);
        viewHolder.addressView.setTag(entry);
        viewHolder.addressView.setOnClickListener(new InformationClickListener(this));
        viewHolder.fourthImage.setOnClickListener(new ParamClickHandler(this, position));
        // price
        if (!TextUtils.isEmpty(entry.getPubTime())){
            viewHolder.priceView.setText(UIHelper.dateToJRTTChineseString(context, entry.getPubTime()));
        }
        else{
            viewHolder.priceView.setText("");
        }
        // area
        if (entry.getCommentNums() == 0){
            viewHolder.areaView.setText("");
            viewHolder.areaView.setVisibility(View.GONE);
        }
        else{
            viewHolder.areaView.setText(entry.getCommentNums() + "评");
            viewHolder.areaView.setVisibility(View.VISIBLE);
        }
        // type
        if (!TextUtils.isEmpty(entry.getDataSource())){
            viewHolder.typeView.setText(entry.getDataSource());
            viewHolder.typeView.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.typeView.setVisibility(View.INVISIBLE);
        }
        // notes
        if (entry.isIsRecommend()){
            viewHolder.notesView.setVisibility(View.VISIBLE);
            viewHolder.badgeImage.setVisibility(View.GONE);
        }
        else{
            viewHolder.notesView.setVisibility(View.GONE);
            if (entry.getCommentNums() > 10){
                viewHolder.badgeImage.setVisibility(View.VISIBLE);
            }
            else{
                viewHolder.badgeImage.setVisibility(View.GONE);
            }
        }
        // address
        if (!TextUtils.isEmpty(entry.getRecommendComment())){
            viewHolder.addressView.setText(entry.getRecommendComment());
            viewHolder.addressView.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.addressView.setVisibility(View.GONE);
        }
        return convertView;
	}
	
    /**
     * Three or more pictures select type 1, the big layout; a null list or fewer pictures select
     * type 0. The result must stay between 0 and getViewTypeCount() - 1.
     */
    public int getItemViewType(int position) {
        InformationEntity item = getEntry(position);
        if (item.getNewsPic() != null && item.getNewsPic().size() >= 3)
        {
            return 1;
        }
        else{
            return 0;
        }
    }
	
    /**
     * This count must cover every value getItemViewType can return, so that recycling only hands
     * back rows of the matching layout.
     */
    public int getViewTypeCount() {
        return 2;
    }
}
