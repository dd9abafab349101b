/*
 * Binds a list of Dynamic posts into recycled list rows and handles the row clicks that need the
 * hosting activity. getView fills a ViewHolder and attaches small listener classes that reach back
 * into package fields such as activity, dynamics and currentItem. Content folding is kept per item
 * as a state code: 0 means not yet measured and is resolved by ContentPreDrawListener into 1, 4 or
 * 8, while ContentToggleListener switches between 4 and 2. Support changes go through
 * toggleSupport to the group store, and subclasses supply the onItem callbacks.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public abstract class DynamicListAdapter extends BaseAdapter implements
		View.OnClickListener {

	/**
	 * Handed to every LinkClickableSpan that replaces a URL in the content text.
	 */
	DelayedFlag callback;
	private ListView listView;
	List<Dynamic> dynamics;
	LayoutInflater inflater;
	FragmentActivity activity;
	private DynamicService supportService;
	ImageLoader imageLoader;
	/**
	 * Maps a user id to the two-digit placeholder avatar index picked for that user, so a user
	 * without an icon keeps the same placeholder each time rows are rebound.
	 */
	private Map<String, String> avatarIndexCache = new HashMap<String, String>();
	DisplayImageOptions photoOptions;
	/**
	 * Used for every avatar: the default cat drawable on an empty URI or a failure, drawn with
	 * corners of the avatar_radius dimension.
	 */
	DisplayImageOptions roundedOptions;
	DisplayImageOptions thumbOptions;
	private DynamicEventListener listCallback;

	/**
	 * 11.5dp converted to pixels, used as the corner radius for thumbOptions.
	 */
	int cornerRadius;

	public DynamicListAdapter(FragmentActivity activity, List<Dynamic> dynamics,
			DynamicEventListener callback, final ListView listView) {
		this.activity = activity;
		this.dynamics = dynamics;
		this.inflater = activity.getLayoutInflater();
		this.listView = listView;
		this.listCallback = callback;
		supportService = ModelManager.getInstance().getGroupStore();
		imageLoader = ImageLoader.getInstance();
		photoOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.photo_loading)
				.showImageForEmptyUri(R.drawable.photo_loading)
				.showImageOnFail(R.drawable.photo_loading)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
				.cacheOnDisc().build();
		roundedOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_avatar_cat)
				.showImageOnFail(R.drawable.default_avatar_cat)
				.displayer(
						new RoundedBitmapDisplayer(activity.getResources()
								.getDimensionPixelSize(R.dimen.avatar_radius)))
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
				.cacheOnDisc().build();
		cornerRadius = UIHelper.dip2px(activity, 11.5f);
		thumbOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.widget_image_default)
				.showImageForEmptyUri(R.drawable.widget_image_default)
				.showImageOnFail(R.drawable.widget_image_default)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(cornerRadius))
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
				.cacheOnDisc().build();

	}

	/**
	 * Replaced with a new CommentsView on every getView call, wrapped around that row's comment
	 * container.
	 */
	private CommentsView commentPanel;
	private List<User> supporters;

	/**
	 * Assigned at the start of each getView call, so outside binding it holds the item bound most
	 * recently; HouseTitleClickListener reads it when clicked.
	 */
	Dynamic currentItem;
	/**
	 * Forwards clicks from the comment panel to onItemViewClick.
	 */
	private View.OnClickListener itemClickListener = new ItemClickListener(this);

	@Override
	public int getCount() {
		// A null list counts as empty; setDynamics never stores null, but the constructor stores
		// whatever it is given.
		return dynamics != null ? dynamics.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getDynamic(position);
	}

	public final Dynamic getDynamic(int position) {
		// No bounds check; positions must lie in 0..getCount()-1.
		return dynamics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		// A fresh row is inflated once and its looked-up views are cached in a ViewHolder stored
		// as the row's tag; recycled rows reuse that holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_group_info2, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vip);

			holder.supportIcon = (ImageView) convertView.findViewById(R.id.icon_support);
			holder.nameContainer = convertView.findViewById(R.id.item_name_container);
			holder.supportDivider = convertView
					.findViewById(R.id.support_split);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_text_title);
			holder.commentContainer = (LinearLayout) convertView
					.findViewById(R.id.comments_container);
			holder.contentToggle = (ToggleButton) convertView.findViewById(R.id.content_toggle);
			holder.levelIcon = (ImageView) convertView.findViewById(R.id.iv_level);
			holder.nickNameText = (TextView) convertView
					.findViewById(R.id.tv_name);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.subTitleLayout = convertView
					.findViewById(R.id.sub_title_layout);
			holder.subTitleText = (TextView) convertView
					.findViewById(R.id.tv_sub_title);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_text);

			holder.commentButton = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.supportersText = (TextView) convertView.findViewById(R.id.tv_dynamic_supporters);
			holder.imageGrid = (GridView) convertView.findViewById(R.id.subgrid_photo);
			holder.supportersLayout = convertView.findViewById(R.id.iv_support_layout);
			holder.divider = convertView.findViewById(R.id.iv_divider);
			holder.replyIcon = (ImageView) convertView.findViewById(R.id.icon_reply);
			holder.moreIcon = (ImageView) convertView.findViewById(R.id.icon_more);
			holder.userTypeIcon = (ImageView) convertView.findViewById(R.id.userType);
			convertView.setTag(holder);

			commentPanel = new CommentsView(activity,
					holder.commentContainer, itemClickListener);
		} else {
			holder = (ViewHolder) convertView.getTag();
			commentPanel = new CommentsView(activity,
					holder.commentContainer, itemClickListener);
		}

		currentItem = dynamics.get(position);
		// Recycled rows may carry an old background, so it is cleared before binding.
		holder.nameText.setBackgroundDrawable(null);
		holder.nameText.setText(currentItem.getLoupanName());
		holder.nameText.setOnClickListener(new HouseTitleClickListener(this));
		if (currentItem.getUserType()==1){
			holder.userTypeIcon.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the icon's space in the layout.
			holder.userTypeIcon.setVisibility(View.INVISIBLE);
		}
		holder.nickNameText.setText(currentItem.getNickName());
		if(currentItem.isIsVip()){
			holder.vipIcon.setVisibility(View.VISIBLE);
		}else{
			holder.vipIcon.setVisibility(View.GONE);
		}
		if (currentItem.getSubTitle() != null
				&& !"".equals(currentItem.getSubTitle())) {
			holder.subTitleLayout.setVisibility(View.VISIBLE);
			holder.subTitleText.setText(currentItem.getSubTitle());
		} else {
			holder.subTitleLayout.setVisibility(View.GONE);
		}

		// onClick reads these tags as the user id for the avatar and nickname views.
		holder.nickNameText.setTag(currentItem.getUserId());
		holder.nickNameText.setOnClickListener(this);

		// Default tag; it is replaced by the Dynamic below whenever the content is non-empty.
		holder.contentText.setTag(Integer.valueOf(position));
		holder.avatar.setTag(currentItem.getUserId());
		holder.avatar.setOnClickListener(this);

		String content = currentItem.getComment();

		if (!TextUtils.isEmpty(content)) {
			// Resets the toggle and line limit left by a recycled row. Any state other than 0, 1,
			// 2, 4 or 8 keeps this hidden toggle and the 25-line limit.
			holder.contentToggle.setVisibility(View.GONE);
			holder.contentText.setMaxLines(25);
			FaceParser.getInstance().parsePhiz(holder.contentText, content.trim());
			// The text is read back from the view after parsePhiz, so the URL rewrite below sees
			// the face-parsed text.
			SpannableStringBuilder ssb = new SpannableStringBuilder(
					holder.contentText.getText());

			// Each URLSpan is swapped for a LinkClickableSpan over the same range, walking the
			// array from last to first. end holds the start of the span handled just before, so a
			// span ending past it is removed and not replaced. Example: spans [30,40] then [10,20]
			// in walk order are both kept (40 ≤ length, then 20 ≤ 30), but [10,20] then [30,40]
			// drops the second, since 40 > 10.
			URLSpan spans[] = ssb.getSpans(0, ssb.length(), URLSpan.class);
			if (spans != null && spans.length > 0) {
				int end = ssb.length();
				for (int i = spans.length - 1; i >= 0; i--) {
					URLSpan span = spans[i];
					int start = ssb.getSpanStart(span);
					int spanEnd = ssb.getSpanEnd(span);
					ssb.removeSpan(span);
					if (spanEnd <= end) {
						LinkClickableSpan span2 = new LinkClickableSpan(activity, span
								.getURL().toString(), callback);
						ssb.setSpan(span2, start, spanEnd,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					end = start;
				}
			}

			holder.contentText.setText(ssb);
			// The Dynamic goes into the tag so ContentPreDrawListener and ContentToggleListener
			// can update its fold state.
			holder.contentText.setTag(currentItem);

			// State 8 (more than 25 lines) shows one grey line with no toggle, and the tag goes
			// back to the position.
			if (currentItem.getContentState() == 8) {
				holder.contentText.setMaxLines(1);
				holder.contentText
						.setBackgroundColor(Color.rgb(236, 236, 236));
				holder.contentText.setTag(Integer.valueOf(position));
				holder.contentToggle.setVisibility(View.GONE);

			} else {
				holder.contentText.setBackgroundColor(Color.TRANSPARENT);
				// One listener per bind, tied to this holder; states 0, 2 and 4 hand it to the
				// toggle.
				ContentToggleListener listener = new ContentToggleListener(this, holder);
				if (currentItem.getContentState() == 0) {
					// State 0: the line count is only known after layout, so the decision waits
					// for the next pre-draw pass.
					holder.contentText.getViewTreeObserver().addOnPreDrawListener(
									new ContentPreDrawListener(this, holder, position, listener));
				} else if (currentItem.getContentState() == 1) {
					holder.contentToggle.setVisibility(View.GONE);
				} else if (currentItem.getContentState() == 4) {
					holder.contentText.setMaxLines(6);
					holder.contentToggle.setVisibility(View.VISIBLE);
					holder.contentToggle.setChecked(false);
					holder.contentToggle.setOnCheckedChangeListener(listener);
				} else if (currentItem.getContentState() == 2) {
					holder.contentToggle.setVisibility(View.VISIBLE);
					holder.contentText.setMaxLines(25);
					holder.contentToggle.setChecked(true);
					holder.contentToggle.setOnCheckedChangeListener(listener);
				}
			}

			holder.contentText.setVisibility(View.VISIBLE);
		} else {
			holder.contentText.setVisibility(View.GONE);
		}
		// The star count selects the level shown by the level icon's drawable.
		holder.levelIcon.setImageLevel(currentItem.getStar());

		// simple photos
		if (currentItem.getKuaiXunImages() != null
				&& currentItem.getKuaiXunImages().size() > 0) {

			ArrayList<String> imgUrls = new ArrayList<String>();
			for (DynamicCommentImageEntity image : currentItem.getKuaiXunImages()) {
				String imgUrl = image.getImageUrl();
				StringBuilder sb = new StringBuilder();
				// 作标记
				if (imgUrl.contains(".jpg") || imgUrl.contains(".png")) {
					sb.append(imgUrl).append("!marked");
				} else {
					sb.append(imgUrl);
				}
				imgUrls.add(sb.toString());
			}

			holder.imageGrid.setVisibility(View.VISIBLE);
			ImageGridAdapter2 adapter = new ImageGridAdapter2(imgUrls,
					activity, imageLoader);
			holder.imageGrid.setAdapter(adapter);
			// One column per image, and the grid width is set to the adapter's total width, so the
			// images sit in a single row sized to their count.
			holder.imageGrid.setNumColumns(adapter.getCount());
			ViewGroup.LayoutParams params = holder.imageGrid.getLayoutParams();
			params.width = adapter.getTotalWidth();
			holder.imageGrid.setLayoutParams(params);
		} else {
			holder.imageGrid.setVisibility(View.GONE);
		}

		// Pauses image loading while the grid scrolls or flings.
		holder.imageGrid.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		String friendlyTime = UIHelper.dateToChineseString(activity,
				currentItem.getAddDate());
		if (TextUtils.isEmpty(friendlyTime)) {
			holder.dateText.setVisibility(View.GONE);
		} else {
			holder.dateText.setText(friendlyTime);
			holder.dateText.setVisibility(View.VISIBLE);
		}

		// Replaced further down by the Dynamic itself before the comment listener is attached.
		holder.commentButton.setTag(Integer.valueOf(position));
		holder.avatar.setBackgroundResource(R.drawable.bg_avatar_default);
		if (StringHelper.isEmpty(currentItem.getIcon())) {
			// With no icon, a random index 0..28 is zero-padded to two digits (7 gives "07", 15
			// gives "15") and formatted into the PICRANDOM pattern. The random number is drawn on
			// every bind, but a cached index for the user wins, and the first bind stores its own.
			String url = Constants.PICRANDOM;
			Random random = new Random();
			int index = random.nextInt(29);
			String indexStr = index + "";
			if (index < 10) {
				indexStr = "0" + index;
			}

			if (avatarIndexCache.containsKey(currentItem.getUserId())) {
				indexStr = avatarIndexCache.get(currentItem.getUserId());
			} else {
				avatarIndexCache.put(currentItem.getUserId(), indexStr);
			}

			imageLoader.displayImage(String.format(url, indexStr),
					holder.avatar, roundedOptions);
		} else {
			imageLoader.displayImage(UIHelper.getSmallUrl(currentItem.getIcon(), true),
					holder.avatar, roundedOptions);
		}

		if (currentItem.isIsSupport()) {
			holder.supportIcon.setImageResource(R.drawable.btn_item_ok);
		} else {
			holder.supportIcon.setImageResource(R.drawable.btn_item_nok);
		}

		supporters = currentItem.getKuaiXunSupports();
		// The names are joined as "name, " and each name gets a UserLinkSpan; an empty nickname
		// adds only ", " with no span. For Ann and Bo this builds "Ann, Bo, " with spans at [0,3]
		// and [5,7], and the delete below trims it to "Ann, Bo". The non-empty list guarantees at
		// least two characters to delete.
		if (null != supporters && supporters.size() != 0) {
			holder.supportersLayout.setVisibility(View.VISIBLE);
			holder.supportDivider.setVisibility(View.VISIBLE);
			holder.supportersText.setVisibility(View.VISIBLE);
			int total = 0;
			User user = null;
			int start = 0;
			UserLinkSpan span = null;
			SpannableStringBuilder sbb = new SpannableStringBuilder("");
			for (int i = 0; i < supporters.size(); i++) {
				start = sbb.length();
				user = supporters.get(i);
				span = new UserLinkSpan(activity, user.getUserId());
				if (TextUtils.isEmpty(user.getNickName())) {
					sbb.append(", ");
				} else {

					sbb.append(user.getNickName()).append(", ");
					total = user.getNickName().length();
					sbb.setSpan(span, start, start + total,
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				}

			}
			sbb.delete(sbb.length() - 2, sbb.length());
			// LinkMovementMethod is what lets the UserLinkSpans receive taps.
			holder.supportersText.setMovementMethod(LinkMovementMethod.getInstance());
			holder.supportersText.setText(sbb);
			holder.supportIcon.setVisibility(View.VISIBLE);
		} else {
			holder.supportersLayout.setVisibility(View.GONE);
			holder.supportDivider.setVisibility(View.GONE);
			holder.supportersText.setVisibility(View.GONE);
		}

		// These listeners capture the position and item of this bind, so a recycled row gets new
		// ones on each call.
		holder.supportIcon.setOnClickListener(new SupportClickListener3(this, holder, position));
		holder.commentButton.setTag(dynamics.get(position));
		holder.commentButton.setOnClickListener(new CommentToggleListener(this, position));
		holder.supportDivider.setTag(dynamics.get(position));
		holder.supportDivider.setOnClickListener(new SupportUsersClickListener(this));

		convertView.setOnLongClickListener(new ItemLongClickListener(this, position));
		List<Comment> comments = currentItem.getKuaiXunComments();
		if (comments == null || comments.size() == 0) {
			// The fold flag is set before bind so the panel renders with it. With no comments it
			// is bound to a null list and the container is hidden.
			commentPanel.expanded = currentItem.isUnfoldComment();
			commentPanel.bind(currentItem.getDynamicId(), null, position);
			holder.commentContainer.setVisibility(View.GONE);
		} else {
			commentPanel.expanded = currentItem.isUnfoldComment();
			commentPanel.bind(currentItem.getDynamicId(),
					currentItem.getKuaiXunComments(), position);
			holder.commentContainer.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Dispatches by view id. Avatar and nickname taps open UserTrendsActivity for the user id in
	 * the tag, after the login check; a group image opens SimplePhotoActivity with the URL in its
	 * tag. The add button opens CircleDetailActivity built from the activity's "house" extra, but
	 * only when the "IsSelf" extra is false.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_avatar:
		case R.id.tv_name:
			if (UiUtils.redirectIfNotLoggedIn(activity)) {
				return;
			}
			String uid = (String) v.getTag();
			Intent intent = new Intent(activity, UserTrendsActivity.class);
			intent.putExtra("uid", uid);
			activity.startActivity(intent);
			break;
		case R.id.iv_group_img:
			String imageUrl = (String) v.getTag();
			SimplePhotoActivity.start(activity, imageUrl);
			break;
		case R.id.iv_info_add:
			if (UiUtils.redirectIfNotLoggedIn(activity)) {
				return;
			}
			if (!activity.getIntent().getBooleanExtra("IsSelf", false)) {
				HouseDetail houseDetail = (HouseDetail) activity
						.getIntent().getSerializableExtra("house");
				CircleHouseEntity circle = new CircleHouseEntity();
				circle.setLoupanName(houseDetail.getLoupanName());
				circle.setLoupanId(houseDetail.getLoupanId());
				circle.setLoupanImage(houseDetail.getLoupanImage());
				circle.setIsAttention(houseDetail.isIsAttention());
				Intent intentCircle = new Intent(activity,
						CircleDetailActivity.class);
				intentCircle.putExtra("data", circle);
				activity.startActivity(intentCircle);

			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the support toggle for the item at the given position unless the
	 * item carries error id 1 or 2.
	 */
	final void toggleSupport(int position, ViewHolder holder) {
		Dynamic item = dynamics.get(position);
		// Clicks on the icon are disabled before the request. The new value sent is the inverse of
		// the item's current support flag.
		holder.supportIcon.setClickable(false);
		if (item.getErrorID() != 1 && item.getErrorID() != 2) {
			ModelManager.getInstance().getGroupStore().setDynamicVisible(activity,
					new SupportToggleCallback(this, item, holder), item.getKuaiXunId(), !item.isIsSupport());
		}
	}

	public abstract void onItemSelected(int index);

	public abstract void onItemViewClick(View v);

	public final void setDynamics(List<Dynamic> dynamics) {

		// A null list is replaced by an empty one, so the adapter always holds a list after this
		// call.
		if (null != dynamics) {
			this.dynamics = dynamics;
		} else {
			this.dynamics = new ArrayList<Dynamic>();
		}
		this.notifyDataSetChanged();
	}

	public abstract void onItemDetailClick(int index);
}
