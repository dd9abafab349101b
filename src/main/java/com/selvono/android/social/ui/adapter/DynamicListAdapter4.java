/*
 * Abstract list adapter that turns each Dynamic into a feed row showing the author's name and
 * avatar, the post time, content text with clickable links and a collapse toggle, an image strip,
 * the users who liked it and its comments. kuaiXunMode picks which data sets of a Dynamic are read
 * (the kuaiXun images, supports and comments versus the newest-dynamic ones) and which service
 * call toggleSupport makes. getView recycles rows through a DynamicViewHolder2 kept in the row
 * view's tag, and wires small listener classes that call back into this adapter. Subclasses supply
 * onPositionSelected and onActionClick; comment clicks reach onActionClick through
 * DynamicClickListener.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicCommentImageEntity;
import com.selvono.android.social.model.entity.DynamicNewestImageEntity;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.SimplePhotoActivity;
import com.selvono.android.social.ui.UserTrendsActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.base.LinkClickableSpan;
import com.selvono.android.social.ui.plugin.circle.CircleDetailActivity;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.UserLinkSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Also acts as the click listener for the avatar and nickname views of every row; see onClick.
 */
public abstract class DynamicListAdapter4 extends BaseAdapter implements
		View.OnClickListener {
	private ListView listView;
	/**
	 * Fixed at construction; every kuaiXunMode branch in getView and toggleSupport reads it.
	 */
	boolean kuaiXunMode;
	FragmentActivity activity;
	/**
	 * Backing list read by position in getView, getDynamic and toggleSupport; setDynamics replaces
	 * it.
	 */
	List<Dynamic> dynamics;
	DelayedFlag delayedFlag;
	LayoutInflater inflater;
	DisplayImageOptions imageOptions;
	DisplayImageOptions iconOptions;
	ImageLoader imageLoader;
	DisplayImageOptions avatarOptions;
	/**
	 * Pixel size of 11.5dp on this device, used as the corner radius of the content images.
	 */
	int cornerRadius;
	OnItemActionListener actionListener;
	DynamicService dataService;

	/**
	 * Rebuilt on every getView call for the row being bound, so it only ever refers to the most
	 * recently bound row.
	 */
	private CommentsView commentPanel;
	/**
	 * Overwritten on each getView call; it holds the like list of the last row that was bound.
	 */
	private List<User> supportUsers;

	/**
	 * Set at the start of each getView call and read throughout that call; after it returns it
	 * still points at the last bound item.
	 */
	private Dynamic currentDynamic;

	/**
	 * A single instance shared by every row's comment panel.
	 */
	private View.OnClickListener commentClickListener = new DynamicClickListener(
			this);

	/**
	 * Maps a user id to the two-digit fallback avatar number first drawn for that user, so a user
	 * without an icon keeps the same picture each time a row is rebound.
	 */
	private Map<String, String> userIconMap = new HashMap<String, String>();

	@Override
	public Object getItem(int position) {
		// Returns the Dynamic itself, so callers of getItem can cast the result to Dynamic.
		return getDynamic(position);
	}

	public DynamicListAdapter4(FragmentActivity activity,
			List<Dynamic> dynamics, OnItemActionListener actionListener,
			ListView listView, boolean kuaiXunMode) {
		this.activity = activity;
		this.dynamics = dynamics;
		this.inflater = activity.getLayoutInflater();
		this.listView = listView;
		this.actionListener = actionListener;
		this.kuaiXunMode = kuaiXunMode;
		// The group store serves as the data service for the kuaiXun like and unlike calls in
		// toggleSupport.
		dataService = ModelManager.getInstance().getGroupStore();
		this.imageLoader = ImageLoader.getInstance();
		// RGB_565 halves the bitmap memory compared with ARGB_8888 by dropping alpha; EXACTLY
		// scales the image to the target view size.
		this.avatarOptions = new DisplayImageOptions.Builder() //
				.showStubImage(2130840409) //
				.showImageForEmptyUri(2130840409)
				.showImageOnFail(2130840409)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)//
				.cacheInMemory()//
				.cacheOnDisc()//
				.build();

		// Rounded options with the radius from R.dimen.avatar_corner; getView uses them for every
		// author avatar, both real and fallback.
		iconOptions = new DisplayImageOptions.Builder() //
				.showImageForEmptyUri(2130839406) //
				.showImageOnFail(2130839406)//
				.displayer(
						new RoundedBitmapDisplayer(activity.getResources()
								.getDimensionPixelSize(R.dimen.avatar_corner)))//
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)//
				.cacheInMemory().cacheOnDisc()//
				.build();

		cornerRadius = UIHelper.dip2px(activity, 11.5f);
		// Same rounding approach but with cornerRadius; these options carry their own stub image
		// for use while a picture is still loading.
		imageOptions = new DisplayImageOptions.Builder() //
				.showStubImage(2130838215) //
				.showImageForEmptyUri(2130838215)
				.showImageOnFail(2130838215)
				.bitmapConfig(Bitmap.Config.RGB_565)//
				.displayer(new RoundedBitmapDisplayer(cornerRadius)).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
				.cacheOnDisc()
				.build();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final DynamicViewHolder2 holder;
		// A fresh row is inflated, its views are looked up once into the holder, and the holder
		// goes into the view tag so recycled rows skip findViewById.
		if (convertView == null) {
			holder = new DynamicViewHolder2();
			convertView = inflater.inflate(2130903674, null);

			holder.avatarView = (ImageView) convertView
					.findViewById(2131232923);
			holder.vipIcon = (ImageView) convertView
					.findViewById(2131232927);
			holder.supportIcon = (ImageView) convertView
					.findViewById(2131231817);
			holder.actionView = convertView.findViewById(2131233818);
			holder.supportUsersView = convertView
					.findViewById(2131232943);
			holder.commentContainer = (LinearLayout) convertView
					.findViewById(2131233822);
			holder.contentToggle = (ToggleButton) convertView
					.findViewById(2131233820);
			holder.levelIcon = (ImageView) convertView
					.findViewById(2131233771);
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.tv_dynamic_user_nickname);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_dynamic_create_time);
			holder.subtitleRow = convertView
					.findViewById(2131232928);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.tv_dynamic_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_dynamic_content);
			holder.commentButton = (TextView) convertView
					.findViewById(R.id.tv_dynamic_comment_btn);
			holder.supportNamesView = (TextView) convertView
					.findViewById(R.id.tv_dynamic_support_user);
			holder.imageGrid = (GridView) convertView
					.findViewById(2131232933);
			holder.supportRow = convertView
					.findViewById(R.id.v_support_line);
			holder.footerView = convertView
					.findViewById(R.id.v_root);
			holder.leftIconView = (ImageView) convertView
					.findViewById(2131232929);
			holder.rightIconView = (ImageView) convertView
					.findViewById(2131232931);
			holder.userTypeIcon = (ImageView) convertView
					.findViewById(2131233817);
			convertView.setTag(holder);
			// A new CommentsView is made in both branches because the panel field is shared, and
			// it must wrap the comment container of the row being bound now.
			commentPanel = new CommentsView(activity, holder.commentContainer,
					commentClickListener);
		} else {
			holder = (DynamicViewHolder2) convertView.getTag();
			commentPanel = new CommentsView(activity, holder.commentContainer,
					commentClickListener);
		}
		// Every later step reads this field, so it must be set before anything else is bound.
		this.currentDynamic = dynamics.get(position);

		// INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift between
		// user types.
		holder.userTypeIcon
				.setVisibility(currentDynamic.getUserType() == 1 ? View.VISIBLE
						: View.INVISIBLE);

		// 昵称
		holder.nicknameView.setText(currentDynamic.getNickName());
		if (currentDynamic.isIsVip()) {
			holder.vipIcon.setVisibility(View.VISIBLE);
		} else {
			holder.vipIcon.setVisibility(View.GONE);
		}

		// The subtitle row is shown only for a non-null, non-empty subtitle.
		if (currentDynamic.getSubTitle() != null
				&& !"".equals(currentDynamic.getSubTitle())) {
			holder.subtitleRow.setVisibility(View.VISIBLE);
			holder.subtitleView.setText(currentDynamic.getSubTitle());
		} else {
			holder.subtitleRow.setVisibility(View.GONE);
		}
		// onClick reads this user id back from the tag when the nickname is tapped.
		holder.nicknameView.setTag(currentDynamic.getUserId());
		holder.nicknameView.setOnClickListener(this);

		// 内容
		holder.contentView.setTag(position);
		holder.avatarView.setTag(currentDynamic.getUserId());
		holder.avatarView.setOnClickListener(this);
		String comment = currentDynamic.getComment();
		if (!TextUtils.isEmpty(comment)) {
			holder.contentToggle.setVisibility(View.GONE);
			// Reset to 25 lines first, because a recycled view may still carry the 1-line or
			// 6-line limit from another item.
			holder.contentView.setMaxLines(25);
			// parsePhiz writes the parsed text into contentView; the next step reads that text
			// back to rework its links.
			FaceParser.getInstance().parsePhiz(holder.contentView,
					comment.trim());

			// replace plain URL spans with clickable link spans, walking backwards
			SpannableStringBuilder ss = new SpannableStringBuilder(
					holder.contentView.getText());
			// Each URLSpan is removed. It is replaced by a LinkClickableSpan only if its end does
			// not pass the start of the span handled just before it, walking from the last span to
			// the first. For example, with spans [0,5] and [3,8], [3,8] is kept and lastIndex
			// becomes 3; [0,5] ends at 5, past 3, so it is dropped without a replacement.
			URLSpan[] urlSpans = ss.getSpans(0, ss.length(), URLSpan.class);
			if (urlSpans != null && urlSpans.length > 0) {
				int lastIndex = ss.length();
				for (int m = urlSpans.length - 1; m >= 0; m--) {
					URLSpan span = urlSpans[m];
					int start = ss.getSpanStart(span);
					int end = ss.getSpanEnd(span);
					ss.removeSpan(span);
					if (end <= lastIndex) {
						LinkClickableSpan myURLSpan = new LinkClickableSpan(
								activity,span.getURL().toString(), delayedFlag);
						ss.setSpan(myURLSpan, start, end,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					lastIndex = start;
				}
			}
			holder.contentView.setText(ss);
			// The tag starts as the position, is replaced here by the Dynamic, and in state 8 is
			// set back to the position.
			holder.contentView.setTag(currentDynamic);
			// State 8 collapses the content to one line on a grey background with no toggle.
			if (currentDynamic.getContentState() == 8) {
				holder.contentView.setMaxLines(1);
				holder.contentView.setBackgroundColor(Color.rgb(236, 236, 236));
				holder.contentView.setTag(position);
				holder.contentToggle.setVisibility(View.GONE);
			} else {
				holder.contentView.setBackgroundColor(Color.TRANSPARENT);
				// One toggle listener is shared by the measuring path and the two toggle states
				// below.
				ContentToggleListener3 listener3 = new ContentToggleListener3(
						this, holder);
				// States are 0 (not yet measured), 1 (short, no toggle), 4 (collapsed to 6 lines)
				// and 2 (expanded to 25 lines). For any other value the 25-line limit stays and
				// the toggle is left untouched.
				if (currentDynamic.getContentState() == 0) {
					// current state not yet measured, do it now
					holder.contentView
							.getViewTreeObserver()
							.addOnPreDrawListener(
									new LineCountPreDrawListener(this, holder,
											position, listener3));
				} else if (currentDynamic.getContentState() == 1) {
					// do not show toggle button
					holder.contentToggle.setVisibility(View.GONE);
				} else if (currentDynamic.getContentState() == 4) {
					// collapsed, toggle unchecked
					holder.contentView.setMaxLines(6);
					// Visibility is set explicitly because a recycled row may have hidden the
					// toggle for another item.
					holder.contentToggle.setVisibility(View.VISIBLE);
					holder.contentToggle.setChecked(false);
					holder.contentToggle.setOnCheckedChangeListener(listener3);
				} else if (currentDynamic.getContentState() == 2) {
					// expanded, toggle checked
					holder.contentToggle.setVisibility(View.VISIBLE);
					holder.contentView.setMaxLines(25);
					holder.contentToggle.setChecked(true);
					holder.contentToggle.setOnCheckedChangeListener(listener3);
				}
			}
			// Visibility is restored here because an earlier item with no comment text may have
			// hidden this view.
			holder.contentView.setVisibility(View.VISIBLE);
		} else {
			holder.contentView.setVisibility(View.GONE);
		}
		// 等级
		holder.levelIcon.setImageLevel(currentDynamic.getStar());
		// 图片
		if (kuaiXunMode) {
			// kuaiXun rows take their pictures from getKuaiXunImages; other rows use
			// getNewestDynamicImages below.
			if (currentDynamic.getKuaiXunImages() != null
					&& currentDynamic.getKuaiXunImages().size() > 0) {
				ArrayList<String> imageUrls = new ArrayList<String>();
				for (DynamicCommentImageEntity kApics : currentDynamic
						.getKuaiXunImages()) {
					String icon = kApics.getImageUrl();
					StringBuilder sb = new StringBuilder();
					// URLs containing ".jpg" or ".png" get "!marked" appended, so "a.jpg" becomes
					// "a.jpg!marked"; any other URL is used unchanged.
					if (icon.contains(".jpg") || icon.contains(".png"))
						sb.append(icon).append("!marked");
					else
						sb.append(icon);
					imageUrls.add(sb.toString());
				}

				holder.imageGrid.setVisibility(View.VISIBLE);
				ImageGridAdapter2 imageAdapter = new ImageGridAdapter2(
						imageUrls, activity, imageLoader);
				holder.imageGrid.setAdapter(imageAdapter);
				// The column count equals the image count, so all pictures sit in one row, and the
				// grid width is set to the adapter's total width to match.
				holder.imageGrid.setNumColumns(imageAdapter.getCount());
				ViewGroup.LayoutParams layoutParams = holder.imageGrid
						.getLayoutParams();
				layoutParams.width = imageAdapter.getTotalWidth();
				holder.imageGrid.setLayoutParams(layoutParams);
			} else {
				holder.imageGrid.setVisibility(View.GONE);
			}
		} else {
			if (currentDynamic.getNewestDynamicImages() != null
					&& currentDynamic.getNewestDynamicImages().size() > 0) {
				ArrayList<String> imageUrls = new ArrayList<String>();
				for (DynamicNewestImageEntity kApics : currentDynamic
						.getNewestDynamicImages()) {
					String icon = kApics.getImageUrl();
					StringBuilder sb = new StringBuilder();
					if (icon.contains(".jpg") || icon.contains(".png"))
						sb.append(icon).append("!marked");
					else
						sb.append(icon);
					imageUrls.add(sb.toString());
				}

				holder.imageGrid.setVisibility(View.VISIBLE);
				ImageGridAdapter2 imageAdapter = new ImageGridAdapter2(
						imageUrls, activity, imageLoader);
				holder.imageGrid.setAdapter(imageAdapter);
				holder.imageGrid.setNumColumns(imageAdapter.getCount());
				ViewGroup.LayoutParams layoutParams = holder.imageGrid
						.getLayoutParams();
				layoutParams.width = imageAdapter.getTotalWidth();
				holder.imageGrid.setLayoutParams(layoutParams);
			} else {
				holder.imageGrid.setVisibility(View.GONE);
			}
		}
		// The two true flags pause image loading while the grid is scrolled or flung.
		holder.imageGrid.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

		// 发帖时间
		String date = UIHelper.dateToChineseString(activity,
				currentDynamic.getAddDate());
		// The time line is hidden when the date formats to an empty string.
		if (TextUtils.isEmpty(date)) {
			holder.timeView.setVisibility(View.GONE);
		} else {
			holder.timeView.setText(date);
			holder.timeView.setVisibility(View.VISIBLE);
		}
		// This position tag is replaced by the Dynamic itself further down, before the comment
		// listener is attached.
		holder.commentButton.setTag(position);
		// 头像
		holder.avatarView.setBackgroundResource(2130837508);
		if (kuaiXunMode) {
			// kuaiXun rows take the avatar from getUserIcon; other rows use getIcon.
			if (StringHelper.isEmpty(currentDynamic.getUserIcon())) {
				// 没有头像随机出一个
				String address = Constants.PICRANDOM;
				Random ran = new Random();
				// nextInt(29) gives 0 to 28, and values under 10 are zero-padded: 7 becomes "07"
				// and 23 stays "23". The padded number is then formatted into Constants.PICRANDOM.
				int round = ran.nextInt(29);
				String userid = round + "";
				if (round < 10) {
					userid = "0" + userid;
				}
				// A number is drawn on every call, but a user already in the map keeps their first
				// number and the new draw is thrown away.
				if (userIconMap.containsKey(currentDynamic.getUserId())) {
					userid = userIconMap.get(currentDynamic.getUserId());
				} else {
					userIconMap.put(currentDynamic.getUserId(), userid);
				}
				String filename = String.format(address, userid);
				imageLoader.displayImage(filename, holder.avatarView,
						iconOptions);
			} else {
				// A non-empty icon is loaded through its small-size URL from UIHelper.getSmallUrl.
				imageLoader.displayImage(UIHelper.getSmallUrl(
						currentDynamic.getUserIcon(), true), holder.avatarView,
						iconOptions);
			}
		} else {
			if (StringHelper.isEmpty(currentDynamic.getIcon())) {
				// 没有头像随机出一个
				String address = Constants.PICRANDOM;
				Random ran = new Random();
				int round = ran.nextInt(29);
				String userid = round + "";
				if (round < 10) {
					userid = "0" + userid;
				}
				if (userIconMap.containsKey(currentDynamic.getUserId())) {
					userid = userIconMap.get(currentDynamic.getUserId());
				} else {
					userIconMap.put(currentDynamic.getUserId(), userid);
				}
				String filename = String.format(address, userid);
				imageLoader.displayImage(filename, holder.avatarView,
						iconOptions);
			} else {
				imageLoader.displayImage(UIHelper.getSmallUrl(
						currentDynamic.getIcon(), true), holder.avatarView,
						iconOptions);
			}
		}
		// 点赞
		if (currentDynamic.isIsSupport()) {
			// One of two icons is chosen, depending on whether isIsSupport is true for this item.
			holder.supportIcon.setImageResource(2130838842);
		} else {
			holder.supportIcon.setImageResource(2130838841);
		}

		// supportUsers follows the same mode split as the images and comments.
		if (kuaiXunMode) {
			supportUsers = currentDynamic.getDynamicSupports();
		} else {
			supportUsers = currentDynamic.getNewestDynamicSupports();
		}
		// The row, the users view and the names view are shown together only when there is at
		// least one supporter.
		if (supportUsers != null && supportUsers.size() != 0) {

			holder.supportRow.setVisibility(View.VISIBLE);
			holder.supportUsersView.setVisibility(View.VISIBLE);
			holder.supportNamesView.setVisibility(View.VISIBLE);

			SpannableStringBuilder ss = new SpannableStringBuilder("");
			for (int i = 0; i < supportUsers.size(); i++) {
				int start = ss.length();
				User user = supportUsers.get(i);
				UserLinkSpan linkSpan1 = new UserLinkSpan(activity, user.getUserId());
				// A user with no nickname adds only the separator and gets no link span.
				if (TextUtils.isEmpty(user.getNickName())) {
					ss.append(", ");
				} else {
					ss.append(user.getNickName()).append(", ");
					// The span covers just the nickname, not the following ", ", so only the name
					// is clickable.
					ss.setSpan(linkSpan1, start, start
							+ user.getNickName().length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}
			// Removes the final ", ". For users "Ann" and "Bo" the text "Ann, Bo, " becomes "Ann,
			// Bo". This is only reached with a non-empty list, so at least two characters are
			// always there to delete.
			ss.delete(ss.length() - 2, ss.length());
			// Without LinkMovementMethod, the UserLinkSpan click spans in a TextView would not
			// receive taps.
			holder.supportNamesView
					.setMovementMethod(LinkMovementMethod.getInstance());
			holder.supportNamesView.setText(ss);
			holder.supportIcon.setVisibility(View.VISIBLE);
		} else {
			holder.supportRow.setVisibility(View.GONE);
			holder.supportUsersView.setVisibility(View.GONE);
			holder.supportNamesView.setVisibility(View.GONE);
		}
		// 动作事件
		holder.supportIcon.setOnClickListener(new SupportClickListener6(this,
				holder, position));
		// CommentClickListener2 also receives the position, while supportUsersView gets the
		// Dynamic as its tag for SupportUsersClickListener2.
		holder.commentButton.setTag(dynamics.get(position));
		holder.commentButton.setOnClickListener(new CommentClickListener2(this, position));
		holder.supportUsersView.setTag(dynamics.get(position));
		holder.supportUsersView.setOnClickListener(new SupportUsersClickListener2(this));
		holder.actionView.setOnClickListener(new ItemActionClickListener(this, position));
		// 点赞和评论 列表
		if (kuaiXunMode) {
			List<Comment> comments = currentDynamic.getDynamicComments();
			if (comments != null && comments.size() != 0) {
				// The panel's expanded flag is set from the item before bind, so a recycled panel
				// does not keep another item's fold state.
				commentPanel.expanded = currentDynamic.isUnfoldComment();
				commentPanel.bind(currentDynamic.getDynamicId(),
						currentDynamic.getDynamicComments(), position);
				holder.commentContainer.setVisibility(View.VISIBLE);
			} else {
				commentPanel.expanded = currentDynamic.isUnfoldComment();
				// Binding with null comments resets the reused panel even though its container is
				// then hidden.
				commentPanel.bind(currentDynamic.getDynamicId(), null, position);
				holder.commentContainer.setVisibility(View.GONE);
			}
		} else {
			List<Comment> comments = currentDynamic.getNewestDynamicComments();
			if (comments != null && comments.size() != 0) {
				commentPanel.expanded = currentDynamic.isUnfoldComment();
				commentPanel.bind(currentDynamic.getDynamicId(),
						currentDynamic.getNewestDynamicComments(), position);
				holder.commentContainer.setVisibility(View.VISIBLE);
			} else {
				commentPanel.expanded = currentDynamic.isUnfoldComment();
				commentPanel.bind(currentDynamic.getDynamicId(), null, position);
				holder.commentContainer.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows instead of failing.
		return dynamics != null ? dynamics.size() : 0;
	}

	public final Dynamic getDynamic(int position) {
		return this.dynamics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports the same id, 0.
		return 0;
	}

	@Override
	public void onClick(View v) {
		String uid;
		// Dispatches on view id. 2131232923 is the avatar view found in getView and shares the
		// nickname branch; both carry the user id in their tag.
		switch (v.getId()) {
		case 2131232923:
		case R.id.tv_dynamic_user_nickname:
			// redirectIfNotLoggedIn returns true when the user is not logged in, and the profile
			// is then not opened.
			if (UiUtils.redirectIfNotLoggedIn(activity)) {
				return;
			}
			uid = (String) v.getTag();
			Intent it = new Intent(activity, UserTrendsActivity.class);
			it.putExtra("uid", uid);
			activity.startActivity(it);
			break;
		case 2131231025:
			//极速动态相关房源
			if(!UiUtils.redirectIfNotLoggedIn(activity)){
				// Unless the hosting activity was started with IsSelf set to true, its "house"
				// extra is read as a HouseDetail and its name, id, image and attention flag are
				// copied into a CircleHouseEntity for CircleDetailActivity.
				if(!activity.getIntent().getBooleanExtra("IsSelf", false)){
					HouseDetail houseE=(HouseDetail)activity.getIntent().getSerializableExtra("house");
					CircleHouseEntity house =new CircleHouseEntity();
					house.setLoupanName(houseE.getLoupanName());
					house.setLoupanId(houseE.getLoupanId());
					house.setLoupanImage(houseE.getLoupanImage());
					house.setIsAttention(houseE.isIsAttention());
					Intent intent = new Intent(activity,CircleDetailActivity.class);
					intent.putExtra("data",house);
					activity.startActivity(intent);
					}
			}
			break;
		case 2131231023:
		      // 图片点击监听 图片查看大图
		      String url = (String) v.getTag();
		      SimplePhotoActivity.start(activity, url);
		      break;
		default:
			break;
		}

	}

	// Sends a support / cancel-support request for the item; items with error id 1 or 2 are skipped
	static void toggleSupport(DynamicListAdapter4 adapter, int position,
			DynamicViewHolder2 holder) {
		// Takes an explicit adapter and holder because the listener classes call it from outside
		// the instance.
		Dynamic dynamic = adapter.dynamics.get(position);
		// Further taps on the like icon are blocked before any request goes out.
		holder.supportIcon.setClickable(false);
		if (dynamic.getErrorID() != 1 && dynamic.getErrorID() != 2) {
			if (adapter.kuaiXunMode) {
				// In kuaiXun mode an item already liked is cancelled through getUnreadCount with a
				// SupportCancelCallback; otherwise getDynamicCount with a SupportAddCallback adds
				// the like. Both calls pass the dynamic id and the position.
				if (dynamic.isIsSupport()) {
					adapter.dataService.getUnreadCount(adapter.activity,
							new SupportCancelCallback(adapter, holder, dynamic),
							dynamic.getDynamicId(), position);
				} else {
					DynamicService service = adapter.dataService;
					FragmentActivity activity = adapter.activity;
					SupportAddCallback callback = new SupportAddCallback(
							adapter, holder, dynamic);
					int dynamicId = dynamic.getDynamicId();
					dynamic.getUserId();
					service.getDynamicCount(activity, callback, dynamicId, position);
				}
			} else {
				// Outside kuaiXun mode, one setDynamicVisible call handles both directions: it
				// passes dynamic.getId() and the inverted like flag.
				ModelManager.getInstance().getGroupStore().setDynamicVisible(
						adapter.activity,
						new DynamicSupportCallback2(adapter, dynamic, holder),
						dynamic.getId(), !dynamic.isIsSupport());
			}
		}
	}

	/**
	 * Left to subclasses to decide what selecting a row does.
	 */
	public abstract void onPositionSelected(int position);

	/**
	 * Receives clicks from every comment panel through DynamicClickListener.
	 */
	public abstract void onActionClick(View v);

	/**
	 * A null list is replaced by an empty one so getCount and getDynamic never see null, and the
	 * list view is then told to redraw.
	 */
	public final void setDynamics(List<Dynamic> dynamics) {
		if (dynamics != null)
			this.dynamics = dynamics;
		else
			this.dynamics = new ArrayList<Dynamic>();
		notifyDataSetChanged();
	}

}
