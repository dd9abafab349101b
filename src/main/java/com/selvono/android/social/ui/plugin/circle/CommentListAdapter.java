/*
 * Binds a list of Comment rows for one Dynamic into a ListView, reusing rows through a view holder
 * stored in each view's tag. Every bind fills the name, time, floor, text and an optional nested
 * image list, then attaches new listener objects that read the holder's tags when clicked. The
 * delete, like and avatar listeners reach back into this adapter's package-private fields such as
 * confirmDialog, progressDialog, actionBar and comments. The comments list is held by reference
 * and read live, so changes made to it show after notifyDataSetChanged.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.devsmart.android.d;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicCommentImageEntity;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.MessagePopupWindow;

import java.util.List;

/**
 * 评论列表适配器.
 */
public final class CommentListAdapter extends BaseAdapter {
	/** 评论列表. */
	List<Comment> comments;
	boolean isLoading = false;
	/** 是否隐藏回复按钮. */
	boolean isFooterHidden = false;

	/** 加载图片控件. */
	ImageLoader imageLoader;
	/** 上下文对象. */
	Activity activity;
	/** 图片选项. */
	DisplayImageOptions normalImageOptions;
	/** 图片选项. */
	DisplayImageOptions headerImageOptions;
	/** 列表对象 */
	private ListView listView;
	/** 操作栏. */
	MessagePopupWindow actionBar;
	/** 当前动态. */
	Dynamic dynamic = null;

	/** 最近一次绘制的评论位置. */
	int position;
	/** 删除回调. */
	Callback<EntityWrapper> deleteCallback = new AdapterDeleteCallback(this);

	/** 确认对话框. */
	MessageDialog confirmDialog;
	/** 操作按钮回调. */
	CommentActionListener localActionCallback = new CommentActionAdapter(this);
	/** 等待对话框. */
	Dialog progressDialog;

	RelativeLayout rootLayout = null;
	View.OnClickListener secondaryClickListener = null;
	/**
	 * Set from outside; getView attaches it to every row's footer view, whose tag holds that row's
	 * Comment.
	 */
	View.OnClickListener footerClickListener = null;

	/**
	 * 获得评论数.
	 * 
	 * @return 评论数
	 */
	@Override
	public int getCount() {
		return comments.size();
	}

	/**
	 * 获得指定位置数据.
	 * 
	 * @param position
	 *            位置
	 * @return null
	 */
	@Override
	public Object getItem(int position) {
		// Always null; rows are read straight from comments in getView, so callers cannot rely on
		// getItem.
		return null;
	}

	/**
	 * 获得ID.
	 * 
	 * @param position
	 *            位置
	 * @return 0
	 */
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * 构造函数.
	 * 
	 * @param aActivity
	 *            上下文对象
	 * @param aDataList
	 *            数据
	 * @param aEntity
	 *            动态
	 * @param listView
	 *            列表对象
	 * @param actionBar
	 *            操作栏对象
	 */
	public CommentListAdapter(Activity aActivity, List<Comment> aDataList,
			Dynamic aEntity, ListView listView, MessagePopupWindow actionBar) {
		// Only references are stored; the list, dynamic and action bar stay owned by the caller
		// and are read live.
		dynamic = aEntity;
		this.listView = listView;
		activity = aActivity;
		comments = aDataList;

		// The image loader and both option sets are fetched once here and reused by every bind.
		imageLoader = ImageLoader.getInstance();
		normalImageOptions = UIHelper.getNormalImageOptions();
		headerImageOptions = UIHelper.getHearderImageOptions();

		this.actionBar = actionBar;

		new LoadingDialog();
		// One loading dialog is built up front and shared by all delete flows:
		// DeleteConfirmListener shows it and the delete callbacks cancel it.
		progressDialog = LoadingDialog.showWithMessage(activity, "正在删除中...");
	}

