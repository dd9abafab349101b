/*
 * Binds a list of Dynamic posts into ListView rows. Each post gets one inflated dynamic_item row,
 * and recycled rows are reused through a DynamicViewHolder. getView fills in the nickname, avatar,
 * text with emoji and in-app links, an image grid, the date, and the comment and like counts. It
 * then wires each control to a small listener class that keeps a back-reference to this adapter
 * and reads its package-private fields. Those listeners and callbacks change the Dynamic objects
 * in place and call notifyDataSetChanged, so rows are redrawn from the model rather than patched
 * view by view. Text length is tracked per post as a content state (0, 1, 2, 4 or 8) that getView
 * and the content listeners read and write.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.common.ui.base.inputfooter.IFooterInputCallBack;
import com.selvono.android.common.ui.base.inputfooter.InputFooterMutualPort;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicCommentImageEntity;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.SimplePhotoActivity;
import com.selvono.android.social.ui.UserTrendsActivity;
import com.selvono.android.social.ui.adapter.ImageGridAdapter2;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.base.LinkClickableSpan;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.UserLinkSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the click listener for the avatar, the nickname and the other views handled in
 * onClick, which dispatches on view id.
 */
public final class CircleDynamicAdapter extends BaseAdapter implements
		OnClickListener {

	FragmentActivity activity;
	View headerView;
	OnClickListener emptyClickListener;
	/**
	 * Backing list. Listeners look entries up by the position they captured, at click or response
	 * time, so the list order matters to every pending listener.
	 */
	List<Dynamic> dynamics;
	PageRequester actionListener;
	LayoutInflater inflater;
	DisplayImageOptions thumbnailOptions;
	DisplayImageOptions avatarOptions;
	int cornerRadius;
	DisplayImageOptions coverOptions;

	/**
	 * The post bound by the most recent getView call. It is overwritten on every call, so it
	 * describes only the row bound last.
	 */
	private Dynamic currentDynamic;

	double titleTextSize;
	double subtitleTextSize;
	float density;

	/**
	 * A single instance shared by every LinkClickableSpan created in getView.
	 */
	DelayedFlag spanClickHelper;

	// for input box
	InputFooterMutualPort inputFooter;

	private Fragment fragment;

	/**
	 * Target of the next posted comment. CommentInputCallback reads dynamicId, ownerId and replyId
	 * when the user submits, not when the input opens.
	 */
	int dynamicId;
	int ownerId;
	int replyId;
	String sourceTag;
	String sourceName;

	/**
	 * ListView
	 */
	private ListView listView;

	private boolean showHouseHeader;

	/* loading dialog */
	Dialog loadingDialog;

	/**
	 * CommentInputCallback sends replies through this. It is the same group store that
	 * toggleSupport reaches through ModelManager.
	 */
	DynamicService dynamicService;

	ImageLoader imageLoader;

	/**
	 * Comment submit handler bound to this adapter. Its doPost reads the target ids above.
	 */
	IFooterInputCallBack inputCallback = new CommentInputCallback(this);

	/**
	 * The activity, list, header, requester, fragment, list view and house-header flag are stored
	 * as given. The rest builds image options and metrics that are shared by every getView call.
	 */
	public CircleDynamicAdapter(FragmentActivity activity,
			List<Dynamic> dynamics, View headerView,
			PageRequester actionListener, Fragment fragment,
			ListView commentList, boolean showHouseHeader) {
		this.activity = activity;
		this.dynamics = dynamics;
		this.actionListener = actionListener;
		inflater = activity.getLayoutInflater();
		this.headerView = headerView;
		emptyClickListener = null;
		this.fragment = fragment;
		this.listView = commentList;
		this.showHouseHeader = showHouseHeader;

		this.dynamicService = ModelManager.getInstance().getGroupStore();
		imageLoader = ImageLoader.getInstance();
		// Post thumbnails. RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha, and
		// EXACTLY scales each bitmap to the target view size. The stub, empty-URI and failed-load
		// cases all show the default image.
		thumbnailOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.defult_image)
				.showImageForEmptyUri(R.drawable.defult_image)
				.showImageOnFail(R.drawable.defult_image)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
				.cacheOnDisc().build();
		// Avatars are drawn with rounded corners whose radius is the dynamic_icon_height dimension
		// in pixels. Unlike thumbnails, no stub image is shown while loading.
		avatarOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar)
				.displayer(
						new RoundedBitmapDisplayer(activity.getResources()
								.getDimensionPixelSize(
										R.dimen.dynamic_icon_height)))
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
				.cacheOnDisc().build();

		// 11.5 dp converted to pixels, used as the corner radius of the cover images configured
		// below.
		cornerRadius = UIHelper.dip2px(this.activity, 11.5f);
		coverOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.house_default_eglish)
				.showImageForEmptyUri(R.drawable.house_default_eglish)
				.showImageOnFail(R.drawable.house_default_eglish)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(cornerRadius))
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
				.cacheOnDisc().build();

		// getDimension returns pixels that are already scaled for the screen density.
		titleTextSize = this.activity.getResources().getDimension(
				R.dimen.text_medium);
		subtitleTextSize = this.activity.getResources().getDimension(
				R.dimen.text_huge);

		// Screen density, for example 2.0 on an xhdpi screen, read once from the default display.
		DisplayMetrics metrics = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		density = metrics.density;

		spanClickHelper = new DelayedFlag();

		// Created once and reused: CommentInputCallback shows it when posting, and
		// CommentPostCallback cancels it on either outcome.
		loadingDialog = LoadingDialog.showWithResId(this.activity,
				R.string.waiting);

	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return dynamics == null ? 0 : dynamics.size();
	}

	@Override
	public Object getItem(int position) {
		return dynamics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DynamicViewHolder vh = null;
		// Views are inflated and looked up only for new rows. Recycled rows reuse the holder
		// stored in the tag, so every setting below must be reset, because a previous post may
		// have changed it.
		if (null == convertView) {
			vh = new DynamicViewHolder();

			convertView = inflater.inflate(R.layout.dynamic_item, null);

			vh.icon = (ImageView) convertView.findViewById(R.id.icon);
			vh.vipIcon = (ImageView) convertView.findViewById(R.id.nick_name_v_icon);
			vh.supportImage = (ImageView) convertView.findViewById(R.id.bottom_suport);
			vh.bottomLayout = convertView.findViewById(R.id.bottom_layout);
			vh.praiseLayout = convertView.findViewById(R.id.bottom_layout_praise);
			vh.praiseButton = convertView.findViewById(R.id.dynamic_praise_image_btn);
			vh.replyButton = convertView.findViewById(R.id.dynamic_reply_button);
			vh.nickname = (TextView) convertView.findViewById(R.id.nickname);
			vh.title = (TextView) convertView.findViewById(R.id.title);
			vh.addDate = (TextView) convertView.findViewById(R.id.tv_add_date);
			vh.subTitleLayout = convertView.findViewById(R.id.content_layout);
			vh.subTitle = (TextView) convertView.findViewById(R.id.sub_title);
			vh.content = (TextView) convertView.findViewById(R.id.text_content);
			vh.reviewCount = (TextView) convertView.findViewById(R.id.add_review);
			vh.supportCount = (TextView) convertView.findViewById(R.id.add_support);
			vh.likeWho = (TextView) convertView.findViewById(R.id.like_who);
			vh.likeText = (TextView) convertView.findViewById(R.id.like_text);
			vh.imageGrid = (GridView) convertView.findViewById(R.id.gridview_kuaixun);
			vh.dynamicLine = convertView.findViewById(R.id.dynamic_line);
			vh.dynamicLineList = convertView.findViewById(R.id.dynamic_line_list);
			vh.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
			vh.dashLine = (ImageView) convertView.findViewById(R.id.dash_line);
			vh.shareButton = (TextView) convertView.findViewById(R.id.share_btn);
			vh.retryLayout = convertView.findViewById(R.id.retry_layout);

			convertView.setTag(vh);
		} else {
			vh = (DynamicViewHolder) convertView.getTag();
		}

		currentDynamic = dynamics.get(position);

		// set icon nickname and loupan
		vh.nickname.setText(currentDynamic.getNickName());
		// Both branches set visibility because the row may have been recycled from a different
		// post.
		if (currentDynamic.isIsVip()) {
			vh.vipIcon.setVisibility(View.VISIBLE);
		} else {
			vh.vipIcon.setVisibility(View.GONE);
		}
		// A null or empty subtitle hides the whole subtitle layout, not just the text.
		if (currentDynamic.getSubTitle() == null
				|| "".equals(currentDynamic.getSubTitle())) {
			vh.subTitleLayout.setVisibility(View.GONE);
		} else {
			vh.subTitleLayout.setVisibility(View.VISIBLE);
			vh.subTitle.setText(currentDynamic.getSubTitle());
		}
		vh.title.setText(currentDynamic.getLoupanName());

		// set tag
		vh.nickname.setTag(currentDynamic.getUserId());
		// The nickname and avatar carry the user id as their tag. onClick casts it to String to
		// open that user's trends page.
		vh.nickname.setOnClickListener(this);

		// A temporary tag, replaced by the Dynamic itself when the post has text.
		vh.content.setTag(position);
		vh.icon.setTag(currentDynamic.getUserId());
		vh.icon.setOnClickListener(this);
		// set content
		String content = currentDynamic.getComment();
		if (!TextUtils.isEmpty(content)) {
			// Starts at 25 lines. State 1 keeps this limit; the other states below change it.
			vh.content.setMaxLines(25);
			// Emoji parsing sets the text first, so Linkify then runs over the parsed text, adding
			// web, phone (tel:) and email (mailto:) links in that order.
			FaceParser.getInstance().parsePhiz(vh.content, content.trim());
			Linkify.addLinks(vh.content, Linkify.WEB_URLS);
			Linkify.addLinks(vh.content, StringHelper.telPattern, "tel:");
			Linkify.addLinks(vh.content, StringHelper.email2Pattern, "mailto:");

			// Replace the spans added by Linkify with in-app link spans
			SpannableStringBuilder builder = new SpannableStringBuilder(
					vh.content.getText());
			URLSpan[] spans = builder
					.getSpans(0, builder.length(), URLSpan.class);
			if (spans != null && spans.length > 0) {
				int limit = builder.length();
				// Every URLSpan is removed, walking from the last span to the first. A span gets a
				// LinkClickableSpan only if its end does not pass the start of the span handled
				// just before it. For example, with spans A(0,10) and B(5,15), B is replaced and
				// the limit becomes 5; A ends at 10, which is past 5, so A is dropped.
				for (int i = spans.length - 1; i >= 0; --i) {
					URLSpan span = spans[i];
					int start = builder.getSpanStart(span);
					int end = builder.getSpanEnd(span);
					builder.removeSpan(span);
					if (end <= limit) {
						builder.setSpan(
								new LinkClickableSpan(activity, span.getURL()
										.toString(), spanClickHelper), start,
								end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					limit = start;
				}
			}
			vh.content.setText(builder);

			// The tag must be the Dynamic here, because ContentPreDrawListener and
			// ContentExpandListener cast it back to read and store the content state.
			vh.content.setTag(currentDynamic);

			// content state 8: too long, shown as a single line
			if (currentDynamic.getContentState() == 8) {
				// State 8 collapses the text to one line on a light gray background, and the tag
				// switches to the row position.
				vh.content.setMaxLines(1);
				vh.content.setBackgroundColor(Color.rgb(236, 236, 236));
				vh.content.setTag(position);

			} else {
				// Clears any gray background that a recycled row may carry from a state-8 post.
				vh.content.setBackgroundColor(Color.TRANSPARENT);

				OnCheckedChangeListener expandListener = new ContentExpandListener(
						this, vh);

				// In state 0 the line count is unknown until layout, so a one-shot pre-draw
				// listener measures it and picks state 1, 4 or 8. State 2 shows up to 25 lines and
				// state 4 shows six.
				if (currentDynamic.getContentState() == 0) {
					// line count not known yet, measure before drawing
					vh.content.getViewTreeObserver().addOnPreDrawListener(
							new ContentPreDrawListener(this, vh, position));
				} else if (currentDynamic.getContentState() == 1) {
					// short content, nothing to change
				} else if (currentDynamic.getContentState() == 2) {
					vh.content.setMaxLines(25);
				} else if (currentDynamic.getContentState() == 4) {
					vh.content.setMaxLines(6);
				}
			}

			vh.content.setVisibility(View.VISIBLE);
		} else {
			vh.content.setVisibility(View.GONE);
		}

		// set images
		if (currentDynamic.getKuaiXunImages() != null
				&& currentDynamic.getKuaiXunImages().size() > 0) {
			// Only the image URLs are passed to the grid adapter.
			ArrayList<String> images = new ArrayList<String>();
			for (DynamicCommentImageEntity entity : currentDynamic
					.getKuaiXunImages()) {
				images.add(entity.getImageUrl());
			}
			vh.imageGrid.setVisibility(View.VISIBLE);
			ImageGridAdapter2 gridAdapter = new ImageGridAdapter2(images,
					activity, imageLoader);
			vh.imageGrid.setAdapter(gridAdapter);
			// One column per image puts all the images in a single row, and the grid is sized to
			// the width the grid adapter reports.
			vh.imageGrid.setNumColumns(gridAdapter.getCount());
			ViewGroup.LayoutParams params = vh.imageGrid.getLayoutParams();
			params.width = gridAdapter.getTotalWidth();
			vh.imageGrid.setLayoutParams(params);

		} else {
			vh.imageGrid.setVisibility(View.GONE);
		}
		// Image loading pauses while the grid scrolls or flings. This listener is set on every
		// bind, including for hidden grids.
		vh.imageGrid.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), true, true));

		// set add date

		String kxDate = UIHelper.dateToChineseString(activity,
				currentDynamic.getAddDate());
		// A date that formats to an empty string hides the date view.
		if (TextUtils.isEmpty(kxDate)) {
			vh.addDate.setVisibility(View.GONE);
		} else {
			vh.addDate.setText(kxDate);
			vh.addDate.setVisibility(View.VISIBLE);
		}
		vh.reviewCount.setTag(position);

		// The avatar URL goes through UIHelper.getSmallUrl before loading with the rounded avatar
		// options.
		imageLoader.displayImage(UIHelper.getSmallUrl(
				currentDynamic.getIcon(), true), vh.icon, avatarOptions);
		// Picks the filled or outline icon depending on whether the current user already supports
		// the post.
		if (currentDynamic.isIsSupport()) {
			vh.supportImage.setImageResource(R.drawable.dynamic_love_small);
		} else {
			vh.supportImage.setImageResource(R.drawable.dynamic_unlove);
		}

		vh.reviewCount.setText(currentDynamic.getCommentNum() + "");
		List<User> supports = currentDynamic.getKuaiXunSupports();
		// The like section appears only when the supporters list has entries. The count shown
		// comes from supportNum, while the label text below uses the list size.
		if (supports != null && supports.size() != 0) {
			vh.supportCount.setText(currentDynamic.getSupportNum() + "");
			vh.dynamicLine.setVisibility(View.VISIBLE);
			vh.praiseLayout.setVisibility(View.VISIBLE);
			vh.likeText.setVisibility(View.VISIBLE);
			vh.likeWho.setVisibility(View.VISIBLE);
			SpannableStringBuilder builder = new SpannableStringBuilder("");

			// At most the first two supporters are named. Each one appends its nickname plus ", ",
			// with a UserLinkSpan covering only the nickname; an empty nickname appends just the
			// separator.
			for (int index = 0; index < supports.size() && index < 2; index++) {
				int start = builder.length();

				User supportUser = supports.get(index);

				UserLinkSpan span = new UserLinkSpan(activity,
						supportUser.getUserId());
				if (TextUtils.isEmpty(supportUser.getNickName())) {
					builder.append(", ");
				} else {
					builder.append(supportUser.getNickName()).append(", ");
					builder.setSpan(span, start, start
							+ supportUser.getNickName().length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}

			// Removes the trailing separator, which is safe because a non-empty list always adds
			// at least two characters. For example, supporters Ann, Bob and Cy produce "Ann, Bob",
			// and the label below includes the count 3.
			builder.delete(builder.length() - 2, builder.length());
			// LinkMovementMethod makes the UserLinkSpans clickable.
			vh.likeWho.setMovementMethod(LinkMovementMethod.getInstance());
			vh.likeWho.setText(builder);
			// More than two supporters puts the total count into the label; two or fewer use the
			// plain label.
			if (supports.size() > 2) {
				vh.likeText.setText("等" + supports.size() + "人赞过");
			} else {
				vh.likeText.setText("赞过");
			}

			vh.supportImage.setVisibility(View.VISIBLE);

		} else {
			vh.dynamicLine.setVisibility(View.GONE);
			vh.praiseLayout.setVisibility(View.GONE);
			// With no supporters, the count view shows the text_nosupport string instead of a
			// number.
			vh.supportCount.setText(R.string.text_nosupport);
			vh.likeText.setVisibility(View.GONE);
			vh.likeWho.setVisibility(View.GONE);
		}
		vh.shareButton.setTag(currentDynamic);
		// New listeners are created on every bind so each one captures this row's position or
		// holder, not one left over from a recycled view.
		vh.shareButton.setOnClickListener(new SharePopupClickListener(this));
		vh.praiseButton.setOnClickListener(new DynamicActionClickListener(this, vh,
				position));
		vh.replyButton.setTag(dynamics.get(position));

		vh.replyButton.setOnClickListener(new CommentClickListener(this, position));

		vh.praiseLayout.setTag(dynamics.get(position));
		vh.praiseLayout.setOnClickListener(new SupportUsersClickListener(this));

		// add for house header
		if (showHouseHeader) {
			// When house headers are on, the title (the post's loupan name) opens circle details.
			// Otherwise it is INVISIBLE, which keeps its space in the layout.
			vh.title.setVisibility(View.VISIBLE);
			vh.title.setTag(currentDynamic);
			vh.title.setOnClickListener(new CircleDetailClickListener(this, vh));
		} else {
			vh.title.setVisibility(View.INVISIBLE);
		}

		// setup retry layout
		vh.retryLayout.setOnClickListener(new RetryClickListener(this, position));

		// set item listener
		convertView.setOnClickListener(new DynamicItemClickListener(this,
				position));

		return convertView;
	}

	/**
	 * When the user is not logged in, this only redirects. Otherwise it sends the request with the
	 * current city id, and CollectionCancelCallback clears the collected flag on success.
	 */
	static void cancelCollection(CircleDynamicAdapter adapter, Dynamic dynamic) {
		if (!UiUtils.redirectIfNotLoggedIn(adapter.activity)) {
			int id = ModelManager.getInstance().getMessageStore().getCurrentCity()
					.getId();
			ModelManager.getInstance().getPhotoStore().getInformationStat(
					adapter.activity,
					new CollectionCancelCallback(adapter, dynamic), id);
		}
	}

	/**
	 * The current user's id is a String parsed with Integer.valueOf, which throws
	 * NumberFormatException if it is not numeric. The post's image, text and date are sent along
	 * with the current city id.
	 */
	static void addCollection(CircleDynamicAdapter adapter, Dynamic dynamic) {
		if (!UiUtils.redirectIfNotLoggedIn(adapter.activity)) {
			int id = ModelManager.getInstance().getMessageStore().getCurrentCity()
					.getId();
			ModelManager.getInstance().getPhotoStore().addCollection(
					adapter.activity,
					new CollectionAddCallback(adapter, dynamic),
					Integer.valueOf(
							ModelManager.getInstance().getAlbumStore()
									.getCurrentUser().getUserID()).intValue(),
					dynamic.getLoupanImage(), dynamic.getComment(),
					dynamic.getAddDate(), 0, id, 1);
		}
	}

	/**
	 * Disables both support controls first so repeated taps cannot send overlapping requests; the
	 * callback re-enables the support image. It sends "N" when the post is already supported and
	 * "Y" otherwise, and the local state flips only after the server answers.
	 */
	static void toggleSupport(CircleDynamicAdapter adapter, int position,
			DynamicViewHolder holder) {
		holder.supportImage.setClickable(false);
		holder.praiseButton.setClickable(false);
		Dynamic dynamic = adapter.dynamics.get(position);
		ModelManager.getInstance().getGroupStore().sendDynamicMessage(
				adapter.activity,
				new SupportToggleCallback(adapter, holder, position),
				dynamic.getKuaiXunId(), dynamic.getTypeId(),
				dynamic.isIsSupport() ? "N" : "Y");
	}

	/**
	 * A null list is replaced by an empty one, so after this call the adapter always holds a
	 * non-null list.
	 */
	public final void setDynamics(List<Dynamic> list) {
		if (list != null) {
			dynamics = list;
		} else {
			dynamics = new ArrayList<Dynamic>();
		}
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.nickname:
		case R.id.icon:
			// A logged-out user is sent to login, and the click stops here.
			if (UiUtils.redirectIfNotLoggedIn(activity)) {
				return;
			}

			// The tag set in getView: the poster's user id.
			String uid = (String) v.getTag();
			Intent intent = new Intent(activity, UserTrendsActivity.class);
			intent.putExtra("uid", uid);
			activity.startActivity(intent);
			break;
		// For this view id, opens the circle detail of the house passed in the hosting activity's
		// intent, unless that intent sets IsSelf.
		case 2131231025:
			if (UiUtils.redirectIfNotLoggedIn(activity)) {
				return;
			}
			boolean isSelf = activity.getIntent().getBooleanExtra("IsSelf",
					false);
			if (!isSelf) {
				HouseDetail house = (HouseDetail) activity.getIntent()
						.getSerializableExtra("house");
				// Only the name, id, image and attention flag are copied from the HouseDetail.
				CircleHouseEntity data2 = new CircleHouseEntity();
				data2.setLoupanName(house.getLoupanName());
				data2.setLoupanId(house.getLoupanId());
				data2.setLoupanImage(house.getLoupanImage());
				data2.setIsAttention(house.isIsAttention());
				Intent jumpIntent = new Intent(activity,
						CircleDetailActivity.class);
				jumpIntent.putExtra("data", data2);
				activity.startActivity(jumpIntent);
			}
			break;
		// Opens the URL held in the tag in SimplePhotoActivity, then falls through into default,
		// which does nothing.
		case R.id.dynamic_picture:
			String url = (String) v.getTag();
			SimplePhotoActivity.start(activity, url);
		default:
			break;
		}
	}

}
