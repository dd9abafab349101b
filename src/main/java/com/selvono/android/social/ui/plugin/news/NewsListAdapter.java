/*
 * Binds news entities to a sticky-header list in which rows are grouped under date headers. Each
 * row uses one of two layouts, a single thumbnail or three pictures, chosen by the size of its
 * picture list, and caches its views in an ItemHolder on the row's tag. Row buttons get listeners
 * that read the entity back from view tags, while the not-interested path also reads items by
 * position. Images load through the shared ImageLoader with one set of options.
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

/**
 * 新闻中使用的新闻列表配接器
 */
public final class NewsListAdapter extends BaseAdapter implements
		StickyListHeadersAdapter {
	/**
	 * 上下文
	 */
	Context context;

	/**
	 * 是否显示图片
	 */
	private boolean showImages;

	/**
	 * 信息数据列表
	 */
	List<InformationEntity> items;

	/**
	 * 布局填充器
	 */
	private LayoutInflater inflater;

	/**
	 * 图片显示设置
	 */
	private DisplayImageOptions imageOptions;

	/**
	 * 初始化
	 * 
	 * @param context
	 *            上下文
	 * @param items
	 *            数据列表
	 * @param showImages
	 *            是否显示图片
	 */
	public NewsListAdapter(final Context context,
			final List<InformationEntity> items, final boolean showImages) {
		this.context = context;
		this.items = items;
		this.showImages = showImages;
		this.inflater = LayoutInflater.from(this.context);

		// RGB_565 uses two bytes per pixel and drops alpha, EXACTLY scales images to the target
		// view's size, and cacheOnDisc keeps downloads on disk.
		this.imageOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheOnDisc()
				.build();
	}

	/**
	 * 获取指定位置的信息
	 * 
	 * @param position
	 *            位置
	 * @return 对应的信息
	 */
	private InformationEntity getInformation(final int position) {
		// Reads the caller's list directly; positions are expected to lie within getCount.
		return this.items.get(position);
	}

	@Override
	public long getHeaderId(int position) {
		// Rows whose publish times map to the same id share one header; the mapping is done by
		// UIHelper.str2DateId.
		return UIHelper.str2DateId(getInformation(position).getPubTime());
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderHolder holder;
		// A recycled header view already carries its holder as the tag, so view lookups run only
		// on first inflation.
		if (convertView == null) {
			holder = new HeaderHolder();
			convertView = this.inflater.inflate(
					R.layout.item_jrtt_newslist_header, parent, false);
			holder.title = (TextView) convertView
					.findViewById(R.id.info_header_item_title);
			holder.relativeLabel = (TextView) convertView
					.findViewById(R.id.info_header_relative_label);
			convertView.setTag(holder);
		} else {
			holder = (HeaderHolder) convertView.getTag();
		}
		final long id = getHeaderId(position);
		holder.title.setText(UIHelper.getJRTTTimeHeaderLabel(id));

		final String label = UIHelper.getJRTTTimeRelativelyHeaderLabel(id);
		// The relative label is hidden with GONE when UIHelper returns an empty string, so it
		// takes no space.
		if (!TextUtils.isEmpty(label)) {
			holder.relativeLabel.setText(label);
			holder.relativeLabel.setVisibility(View.VISIBLE);

		} else {
			holder.relativeLabel.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list asks for no positions.
		return (null != this.items) ? this.items.size() : 0;
	}

	@Override
	public Object getItem(final int position) {
		return getInformation(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// The type is read first because it decides which layout a new row inflates; the list only
		// hands back a convertView of the same type.
		final int type = getItemViewType(position);
		ItemHolder holder = null;
		View view = convertView;
		// A new view gets a fresh holder filled for its layout; a recycled one returns the holder
		// stored in its tag.
		if (null == view) {
			holder = new ItemHolder();

			switch (type) {
			case 0:
				view = inflater.inflate(R.layout.item_jrtt_newslist_one_image, null);
				
				holder.titleView = (TextView) view.findViewById(R.id.info_item_title);
				holder.thumbnail = (ImageView) view.findViewById(R.id.info_item_thumbnail);
				holder.timeView = (TextView) view.findViewById(R.id.info_item_time);
				holder.commentView = (TextView) view.findViewById(R.id.info_item_comment_nums);
				holder.sourceView = (TextView) view.findViewById(R.id.info_item_source);
				holder.typeIcon = (ImageView) view.findViewById(R.id.info_type_icon);
				holder.recommendView = (TextView) view.findViewById(R.id.info_item_recommend);
				holder.extraView = (TextView) view.findViewById(R.id.info_item_extra);
				holder.moreButton = (ImageView) view.findViewById(R.id.info_item_more_button);
				
				view.setTag(holder);
				break;
			case 1:
				view = inflater.inflate(R.layout.item_jrtt_newslist_three_images, null);
				
				holder.titleView = (TextView) view.findViewById(R.id.info_item_title);
				holder.timeView = (TextView) view.findViewById(R.id.info_item_time);
				holder.commentView = (TextView) view.findViewById(R.id.info_item_comment_nums);
				holder.sourceView = (TextView) view.findViewById(R.id.info_item_source);
				holder.typeIcon = (ImageView) view.findViewById(R.id.info_type_icon);
				holder.recommendView = (TextView) view.findViewById(R.id.info_item_recommend);
				
				holder.firstPicture = (ImageView) view.findViewById(R.id.info_item_picture0);
				holder.secondPicture = (ImageView) view.findViewById(R.id.info_item_picture1);
				holder.thirdPicture = (ImageView) view.findViewById(R.id.info_item_picture2);
				
				holder.extraView = (TextView) view.findViewById(R.id.info_item_extra);
				holder.moreButton = (ImageView) view.findViewById(R.id.info_item_more_button);
				
				view.setTag(holder);
				break;
			// Not reached, since getItemViewType returns only 0 or 1.
			default:
				break;
			}
		} else {
			holder = (ItemHolder) view.getTag();
		}

		final InformationEntity item = getInformation(position);
		holder.titleView.setTag(position);

		// title
		if (TextUtils.isEmpty(item.getTitle())) {
			holder.titleView.setText("");
		} else {
			// Html.fromHtml renders any markup in the title as styled text rather than raw tags.
			holder.titleView.setText(Html.fromHtml(item.getTitle()));
		}
		
		List<NewsUrl> urls = null;
		
		// images of contents
		switch (type) {
		case 0:
			urls = item.getNewsPic();
			
			// With images turned off the thumbnail is hidden and the rest of the row still binds.
			if (!showImages) {
				holder.thumbnail.setVisibility(View.GONE);
				break;
			}
			if (urls == null || urls.size() <= 0) {
				holder.thumbnail.setVisibility(View.GONE);
			} else {
				final NewsUrl url = urls.get(0);
				// The thumbnail is shown only when the first picture entry has a non-empty url.
				if(!TextUtils.isEmpty(url.getUrl())) {
					ImageLoader.getInstance().displayImage(
							UIHelper.getSmallUrl(item.getImageUrl(), true), holder.thumbnail, imageOptions);
					holder.thumbnail.setVisibility(View.VISIBLE);
				} else {
					holder.thumbnail.setVisibility(View.GONE);
				}
			}
			break;
		case 1:
			if (!showImages) {
				holder.firstPicture.setVisibility(View.GONE);
				holder.secondPicture.setVisibility(View.GONE);
				holder.thirdPicture.setVisibility(View.GONE);
				break;
			}
			
			urls = item.getNewsPic();
			
			// Cancelling the pending load and clearing the drawable stops a recycled row from
			// showing the previous item's picture or receiving it late.
			ImageLoader.getInstance().cancelDisplayTask(holder.firstPicture);
			holder.firstPicture.setImageDrawable(null);
			// Each picture is loaded in its own try, so a failure on one leaves the other two
			// unaffected.
			try {
				if(urls.get(0) != null) {
					final NewsUrl url = urls.get(0);
					ImageLoader.getInstance().displayImage(
							UIHelper.getSmallUrl(url.getUrl(), true), holder.firstPicture, 
							imageOptions);
				}
			} catch(Exception ignored) { }

			ImageLoader.getInstance().cancelDisplayTask(holder.secondPicture);
			holder.secondPicture.setImageDrawable(null);
			try {
				if(urls.get(1) != null) {
					final NewsUrl url = urls.get(1);
					ImageLoader.getInstance().displayImage(
							UIHelper.getSmallUrl(url.getUrl(), true), holder.secondPicture, 
							imageOptions);
				}
			} catch(Exception ignored) { }

			ImageLoader.getInstance().cancelDisplayTask(holder.thirdPicture);
			holder.thirdPicture.setImageDrawable(null);
			try {
				if(urls.get(2) != null) {
					final NewsUrl url = urls.get(2);
					ImageLoader.getInstance().displayImage(
							UIHelper.getSmallUrl(url.getUrl(), true), holder.thirdPicture, 
							imageOptions);
				}
			} catch(Exception ignored) { }
			break;
		default:
			break;
		}

		// 通用部分(部分内容)
		holder.moreButton.setTag(item);
		// The tags carry the entity to NewsItemClickListener and MoreButtonClickListener, which
		// read it from the clicked view; new listeners are created on every bind so they hold the
		// current position.
		holder.recommendView.setTag(item);
		holder.recommendView.setOnClickListener(new NewsItemClickListener(this));
		holder.moreButton.setOnClickListener(new MoreButtonClickListener(this, position));
		
		// 时间
		if (!TextUtils.isEmpty(item.getPubTime())) {
			// An empty publish time clears the text so a recycled row does not keep an old date.
			holder.timeView.setText(UIHelper.dateToJRTTChineseString(context,
					item.getPubTime()));
		} else {
			holder.timeView.setText("");
		}
		
		// 评论数
		if (item.getCommentNums() == 0) {
			holder.commentView.setText("");
			holder.commentView.setVisibility(View.GONE);
		} else {
			holder.commentView.setText(item.getCommentNums() + "评");
			holder.commentView.setVisibility(View.VISIBLE);
		}
		
		// 来源
		if (TextUtils.isEmpty(item.getDataSource())) {
			// INVISIBLE, unlike GONE, keeps the source view's space in the layout.
			holder.sourceView.setVisibility(View.INVISIBLE);
		} else {
			holder.sourceView.setText(item.getDataSource());
			holder.sourceView.setVisibility(View.VISIBLE);
		}
		
		// 文章类型
		switch (item.getNewsType()) {
		case 0:
			holder.typeIcon.setVisibility(View.GONE);
			break;
		case 1://未知
			holder.typeIcon.setVisibility(View.VISIBLE);
			holder.typeIcon.setImageResource(R.drawable.info_type_unknown);
			break;
		case 2://图文
			holder.typeIcon.setVisibility(View.VISIBLE);
			holder.typeIcon.setImageResource(R.drawable.info_type_picture);
			break;
		case 3://链接
			holder.typeIcon.setVisibility(View.VISIBLE);
			holder.typeIcon.setImageResource(R.drawable.info_type_link);
			break;
		case 4://视频
			holder.typeIcon.setVisibility(View.VISIBLE);
			holder.typeIcon.setImageResource(R.drawable.info_type_video);
			break;
		case 5://美图
			holder.typeIcon.setVisibility(View.VISIBLE);
			holder.typeIcon.setImageResource(R.drawable.info_type_meitu);
			break;
		case 6://意见
			holder.typeIcon.setVisibility(View.VISIBLE);
			holder.typeIcon.setImageResource(R.drawable.info_type_editoropinion);
			break;
		case 7://空间
			holder.typeIcon.setVisibility(View.VISIBLE);
			holder.typeIcon.setImageResource(R.drawable.info_type_zone);
			break;
		default:
			holder.typeIcon.setVisibility(View.GONE);
			break;
		}
		
		// The recommend text is also the tap target for opening the item, so it is hidden when
		// there is no comment.
		if (!TextUtils.isEmpty(item.getRecommendComment())) {
			holder.recommendView.setText(item.getRecommendComment());
			holder.recommendView.setVisibility(View.VISIBLE);
		} else {
			holder.recommendView.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public int getItemViewType(int position) {
		// No picture list or fewer than three entries gives type 0; e.g. two pictures give 0,
		// while three or more give 1.
		final InformationEntity entity = getInformation(position);
		
		if(entity.getNewsPic() == null) {
			return 0;
		}
		
		if(entity.getNewsPic().size() >= 3) {
			return 1;
		}
		
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must equal the number of values getItemViewType can return, so the list keeps separate
		// recycle pools for the two layouts.
		return 2;
	}
}