	/**
	 * 设置各个控件的值.
	 * 
	 * @param position
	 *            当前位置
	 * @param convertView
	 *            Adapter提供的缓存对象,减少CPU消耗
	 * @param parent
	 *            父视图.
	 * @return 适配之后的视图
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Records the row being bound; with recycling this ends as whichever row was bound most
		// recently.
		this.position = position;
		final Comment entity = comments.get(position);
		CommentViewHolder holder;

		// A null convertView means a fresh row: inflate it and look each child up once into a
		// holder kept in the tag; otherwise reuse the cached holder.
		if (convertView == null) {
			holder = new CommentViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_news_comment, null);

			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.news_detail_reply_user_face);

			holder.likeButton = (ImageView) convertView
					.findViewById(R.id.dynamic_comment_support_button);
			holder.replyLayout = (LinearLayout) convertView
					.findViewById(R.id.comment_reply_layout);
			holder.nickNameView = (TextView) convertView
					.findViewById(R.id.dynamic_comment_username);
			holder.ownerView = (TextView) convertView.findViewById(R.id.tv_isme);
			holder.levelIcon = (ImageView) convertView.findViewById(R.id.iv_usr_level_icon);
			holder.floorView = (TextView) convertView
					.findViewById(R.id.dynamic_comment_floor);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.dynamic_comment_time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.dynamic_comment_message);
			holder.footerView = (TextView) convertView
					.findViewById(R.id.comment_reply_textview);
			holder.imageListView = (ListView) convertView
					.findViewById(R.id.lv_dynamic_pic);
			holder.dividerView = convertView
					.findViewById(R.id.news_detail_reply_divider);
			holder.badgeView = (ImageView) convertView
					.findViewById(R.id.comment_badge);
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.deleteComment);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// Marks comments written by the dynamic's own author, and the dynamic's user id must be
		// non-null; INVISIBLE keeps the label's space in the layout.
		if (dynamic.getUserId().equals(entity.getUserId()))
			holder.ownerView.setVisibility(View.VISIBLE);
		else
			holder.ownerView.setVisibility(View.INVISIBLE);
		imageLoader.displayImage(
				UIHelper.getSmallUrl(entity.getUserIcon(), true),
				holder.avatarView, headerImageOptions);
		holder.nickNameView.setText(entity.getNickName());

		// For a reply, the name line becomes the nickname plus "回复:" plus the referenced user
		// name; a null or empty name keeps the plain nickname.
		if (entity.getRefUserName() != null
				&& !"".equals(entity.getRefUserName())) {
			holder.nickNameView.setText(entity.getNickName() + "回复:"
					+ entity.getRefUserName());
		}

		SpannableStringBuilder ssb = new SpannableStringBuilder();
		String comment = entity.getComment();
		String refUsername = entity.getRefUserName();

		comment = (TextUtils.isEmpty(comment)) ? "" : comment;
		refUsername = (TextUtils.isEmpty(refUsername)) ? "" : refUsername;

		if (entity.getRefId() == 0) {
			ssb.append(comment);
		} else {
			ssb.append("回复@");
			ssb.append(refUsername);
			ssb.append(": ");
			ssb.append(comment);
		}

		holder.replyLayout.setVisibility(View.INVISIBLE);

		String date = UIHelper
				.dateToChineseString(activity, entity.getAddDate());

		holder.timeView.setText(date);
		// If d.a returns false for the raw comment text, the text is shown and run through
		// FaceParser and the image list gets no padding; otherwise the text view is hidden and the
		// image list is pushed down by 10dp.
		if (!d.a(entity.getComment())) {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.imageListView.setPadding(0, 0, 0, 0);
			FaceParser
					.getInstance()
					.parsePhiz(holder.contentView,
							entity.getComment());
		} else {
			holder.contentView.setVisibility(View.INVISIBLE);
			holder.imageListView.setPadding(0,
					UIHelper.dip2px(activity, 10), 0, 0);
		}

		// Floors are one-based positions, e.g. position 0 shows 第1楼 and position 4 shows 第5楼.
		int floor = position + 1;
		holder.floorView.setText("第" + floor + "楼");

		// A row with images gets a new ImageGridAdapter on each bind; a null or empty image list
		// hides the nested list with GONE so it takes no space.
		if (entity.getImageList() != null && entity.getImageList().size() > 0) {
			holder.imageListView.setVisibility(View.VISIBLE);

			Resources resources = activity.getResources();
			float itemSpace = resources.getDimension(R.dimen.default_image_margin);
			float mainPadding = resources.getDimension(R.dimen.main_layout_padding);
			float screenWidth = UiUtils.getScreenWidth(activity);
			// The item width is the screen width minus three image margins and one layout padding,
			// truncated to int; e.g. 1080 - 3*10 - 30 = 1020 px.
			int gridItemWidth = (int) (screenWidth - 3 * itemSpace - mainPadding);

			ImageGridAdapter adapter = new ImageGridAdapter(activity,
					entity.getImageList(), gridItemWidth, dynamic, true);

			holder.imageListView.setAdapter(adapter);

			// Must run after setAdapter, because the height math reads the nested list's item
			// count from the new adapter.
			this.setListViewHeight(holder.imageListView, entity);
		} else {
			holder.imageListView.setVisibility(View.GONE);
		}

		// The like button's tag is the row position, and a new listener object is created on every
		// bind.
		holder.likeButton.setTag(position);
		holder.likeButton.setOnClickListener(new LikeClickListener(this));

		// Reset to GONE first because a recycled row may still show the button from an earlier
		// comment; only the logged-in user's own comments turn it back on.
		holder.deleteButton.setVisibility(View.GONE);
		if (UiUtils.isLoggedIn()) {
			String uid = ModelManager.getInstance().getAlbumStore()
					.getCurrentUser().getUserID();
			if (entity.getUserId().equals(uid)) {
				holder.deleteButton.setVisibility(View.VISIBLE);
			}
		}

		// The delete and avatar listeners read the Comment from these tags through the holder when
		// clicked, so they act on the comment most recently bound to that row.
		holder.deleteButton.setTag(entity);
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, holder));

		holder.avatarView.setTag(entity);
		holder.avatarView.setOnClickListener(new UserAvatarClickListener(this, holder));

		// This only hides the footer; nothing in getView sets it visible again.
		if (isFooterHidden) {
			holder.footerView.setVisibility(View.GONE);
		}

		holder.footerView.setTag(entity);
		holder.footerView.setOnClickListener(footerClickListener);

		return convertView;
	}

	/**
	 * Caches one row's child views so findViewById runs only when a row is inflated; the listeners
	 * keep a reference to it and read its tags at click time.
	 */
	class CommentViewHolder {
		public LinearLayout replyLayout;
		public ImageView badgeView;
		public ImageView avatarView;
		public TextView ownerView;
		ImageView levelIcon;
		public TextView floorView;
		public TextView timeView;
		public TextView contentView;
		public TextView footerView;
		public View dividerView;
		public ListView imageListView;
		public ImageView likeButton;
		public ImageView deleteButton;
		public TextView nickNameView;
	}

