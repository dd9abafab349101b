/*
 * Binds a list of comments to rows showing avatar, nickname, place and date, an optional comment
 * image, a support count and the comment text parsed for faces. Each bind attaches new listeners
 * that capture the row's current comment. The image opens a photo view, and the full-text entry of
 * long comments opens a full-screen view. The text and source views open CommentPopupListener's
 * action popup, and the support icon gets a SupportClickListener2. requestSupport is the shared
 * entry point that sends a support request through the CaptchaProvider with a SupportCallback.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public final class CommentListAdapter2 extends BaseAdapter {
	Activity activity;
	List<CommentListEntity> comments;
	View headerView;
	String projectName;
	String projectId;
	String projectType;
	CaptchaProvider commentProvider;
	DisplayImageOptions imageOptions;
	DisplayImageOptions avatarOptions;
	float density;
	int popupWidth;
	int popupHeight;

	public CommentListAdapter2(Activity activity, View headerView,
			List<CommentListEntity> comments, String projectName,
			String projectId, String projectType) {
		this.comments = comments;
		this.activity = activity;
		this.headerView = headerView;
		this.projectName = projectName;
		this.projectId = projectId;
		this.projectType = projectType;
		commentProvider = new CaptchaProvider(this.activity);
		// Avatars get rounded corners of 6 and fall back to the default user head, while comment
		// images fall back to a place holder. Both decode as RGB_565 and cache in memory and on
		// disc.
		avatarOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.rc_default_user_head)
				.showImageOnFail(R.drawable.rc_default_user_head)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
				.displayer(new RoundedBitmapDisplayer(6)).cacheOnDisc().build();
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.app_place_holder)
				.showImageOnFail(R.drawable.app_place_holder)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
				.cacheOnDisc().build();
		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		density = dm.density;
		// Popup size in pixels from dp values: density 2.0 gives 440 by 70, and density 1.5 gives
		// 330 by 52, since the cast truncates 52.5.
		popupWidth = (int) (220 * density);
		popupHeight = (int) (35 * density);

	}

	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return getCommentAt(position);
	}

	private CommentListEntity getCommentAt(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		CommentViewHolder holder = null;
		// A new row is inflated and its views cached in a CommentViewHolder only when nothing is
		// recycled; otherwise the tagged holder is reused. Because of that, every branch below
		// must set or reset each view it touches.
		if (convertView == null) {
			holder = new CommentViewHolder();
			view = LayoutInflater.from(activity).inflate(
					R.layout.li_comment_item2, null);
			holder.thumbnail = (ImageView) view
					.findViewById(R.id.civCommentUserThumbImage);
			holder.title = (TextView) view.findViewById(R.id.tvCommentTitle);
			holder.pubTime = (TextView) view
					.findViewById(R.id.tvCommentPubTime);
			holder.commentCount = (TextView) view
					.findViewById(R.id.tvCommentCount);
			holder.source = view.findViewById(R.id.tvCommentSource);
			holder.hotIcon = (TextView) view.findViewById(R.id.tvCommentHoticon);
			holder.recommendComment = (TextView) view
					.findViewById(R.id.tvCommentComment);
			holder.moreButton = (ImageView) view
					.findViewById(R.id.ivReplyComment);

			holder.recommendTag = (TextView) view
					.findViewById(R.id.tvCommentRecommend);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (CommentViewHolder) view.getTag();
		}

		final CommentListEntity comment = getCommentAt(position);

		ImageLoader.getInstance().displayImage(
				UIHelper.getSmallUrl(comment.getUserIcon(), true),
				holder.thumbnail, avatarOptions, null);
		holder.title.setText(comment.getNickName());
		StringBuffer stringBuffer1 = new StringBuffer();
		// Place name, three spaces, then the date text; without a place only the date shows.
		if (!TextUtils.isEmpty(comment.getIPName())) {
			stringBuffer1.append(comment.getIPName());
			stringBuffer1.append("   ").append(
					UIHelper.dateToChineseString(this.activity,
							comment.getAddDate()));
		} else {
			stringBuffer1.append(UIHelper.dateToChineseString(
					this.activity, comment.getAddDate()));
		}

		if (!TextUtils.isEmpty(comment.getCommentImage())) {
			holder.moreButton.setVisibility(View.VISIBLE);
			// Screens of density 2 or more ask getCustomImageUrl with 4097, while lower densities
			// use the small URL.
			if (density >= 2) {
				ImageLoader.getInstance().displayImage(
						UIHelper.getCustomImageUrl(comment
								.getCommentImage(),
								4097),
						holder.moreButton, imageOptions);
			} else
				ImageLoader.getInstance().displayImage(
						UIHelper.getSmallUrl(
								comment.getCommentImage(), false),
						holder.moreButton, imageOptions);
			holder.moreButton
					.setOnClickListener(new CommentImageClickListener(this,
							comment));
		} else {
			// 如果没有图片则不显示图片
			holder.moreButton.setVisibility(View.GONE);
			// Clearing the listener keeps a recycled row from opening an earlier comment's image.
			holder.moreButton.setOnClickListener(null);
		}

		holder.pubTime.setText(stringBuffer1.toString());

		// Supported comments show the selected icon in red (254, 50, 50), and others show the
		// normal icon in grey (153, 153, 153). The count text is the same either way.
		if (comment.getSupported()) {
			holder.hotIcon.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.comment_item_other_able_new_sel, 0, 0, 0);
			holder.hotIcon.setText(new StringBuilder(String.valueOf(comment
					.getSupportNum())).toString());
			holder.hotIcon.setTextColor(Color.rgb(254, 50, 50));
		} else {
			holder.hotIcon.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.comment_item_other_able_new_nor, 0, 0, 0);
			holder.hotIcon.setText(new StringBuilder(String.valueOf(comment
					.getSupportNum())).toString());
			holder.hotIcon.setTextColor(Color.rgb(153, 153, 153));
		}

		if (comment.getComment() != null) {
			if (comment.getComment().length() >= 120) {// 评论不少于120个字时限制行数并显示全文入口
				holder.commentCount.setMaxLines(6);// 设置评论最大行数=6
				holder.recommendComment.setVisibility(View.VISIBLE);
				holder.recommendComment
						.setOnClickListener(new CommentTextClickListener(this,
								comment));
			} else {
				holder.recommendComment.setVisibility(View.GONE);
			}
			FaceParser.getInstance().parsePhiz(holder.commentCount,
					comment.getComment());

			// One popup listener serves both the source and the text view, so tapping either opens
			// the same action popup anchored at the source view.
			CommentPopupListener popupListner = new CommentPopupListener(this,
					holder, comment);
			holder.source.setOnClickListener(popupListner);
			holder.commentCount.setOnClickListener(popupListner);
		} else {
			// A null comment clears both listeners and the text, so a recycled row shows no popup
			// or old text.
			holder.commentCount.setOnClickListener(null);
			holder.source.setOnClickListener(null);
			holder.commentCount.setText("");
			holder.recommendComment.setVisibility(View.GONE);
		}

		// A non-empty location is shown after the prefix; an empty one hides the tag.
		if (!TextUtils.isEmpty(comment.getLocation())) {
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append("发表于");
			stringBuffer.append(comment.getLocation());
			holder.recommendTag.setText(stringBuffer.toString());
			holder.recommendTag.setVisibility(View.VISIBLE);
		} else {
			holder.recommendTag.setVisibility(View.GONE);
		}

		// The support icon listener is replaced on every bind, including for comments already
		// supported.
		holder.hotIcon.setOnClickListener(new SupportClickListener2(this,
				comment));
		return view;
	}

	// 未支持过的评论才发送支持请求
	static void requestSupport(CommentListAdapter2 adapter, View view,
			CommentListEntity comment) {
		// The id goes out as its decimal string. The given view, which SupportClickListener passes
		// as the row's hotIcon, goes to SupportCallback along with the adapter and comment.
		if (!comment.getSupported()) {
			adapter.commentProvider.supportComment(adapter.activity,
					new SupportCallback(adapter, comment, view),
					new StringBuilder(String.valueOf(comment.getId()))
							.toString());
		}
	}
}
