/*
 * Binds a list of news entities to rows grouped under sticky date headers. Each row uses one of
 * two layouts: three picture thumbnails when an entity has at least three pictures, otherwise a
 * single optional image. getView fills the row's views through a holder kept in the view's tag. It
 * attaches a fresh NewsItemClickListener2 to the summary text and a NewsMoreClickListener to the
 * close icon. Both listeners read this adapter's context and cast it to Activity, so the adapter
 * must be created with an Activity.
 */
package com.selvono.android.social.ui.plugin.news;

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

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.NewsUrl;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class NewsListAdapter2 extends BaseAdapter implements StickyListHeadersAdapter{
	/**
	 * Package-private because the click listeners read it; it must be an Activity for their casts
	 * to succeed.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * May be null, in which case getCount reports zero and no row is requested.
	 */
	List<InformationEntity> entities;
	private DisplayImageOptions imageOptions;
	
	public NewsListAdapter2(Context context,List<InformationEntity> entities){
		this.context=context;
		this.entities=entities;
		this.inflater=LayoutInflater.from(this.context);
		// Shared by every image load: RGB_565 uses two bytes per pixel instead of four, images are
		// scaled to exactly fit their view, and downloads are cached on disk.
		this.imageOptions = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)
		.cacheOnDisc()
		.build();
	}
	
	public final Object getItem(int position) {
		return getEntity(position);
	}
	
	@Override
	public long getHeaderId(int position) {
		// The sticky-header library groups consecutive rows that return the same id under one
		// header, so entries whose timestamps map to the same date id share a header.
		return UIHelper.str2DateId(getEntity(position).getTsTime());
	}
	
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextPairHolder holder=null;
		if(convertView==null){
			holder=new TextPairHolder();
			convertView=inflater.inflate(R.layout.textpair_list_header_item2, parent,false);
	
			holder.titleView=(TextView) convertView.findViewById(R.id.text1);
			holder.subtitleView=(TextView)convertView.findViewById(R.id.text2);
			convertView.setTag(holder);
		}else{
			holder=(TextPairHolder) convertView.getTag();
		}
		// The header id doubles as the date value from which both labels are built.
		long d=getHeaderId(position);
		holder.titleView.setText(UIHelper.getJRTTTimeHeaderLabel(d));
		
		String tips=UIHelper.getJRTTTimeRelativelyHeaderLabel(d);
		// The subtitle is hidden rather than left with a previous header's text when there is no
		// relative label.
		if(!TextUtils.isEmpty(tips)){
			holder.subtitleView.setText(tips);
			holder.subtitleView.setVisibility(View.VISIBLE);				
		}else{
			holder.subtitleView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	@Override
	public final int getCount() {
		return entities!=null?entities.size():0;
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	private InformationEntity getEntity(int position){
		return entities.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Because getViewTypeCount returns 2 and getItemViewType picks the type, a recycled
		// convertView always comes from the same layout, so the holder cast below and its fields
		// match the type.
		int type=getItemViewType(position);
		ItemViewHolder holder=null;
		final InformationEntity entity=getEntity(position);
		
		if(convertView==null){
			holder=new ItemViewHolder();
			switch(type){
			//单图或无图
			case 0:
				convertView=inflater.inflate(R.layout.portal_list_item_noimage2, null);
				holder.titleView=(TextView) convertView.findViewById(R.id.text1);
				holder.icon=(ImageView)convertView.findViewById(R.id.icon);
				holder.sourceView=(TextView)convertView.findViewById(R.id.text2);
				holder.countView=(TextView)convertView.findViewById(R.id.text3);
				holder.dateView=(TextView)convertView.findViewById(R.id.text4);
				holder.secondIcon=(ImageView)convertView.findViewById(R.id.icon2);
				holder.summaryView=(TextView)convertView.findViewById(R.id.summary_text);
				holder.tagView=(TextView) convertView.findViewById(R.id.tag_text);
				holder.closeIcon=(ImageView)convertView.findViewById(R.id.close_icon);
				break;
			//三图
			case 1:
				convertView=inflater.inflate(R.layout.portal_list_item_image2, null);
				holder.titleView=(TextView) convertView.findViewById(R.id.text1);
				holder.sourceView=(TextView)convertView.findViewById(R.id.text2);
				holder.countView=(TextView)convertView.findViewById(R.id.text3);
				holder.dateView=(TextView)convertView.findViewById(R.id.text4);
				holder.secondIcon=(ImageView)convertView.findViewById(R.id.icon2);
				holder.summaryView=(TextView)convertView.findViewById(R.id.summary_text);

				holder.badgeIcon=(ImageView)convertView.findViewById(R.id.icon3);
				holder.shareIcon=(ImageView)convertView.findViewById(R.id.icon4);
				holder.moreIcon=(ImageView)convertView.findViewById(R.id.icon5);
				holder.tagView=(TextView) convertView.findViewById(R.id.tag_text);
				holder.closeIcon=(ImageView)convertView.findViewById(R.id.close_icon);
				break;
			}
			convertView.setTag(holder);
		}else{
			holder=(ItemViewHolder) convertView.getTag();
		}
		// Records this row's position on the title view, refreshed on every bind because recycled
		// views change rows.
		holder.titleView.setTag(position);
	
		if(TextUtils.isEmpty(entity.getTitle())){
			holder.titleView.setText("");
		}else{
			holder.titleView.setText(Html.fromHtml(entity.getTitle()));
		}
		
		switch(type){
		case 0:
			List<NewsUrl> bigUrls = entity.getNewsPic();
			// A single picture shows one image. Its presence is checked on the picture list, but
			// the image shown comes from the entity's image URL. Zero or two pictures hide the
			// icon.
			if (bigUrls != null && bigUrls.size() == 1) {
				if (!TextUtils.isEmpty(bigUrls.get(0).getUrl())) {
					ImageLoader.getInstance().
						displayImage(UIHelper.getSmallUrl(entity.getImageUrl(), true),holder.icon, imageOptions);
					holder.icon.setVisibility(View.VISIBLE);
				} else {
					holder.icon.setVisibility(View.GONE);
				}
	
			} 
			else {
				holder.icon.setVisibility(View.GONE);
			}	
			break;
		case 1:
			List<NewsUrl> pics=entity.getNewsPic();
			//0,1,2
			ImageLoader.getInstance().cancelDisplayTask(holder.badgeIcon);
			holder.badgeIcon.setImageDrawable(null);
			try {
				if(pics.get(0)!=null){
					NewsUrl url=pics.get(0);
					ImageLoader.getInstance().
						displayImage(UIHelper.getSmallUrl(url.getUrl(),true),holder.badgeIcon, imageOptions);
				}
			} catch (Exception e) {
			}
			
			ImageLoader.getInstance().cancelDisplayTask(holder.shareIcon);
			holder.shareIcon.setImageDrawable(null);
			try {
				if(pics.get(1)!=null){
					NewsUrl url=pics.get(1);
					ImageLoader.getInstance().
						displayImage(UIHelper.getSmallUrl(url.getUrl(),true), holder.shareIcon, imageOptions);		
				} 
			} catch (Exception e) {
			}

			ImageLoader.getInstance().cancelDisplayTask(holder.moreIcon);
			holder.moreIcon.setImageDrawable(null);
			try {
				if(pics.get(2)!=null){
					NewsUrl url=pics.get(2);
					ImageLoader.getInstance().
						displayImage(UIHelper.getSmallUrl(url.getUrl(),true),holder.moreIcon, imageOptions);
				}
			} catch (Exception e) {
			}			 
			break;
		}
		
		// Both views get the current entity on every bind, because their click listeners read it
		// from the tag instead of holding a reference.
		holder.closeIcon.setTag(entity);
		holder.summaryView.setTag(entity);
		// New listeners are created on each bind so that the more-actions listener captures this
		// row's position rather than one from a previous use of the view.
		holder.summaryView.setOnClickListener(new NewsItemClickListener2(this));	
		holder.closeIcon.setOnClickListener(new NewsMoreClickListener(this,position));
		
		if(!TextUtils.isEmpty(entity.getTsTime())){
			holder.sourceView.setText(UIHelper.dateToJRTTChineseString(context, entity.getTsTime()));	
		}else{
			holder.sourceView.setText("");
		}
		
		// Zero comments hides the count. Otherwise the count gets the code's suffix, for example
		// 12 becomes "12评".
		if(entity.getCommentNums()==0){
			holder.countView.setText("");
			holder.countView.setVisibility(View.GONE);
		}else{
			holder.countView.setText(entity.getCommentNums()+"评");
			holder.countView.setVisibility(View.VISIBLE);					
		}		
		//不显示发布时间
		holder.dateView.setVisibility(View.INVISIBLE);
		
		//咨询类型
		switch (entity.getNewsType()) {
		//0：系统   1：直推  2:商城   3：轻应用   4:惠圈
		//5：政策  6：工作   7:头条
		case 0:
			holder.secondIcon.setVisibility(View.GONE);
			break;
		//直推
		case 1:
			holder.secondIcon.setVisibility(View.VISIBLE);
			holder.secondIcon.setImageResource(R.drawable.payments_gold_express_label);
			break;
		//商城	
		case 2:
			holder.secondIcon.setVisibility(View.VISIBLE);
			holder.secondIcon.setImageResource(R.drawable.payments_gold_mall_label);
			break;
		//轻应用
		case 3:
			holder.secondIcon.setVisibility(View.VISIBLE);
			holder.secondIcon.setImageResource(R.drawable.payments_gold_lightapp_label);
			break;
		//惠圈	
		case 4:
			holder.secondIcon.setVisibility(View.VISIBLE);
			holder.secondIcon.setImageResource(R.drawable.payments_gold_share_label);
			break;
		//政策
		case 5:
			holder.secondIcon.setVisibility(View.VISIBLE);
			holder.secondIcon.setImageResource(R.drawable.payments_politics_label);
			break;
		case 6:
			holder.secondIcon.setVisibility(View.VISIBLE);
			holder.secondIcon.setImageResource(R.drawable.job_activity_flag);
			break;
		//头条
		case 7:
			holder.secondIcon.setVisibility(View.VISIBLE);
			holder.secondIcon.setImageResource(R.drawable.information_headlines_label);
			break;
		default:
			holder.secondIcon.setVisibility(View.GONE);
			break;
		}

		// The recommended comment fills the clickable summary; with none, the summary is hidden
		// and cannot be clicked.
		if(!TextUtils.isEmpty(entity.getRecommendComment())){
			holder.summaryView.setText(entity.getRecommendComment());
			holder.summaryView.setVisibility(View.VISIBLE);			
		}else{
			holder.summaryView.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	public int getItemViewType(int position) {
		InformationEntity entity=getEntity(position);
		//根据图片数量确定类型
		if(entity.getNewsPic()!=null && entity.getNewsPic().size()>=3){
			return 1;
		}
		return 0;
	}

	public int getViewTypeCount() {
		// Must match the number of values getItemViewType can return, so the list keeps separate
		// recycle pools for the two layouts.
		return 2;
	}
}