	/**
	 * 调整列表高度.
	 * 
	 * @param listView
	 *            列表对象
	 * @param event
	 *            评论
	 */
	private void setListViewHeight(ListView listView, Comment event) {
		Resources resources = activity.getResources();

		float itemSpace = resources.getDimension(R.dimen.default_image_margin);
		float mainPadding = resources.getDimension(R.dimen.main_layout_padding);

		float screenWidth = UiUtils.getScreenWidth(activity);
		// Same width formula as getView, recomputed here so the scaling below matches the grid
		// items.
		int gridItemWidth = (int) (screenWidth - 3 * itemSpace - mainPadding);

		int height = 0;
		for (DynamicCommentImageEntity i : event.getImageList()) {
			// An image wider than the item width is scaled down with its aspect ratio kept, e.g.
			// 2000x1000 into width 1000 gives 1000*1000/2000 = 500; a narrower image keeps its own
			// height, and a zero width never reaches the division.
			int itemHeight = i.getImageHeight();
			if (i.getImageWidth() > gridItemWidth) {
				itemHeight = itemHeight * gridItemWidth / i.getImageWidth();
			}

			height += itemHeight;
		}

		ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();

		// Adds one divider between each pair of items plus 8dp, e.g. three items with 2px dividers
		// add 2*2 = 4px; getView calls this only with a non-empty image list.
		height += listView.getDividerHeight()
				* (listView.getCount() - 1)
				+ UIHelper.dip2px(activity, 8.0F);

		layoutParams.height = height;
		listView.setLayoutParams(layoutParams);

	}

}
