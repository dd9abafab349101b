/*
 * Binds each row of a list of DynamicKuaiDiDaoGou items: date, comment text, title, like count and
 * icon, building name and image, and a grid of up to three thumbnails served by a nested
 * ImageGridAdapter. Each bind creates fresh click listeners holding the adapter and the row's
 * position or item, and these route reply, menu, share, detail and item taps to the
 * ItemActionListener, long presses to a copy dialog and like taps to SupportClickListener4. Like
 * results come back through SupportResultCallback, which changes the item and calls
 * notifyDataSetChanged so bindData redraws the row.
 */
package com.selvono.android.social.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGou;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.BindableListAdapter;

import java.util.Collection;

public final class DynamicKuaiDiDaoGouAdapter extends BindableListAdapter
{
	FragmentActivity			activity;
	/**
	 * 图片异步加载
	 */
	private ImageLoader			imageLoader;
	private DisplayImageOptions	displayOptions;
	private String				defaultImageUrl;

	DelayedFlag	throttle	= new DelayedFlag();

	private Collection<DynamicKuaiDiDaoGou>	items2;

	public DynamicKuaiDiDaoGouAdapter(FragmentActivity activity, Collection<DynamicKuaiDiDaoGou> items,
			ItemActionListener actionCallback)
	{
		// The base adapter gets the application context and the row layout; the activity is kept
		// separately for dialogs, login checks and screen metrics.
		super(activity.getApplicationContext(), R.layout.item_of_da_ding_dan);
		this.activity = activity;
		this.actionCallback = actionCallback;
		items2 = items;
		defaultImageUrl = null;

		String itemsText = "" + items;
		setItems(items);

		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.pic_success)
				.showImageForEmptyUri(R.drawable.pic_success).showImageOnFail(R.drawable.pic_success)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
				.cacheInMemory(true).cacheOnDisc(true).build();
		commentOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.comment)
				.showImageOnFail(R.drawable.comment).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory().cacheOnDisc().build();
		int round = UIHelper.dip2px(activity, 11.5f);
		avatarOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.default_user_head_icon)
				.showImageForEmptyUri(R.drawable.default_user_head_icon)
				.showImageOnFail(R.drawable.default_user_head_icon).bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(round)).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
				.cacheOnDisc(true).build();

		final DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;

		resources = activity.getResources();

		int round2 = (int) activity.getResources().getDimension(R.dimen.avatar_size);
		// These options, with corners rounded by the avatar_size dimension, are the final value of
		// displayOptions and the ones bindData uses for the building image.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(round2)).showImageForEmptyUri(R.drawable.micro_paoche)
				.showImageOnFail(R.drawable.album_back).showImageOnLoading(R.drawable.album_default).build();
	}

	@Override
	protected void bindData(int position, Object data)
	{
		DynamicKuaiDiDaoGou item = (DynamicKuaiDiDaoGou) data;
		// 动态图片
		if (item.getKuaiXunImages() != null && item.getKuaiXunImages().size() > 0)
		{

			// Only items with at least one image get a visible grid; it holds one row with a
			// column per visible cell.
			GridView gridView = (GridView) findView(9);
			gridView.setVisibility(View.VISIBLE);
			ImageGridAdapter adapter = new ImageGridAdapter(item.getKuaiXunImages(), activity, imageLoader, item);

			gridView.setAdapter(adapter);
			gridView.setNumColumns(adapter.getCount());
			ViewGroup.LayoutParams params = gridView.getLayoutParams();
			// Width fits the cells exactly: 5 dp gaps between cells plus imageSize per cell. With
			// 3 cells, a 5 dp gap of 15 px and imageSize 265 this gives 2*15 + 3*265 = 825 px.
			params.width = UIHelper.dip2px(adapter.context, 5f) * (adapter.getCount() - 1)
					+ adapter.imageSize * adapter.getCount();
			gridView.setLayoutParams(params);

		}
		else
		{
			// A null or empty image list hides the grid so a recycled row does not keep another
			// item's thumbnails.
			GridView gridView = (GridView) findView(9);
			gridView.setVisibility(View.GONE);
		}
		// 动态时间
		if (TextUtils.isEmpty(item.getAddDate()))
		{
			// A missing date clears the text rather than leaving a recycled row's old value.
			setText(0, "");
		}
		else
		{
			try
			{
				String datetime = DateUtils.format(DateUtils.parse(item.getAddDate()));
				setText(0, datetime);
			}
			catch (Exception e)
			{
				// Any parse or format failure also leaves the date empty instead of breaking the
				// bind.
				setText(0, "");
			}
		}
		// 动态内容
		if (item.getComment() != null)
		{

			String context = item.getComment();
			// Comments over 300 characters are cut to their first 200 and end-ellipsized; text of
			// 201 to 300 characters is shown whole.
			if (context.length() > 300)
			{
				setText(1, context.substring(0, 200));
				TextView tv = (TextView) getCurrentView();
				tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			}
			else
			{
				setText(1, context);
			}
		}
		else
		{
			setText(1, "");
		}

		// The title view is hidden only for a null title; an empty title still leaves it visible.
		if (item.getTitle() != null)
		{
			findView(10).setVisibility(View.VISIBLE);
			setText(10, item.getTitle());
		}
		else
		{
			findView(10).setVisibility(View.GONE);
		}

		// Listeners are rebuilt on every bind so a recycled row reports its current position, not
		// the one it was first bound to.
		findView(1).setOnClickListener(new ItemClickListener2(this, position));
		findView(1).setOnLongClickListener(new CopyLongClickListener(this, position));
		// 赞
		String supportNum = "" + item.getSupportNum();
		setText(2, supportNum);
		findView(3).setOnClickListener(new ReplyClickListener(this, position));
		findView(7).setOnClickListener(new MenuClickListener(this, position));
		findView(8).setOnClickListener(new ShareClickListener2(this, position));
		// The like icon follows the item's current support state, so the rebind after
		// SupportResultCallback flips that state swaps the icon.
		if (item.isIsSupport())
		{
			getTextView(2).setCompoundDrawablesWithIntrinsicBounds(R.drawable.space_button_zan_p, 0, 0, 0);
		}
		else
		{
			getTextView(2).setCompoundDrawablesWithIntrinsicBounds(R.drawable.space_button_zan, 0, 0, 0);
		}
		// This listener keeps the item object rather than the position, and the callback changes
		// that object directly.
		findView(2).setOnClickListener(new SupportClickListener4(this, item));
		// 楼盘名称
		String loupanName = item.getLoupanName();
		setText(4, loupanName);
		// 楼盘图片
		String loupanImg = item.getLoupanImage();
		// defaultImageUrl is private and only set to null in the constructor, so the item's own
		// building image is the one loaded.
		if (com.selvono.android.social.model.util.UiUtils.isBlank(defaultImageUrl))
		{
			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(loupanImg, true), getImageView(5),
					displayOptions);
		}
		else
		{
			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(defaultImageUrl, true), getImageView(5),
					displayOptions);
		}
		// The detail icon goes through DetailClickListener, which logs callback exceptions, while
		// the other row listeners let them propagate.
		findView(6).setOnClickListener(new DetailClickListener(this, position));
	}

	@Override
	protected int[] getViewIds()
	{
		// bindData addresses these views by their index in this array, for example 0 for the time
		// text and 10 for the title.
		return new int[] { R.id.tv_item_of_dynamic_time, R.id.tv_item_of_dynamic_content,
				R.id.tv_daoting_item_support, R.id.tv_daoting_item_reply, R.id.tv_item_of_dynamic_name,
				R.id.iv_item_of_dynamic_avator, R.id.iv_item_of_dynamic_detail, R.id.iv_daoting_ding_dan_menu,
				R.id.tv_daoting_ding_dan_shae, R.id.tv_daoting_ding_dan_status, R.id.tv_daoting_jiang_title };
	}

	ItemActionListener	actionCallback;

	private float							density;
	private DisplayImageOptions				commentOptions;
	private Resources						resources;
	private DisplayImageOptions				avatarOptions;
}
