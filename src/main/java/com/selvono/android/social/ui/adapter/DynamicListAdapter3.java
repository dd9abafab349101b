/*
 * Binds a list of Dynamic posts to ListView rows, picking one of four row layouts by media kind
 * (text, one image, several images, one video) and caching each row's views in a DynamicViewHolder
 * kept as the row's tag. getView fills in the author, the delete button, linkified content with a
 * collapse toggle driven by the post's content state, the media, distance or location, the loupan
 * link, supporters and comments. Clickable views carry their row position, user id or image URL in
 * their tag, and the adapter, as their shared click listener, reads that tag back in onClick
 * according to the view id. The post state (1 posting, 2 failed) decides deletion, retry and
 * whether support actions are enabled.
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
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.entity.VideoEntity;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.HouseDetail3Activity;
import com.selvono.android.social.ui.SimplePhotoActivity;
import com.selvono.android.social.ui.TrendsTalkActivity;
import com.selvono.android.social.ui.UserTrendsActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.base.LinkClickableSpan;
import com.selvono.android.social.ui.base.ShiftyImageView;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.TrendsType;
import com.selvono.android.social.ui.plugin.circle.CircleDetailActivity;
import com.selvono.android.social.ui.plugin.video.VideoPlayerView;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MessagePopupWindow;
import com.selvono.android.social.ui.widget.NoScrollGridView;
import com.selvono.android.social.ui.widget.UserLinkSpan;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

import java.util.List;

/**
 * Acts as the click listener for every tagged row view, so getView must set the tag a view's
 * onClick branch casts (Integer position or String) before the view can be clicked.
 */
public final class DynamicListAdapter3 extends BaseAdapter implements View.OnClickListener {

    /**
     * The hosting activity, despite its name: it is the Context for inflation, resources and
     * spans, starts the target activities and supplies the launching intent read in onClick.
     */
    FragmentActivity adapter;
    /**
     * Popup shown when the support view is tapped; onClick turns its actions on or off for the
     * post's state before showing it.
     */
    MessagePopupWindow supportListener;
    /**
     * Held by reference, not copied, so getCount and getView read the caller's list live, and
     * retry changes its items in place.
     */
    List<Dynamic> dynamics;
    LayoutInflater inflater;
    ImageLoader imageLoader;
    /**
     * Placeholder icon for stub, empty and failed loads; RGB_565 uses two bytes per pixel instead
     * of four, and results go to memory and disc cache.
     */
    DisplayImageOptions photoOptions;
    /**
     * Avatar options define fallbacks for empty and failed URIs only, with no stub image.
     */
    DisplayImageOptions avatarOptions;
    /**
     * Rounds loupan icons with cornerRadius, which is why that radius is computed before these
     * options are built.
     */
    DisplayImageOptions loupanOptions;
    /**
     * Pixel sizes from getDimension; read once in the constructor.
     */
    double smallSpacing;
    double largeSpacing;
    /**
     * Screen density; a value of 2.0 or more picks the larger image URL for single-picture rows.
     */
    float density;
    /**
     * Decides whether rows show distance or location and whether the loupan row appears.
     */
    TrendsType trendsType;
    int cornerRadius;

    /**
     * Handed to each row's CommentsView; the adapter's own views use the adapter as their listener
     * instead.
     */
    View.OnClickListener clickListener;
    /**
     * One DelayedFlag shared by every LinkClickableSpan in the content text and armed for 1000 ms
     * by DynamicLongClickListener.
     */
    DelayedFlag clickGuard;

    @Override
    public final Object getItem(final int position) {
        return getDynamic(position);
    }

    /**
     * Builds the three image option sets and reads dimensions and density once, so getView does no
     * per-row setup of these.
     */
    public DynamicListAdapter3(
            final FragmentActivity adapter,
            final List<Dynamic> dynamics,
            final MessagePopupWindow supportListener,
            final View.OnClickListener clickListener,
            final TrendsType type) {
        this.adapter = adapter;
        this.dynamics = dynamics;
        this.inflater = this.adapter.getLayoutInflater();
        this.supportListener = supportListener;

        this.clickListener = clickListener;

        this.trendsType = type;

        imageLoader = ImageLoader.getInstance();
        this.photoOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon_animation)
                .showImageForEmptyUri(R.drawable.icon_animation)
                .showImageOnFail(R.drawable.icon_animation)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
                .cacheOnDisc().build();
        this.avatarOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.lashou_icon)
                .showImageOnFail(R.drawable.lashou_icon)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
                .cacheOnDisc().build();
        // 11.5 dp converted to pixels for the rounded loupan displayer.
        this.cornerRadius = UIHelper.dip2px(this.adapter, 11.5f);
        this.loupanOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.loupan_corner)
                .showImageForEmptyUri(R.drawable.loupan_corner)
                .showImageOnFail(R.drawable.loupan_corner)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(cornerRadius))
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
                .cacheOnDisc().build();

        this.largeSpacing = this.adapter.getResources().getDimension(R.dimen.large_space);
        this.smallSpacing = this.adapter.getResources().getDimension(R.dimen.small_space);

        final DisplayMetrics dm = new DisplayMetrics();
        this.adapter.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.density = dm.density;

        // Created once so every row's link spans and long-click listener share the same flag.
        this.clickGuard = new DelayedFlag();
    }

    @Override
    public final int getCount() {
        return dynamics.size();
    }

    private Dynamic getDynamic(final int position) {
        return dynamics.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    /**
     * ListView only passes back a convertView of the same view type, so the holder cast is safe
     * within a type; every view that can change is set on each call because a recycled row still
     * shows the previous item.
     */
    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {

        final int type = getItemViewType(position);

        DynamicViewHolder holder = null;
        if (convertView == null)
        {
            holder = new DynamicViewHolder();
            // The four layouts share the same view ids; they differ only in the layout and one
            // media view: none, singleImageView, imageGrid or videoView.
            switch (type)
            {
                case 0: // text only
                    // Inflated without a parent; the ListView attaches the row itself.
                    convertView = inflater.inflate(R.layout.dynamic_list_text_item, null);
                    holder.avatarView = (ShiftyImageView)convertView.findViewById(R.id.dynamic_avatar);
                    holder.nickNameView = (TextView)convertView.findViewById(R.id.dynamic_nickname);
                    holder.contentView = (TextView)convertView.findViewById(R.id.dynamic_content);
                    holder.expandToggle = (ToggleButton)convertView.findViewById(R.id.toggle_content);
                    holder.distanceView = (TextView)convertView.findViewById(R.id.dynamic_distance);
                    holder.locationView = (TextView)convertView.findViewById(R.id.dynamic_location);
                    holder.dateView = (TextView)convertView.findViewById(R.id.dynamic_date);
                    holder.loupanNameView = (TextView)convertView.findViewById(R.id.dynamic_loupan_name);
                    holder.loupanView = convertView.findViewById(R.id.loupan_view);
                    holder.loupanIcon = (ImageView)convertView.findViewById(R.id.loupan_icon);
                    holder.bottomBar = convertView.findViewById(R.id.support_comment_view);
                    holder.supportsView = (TextView)convertView.findViewById(R.id.support_view);
                    holder.retryView = convertView.findViewById(R.id.retry_view);
                    holder.commentsContainer = (LinearLayout)convertView.findViewById(R.id.comments_view);
                    // Each inflated row owns one CommentsView over its comments container, created
                    // here once and rebound on every getView.
                    holder.commentsView = new CommentsView(adapter, holder.commentsContainer, clickListener);
                    holder.supportView = (TextView)convertView.findViewById(R.id.dynamic_support);
                    holder.userTypeIcon = (ImageView)convertView.findViewById(R.id.user_type_icon);
                    holder.deleteView = (TextView)convertView.findViewById(R.id.dynamic_delete);
                    break;
                case 1: // single picture
                    convertView = inflater.inflate(R.layout.dynamic_list_single_image_item, null);
                    holder.avatarView = (ShiftyImageView)convertView.findViewById(R.id.dynamic_avatar);
                    holder.nickNameView = (TextView)convertView.findViewById(R.id.dynamic_nickname);
                    holder.contentView = (TextView)convertView.findViewById(R.id.dynamic_content);
                    holder.expandToggle = (ToggleButton)convertView.findViewById(R.id.toggle_content);
                    holder.distanceView = (TextView)convertView.findViewById(R.id.dynamic_distance);
                    holder.locationView = (TextView)convertView.findViewById(R.id.dynamic_location);
                    holder.dateView = (TextView)convertView.findViewById(R.id.dynamic_date);
                    holder.loupanNameView = (TextView)convertView.findViewById(R.id.dynamic_loupan_name);
                    holder.loupanView = convertView.findViewById(R.id.loupan_view);
                    holder.loupanIcon = (ImageView)convertView.findViewById(R.id.loupan_icon);
                    holder.bottomBar = convertView.findViewById(R.id.support_comment_view);
                    holder.supportsView = (TextView)convertView.findViewById(R.id.support_view);
                    holder.retryView = convertView.findViewById(R.id.retry_view);
                    holder.commentsContainer = (LinearLayout)convertView.findViewById(R.id.comments_view);
                    holder.commentsView = new CommentsView(adapter, holder.commentsContainer, clickListener);
                    holder.singleImageView = (ShiftyImageView)convertView.findViewById(R.id.dynamic_content_image);
                    holder.supportView = (TextView)convertView.findViewById(R.id.dynamic_support);
                    holder.userTypeIcon = (ImageView)convertView.findViewById(R.id.user_type_icon);
                    holder.deleteView = (TextView)convertView.findViewById(R.id.dynamic_delete);
                    break;
                case 2: // several pictures
                    convertView = inflater.inflate(R.layout.dynamic_list_multiple_images_item, null);
                    holder.avatarView = (ShiftyImageView)convertView.findViewById(R.id.dynamic_avatar);
                    holder.nickNameView = (TextView)convertView.findViewById(R.id.dynamic_nickname);
                    holder.contentView = (TextView)convertView.findViewById(R.id.dynamic_content);
                    holder.expandToggle = (ToggleButton)convertView.findViewById(R.id.toggle_content);
                    holder.imageGrid = (NoScrollGridView)convertView.findViewById(R.id.dynamic_content_images);
                    holder.distanceView = (TextView)convertView.findViewById(R.id.dynamic_distance);
                    holder.locationView = (TextView)convertView.findViewById(R.id.dynamic_location);
                    holder.dateView = (TextView)convertView.findViewById(R.id.dynamic_date);
                    holder.loupanNameView = (TextView)convertView.findViewById(R.id.dynamic_loupan_name);
                    holder.loupanIcon = (ImageView)convertView.findViewById(R.id.loupan_icon);
                    holder.loupanView = convertView.findViewById(R.id.loupan_view);
                    holder.bottomBar = convertView.findViewById(R.id.support_comment_view);
                    holder.supportsView = (TextView)convertView.findViewById(R.id.support_view);
                    holder.retryView = convertView.findViewById(R.id.retry_view);
                    holder.commentsContainer = (LinearLayout)convertView.findViewById(R.id.comments_view);
                    holder.commentsView = new CommentsView(adapter, holder.commentsContainer, clickListener);
                    holder.supportView = (TextView)convertView.findViewById(R.id.dynamic_support);
                    holder.userTypeIcon = (ImageView)convertView.findViewById(R.id.user_type_icon);
                    holder.deleteView = (TextView)convertView.findViewById(R.id.dynamic_delete);
                    break;
                case 3: // video
                    convertView = inflater.inflate(R.layout.dynamic_list_video_item, null);
                    holder.avatarView = (ShiftyImageView)convertView.findViewById(R.id.dynamic_avatar);
                    holder.nickNameView = (TextView)convertView.findViewById(R.id.dynamic_nickname);
                    holder.contentView = (TextView)convertView.findViewById(R.id.dynamic_content);
                    holder.expandToggle = (ToggleButton)convertView.findViewById(R.id.toggle_content);
                    holder.distanceView = (TextView)convertView.findViewById(R.id.dynamic_distance);
                    holder.locationView = (TextView)convertView.findViewById(R.id.dynamic_location);
                    holder.dateView = (TextView)convertView.findViewById(R.id.dynamic_date);
                    holder.loupanNameView = (TextView)convertView.findViewById(R.id.dynamic_loupan_name);
                    holder.loupanView = convertView.findViewById(R.id.loupan_view);
                    holder.loupanIcon = (ImageView)convertView.findViewById(R.id.loupan_icon);
                    holder.bottomBar = convertView.findViewById(R.id.support_comment_view);
                    holder.supportsView = (TextView)convertView.findViewById(R.id.support_view);
                    holder.retryView = convertView.findViewById(R.id.retry_view);
                    holder.commentsContainer = (LinearLayout)convertView.findViewById(R.id.comments_view);
                    holder.commentsView = new CommentsView(adapter, holder.commentsContainer, clickListener);
                    holder.videoView = (VideoPlayerView)convertView.findViewById(R.id.dynamic_content_video);
                    holder.supportView = (TextView)convertView.findViewById(R.id.dynamic_support);
                    holder.userTypeIcon = (ImageView)convertView.findViewById(R.id.user_type_icon);
                    holder.deleteView = (TextView)convertView.findViewById(R.id.dynamic_delete);
                    break;
            }
            // 将视图持有者保存到转换视图当中
            convertView.setTag(holder);
        }
        else
        {
            holder = (DynamicViewHolder)convertView.getTag();
        }

        final Dynamic dynamic = dynamics.get(position);

        holder.nickNameView.setText(dynamic.getNickName());
        // The user id tag is read back in onClick to open that user's trends; the avatar below
        // gets the same tag.
        holder.nickNameView.setTag(dynamic.getUserId());
        holder.nickNameView.setOnClickListener(this);

        holder.contentView.setOnClickListener(this);
        // Position tag read by onClick for dynamic_content; the one-line state below sets it again
        // to the same value.
        holder.contentView.setTag(position);

        holder.avatarView.setTag(dynamic.getUserId());
        holder.avatarView.setOnClickListener(this);

        if (dynamic.getUserType() == 1)
        {
            holder.userTypeIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.userTypeIcon.setVisibility(View.GONE);
        }
        // 显示删除
        if (!UiUtils.isLoggedIn())
        {
            holder.deleteView.setVisibility(View.GONE);
        }
        else
        {
            if (TextUtils.isEmpty(dynamic.getUserId()))
            {
                holder.deleteView.setVisibility(View.GONE);
            }
            else
            {
                final String uid = ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID();
                // own dynamics can be deleted unless they are still being posted (state 1)
                if (dynamic.getUserId().equals(uid)
                        && (dynamic.getPostState() == 0 || dynamic.getPostState() == 2))
                {
                    holder.deleteView.setVisibility(View.VISIBLE);
                    // Position is captured in the tag so the delete branch of onClick finds the
                    // post.
                    holder.deleteView.setTag(position);
                    holder.deleteView.setOnClickListener(this);
                }
                else
                {
                    holder.deleteView.setVisibility(View.GONE);
                }
            }
        }

        final String content = dynamic.getComment();
        if (!TextUtils.isEmpty(content))
        {
            // 25 lines is the expanded height; the collapsed and one-line states below lower it to
            // 6 or 1.
            holder.contentView.setMaxLines(25);
            // The face parser puts the trimmed text into contentView; Linkify then scans that text
            // and adds URLSpans for web URLs, phone numbers (tel:) and e-mail addresses (mailto:).
            FaceParser.getInstance().parsePhiz(holder.contentView, content.trim());
            Linkify.addLinks(holder.contentView, Linkify.WEB_URLS);
            Linkify.addLinks(holder.contentView, StringHelper.telPattern, "tel:");// 加上电话号码提示
            Linkify.addLinks(holder.contentView, StringHelper.email2Pattern, "mailto:");// 加上email提示

            // Copied into a builder so the URLSpans can be swapped for LinkClickableSpans before
            // setting the text again.
            final SpannableStringBuilder ssb = new SpannableStringBuilder(holder.contentView.getText());
            // Holds the start of the span handled just before; a span ending past it overlaps and
            // is dropped.
            int until = ssb.length();
            final URLSpan spans[] = ssb.getSpans(0, ssb.length(), URLSpan.class);
            if (spans != null && spans.length > 0)
            {
                // Walks the spans from last to first. With spans [0,10] and [5,12] and text length
                // 20: [5,12] ends at 12, 12 is not past 20, so it is replaced and until becomes 5;
                // [0,10] ends at 10, past 5, so it is only removed.
                for (int i = spans.length - 1; i >= 0; i--)
                {
                    // Replace URLSpans with ClickableSpans:
                    final URLSpan span = spans[i];
                    final int start = ssb.getSpanStart(span);
                    final int end = ssb.getSpanEnd(span);
                    // Every URLSpan is removed, whether or not a LinkClickableSpan replaces it.
                    ssb.removeSpan(span);
                    // only spans ending before the previously handled one are replaced
                    if (end <= until)
                    {
                        // The span shares clickGuard with the long-click listener set below.
                        final LinkClickableSpan cs = new LinkClickableSpan(adapter,
                                span.getURL().toString(), clickGuard);
                        ssb.setSpan(cs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    until = start;
                }
            }
            holder.contentView.setText(ssb);
            // The long-press listener gets the raw comment text, not the spanned or trimmed
            // version.
            holder.contentView.setOnLongClickListener(new DynamicLongClickListener(this, dynamic,
                    content));

            // content states: 8 one line, 0 not measured yet, 1 up to six lines,
            // 4 more than six lines collapsed, 2 more than six lines expanded
            if (dynamic.getContentState() == 8)
            {
                holder.contentView.setMaxLines(1);
                holder.contentView.setBackgroundColor(Color.rgb(236, 236, 236));
                holder.contentView.setTag(position);
                holder.expandToggle.setVisibility(View.GONE);
            }
            else
            {
                holder.contentView.setBackgroundColor(Color.TRANSPARENT);
                // Created on each bind so it refers to this row's dynamic and holder, not those of
                // the item the recycled row showed before.
                final ContentToggleListener2 listener = new ContentToggleListener2(this, dynamic, holder);
                if (dynamic.getContentState() == 0)
                {
                    // State 0 means the line count is unknown until layout, so a pre-draw listener
                    // measures it and receives the toggle listener to attach.
                    ViewTreeObserver vto = holder.contentView.getViewTreeObserver();
                    vto.addOnPreDrawListener(new ContentLinesListener(this, holder, dynamic, position, listener));
                }
                else if (dynamic.getContentState() == 1)
                {
                    holder.expandToggle.setVisibility(View.GONE);
                }
                else if (dynamic.getContentState() == 4)
                {
                    holder.expandToggle.setVisibility(View.VISIBLE);
                    holder.contentView.setMaxLines(6);
                    // setChecked fires the change listener, so it is detached first; otherwise
                    // restoring a recycled toggle would run ContentToggleListener2 as if the user
                    // had tapped it.
                    holder.expandToggle.setOnCheckedChangeListener(null);
                    holder.expandToggle.setChecked(false);
                    holder.expandToggle.setOnCheckedChangeListener(listener);
                }
                else if (dynamic.getContentState() == 2)
                {
                    holder.expandToggle.setVisibility(View.VISIBLE);
                    holder.contentView.setMaxLines(25);
                    holder.expandToggle.setOnCheckedChangeListener(null);
                    holder.expandToggle.setChecked(true);
                    holder.expandToggle.setOnCheckedChangeListener(listener);
                }
            }
            holder.contentView.setVisibility(View.VISIBLE);
        }
        else
        {
            // Empty or null content hides both the text and its toggle.
            holder.contentView.setVisibility(View.GONE);
            holder.expandToggle.setVisibility(View.GONE);
        }

        switch (type)
        {
            case 0:
                break;
            case 1:
                // Density 2.0 or more loads the URL built by getCustomImageUrl; lower densities,
                // e.g. 1.5, load the small URL.
                if (density >= 2.0)
                {
                    // Type 1 means exactly one image, so get(0) exists.
                    imageLoader.displayImage(UIHelper.getCustomImageUrl(dynamic
                            .getDynamicImages().get(0), 4097), holder.singleImageView,
                            photoOptions);
                }
                else
                {
                    imageLoader.displayImage(UIHelper.getSmallUrl(dynamic.getDynamicImages().get(0), false),
                            holder.singleImageView, photoOptions);
                }
                // The URL tag is what onClick passes to SimplePhotoActivity.
                holder.singleImageView.setTag(dynamic.getDynamicImages().get(0));
                holder.singleImageView.setOnClickListener(this);
                holder.singleImageView.setOnLongClickListener(new FavLongClickListener(this, dynamic));
                break;
            case 2:
                // A fresh image adapter is created for each bind of the grid.
                DynamicImageAdapter imageAdapter = new DynamicImageAdapter(adapter, dynamic);
                // Four images give two columns, a 2x2 grid; any other count uses three, e.g. 5
                // images fill one row of three and one of two.
                if (dynamic.getDynamicImages().size() == 4)
                {
                    holder.imageGrid.setNumColumns(2);
                }
                else
                {
                    holder.imageGrid.setNumColumns(3);
                }
                holder.imageGrid.setAdapter(imageAdapter);
                // Pauses image loading while the grid scrolls and while it flings (both flags
                // true).
                holder.imageGrid.setOnScrollListener(new PauseOnScrollListener(ImageLoader
                        .getInstance(), true, true));
                break;
            case 3:
                // Type 3 means exactly one video, so get(0) exists.
                final VideoEntity video = dynamic.getDynamicVideos().get(0);
                holder.videoView.bindVideo(video.getVideoImageUrl(), video.getVideoPath(), video.getVideoId());
                break;
        }

        // Nearby feeds show only distance; all other feeds show only location.
        if (trendsType == TrendsType.NEARBY_TRENDS)
        {
            if (dynamic.getDistance() != null)
            {
                holder.distanceView.setText(UIHelper.parseDistanceToSimpleword(dynamic.getDistance()));
                holder.distanceView.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.distanceView.setVisibility(View.GONE);
            }
            holder.locationView.setVisibility(View.GONE);
        }
        else
        {
            if (!TextUtils.isEmpty(dynamic.getLocation()))
            {
                holder.locationView.setText(dynamic.getLocation());
                holder.locationView.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.locationView.setVisibility(View.GONE);
            }
            holder.distanceView.setVisibility(View.GONE);
        }
        // An empty formatted date hides the date view.
        final String date = UIHelper.dateToChineseString(adapter, dynamic.getAddDate());
        if (TextUtils.isEmpty(date))
        {
            holder.dateView.setVisibility(View.GONE);
        }
        else
        {
            holder.dateView.setText(date);
            holder.dateView.setVisibility(View.VISIBLE);
        }
        // SPEC_TRENDS feeds never show the loupan row.
        if (trendsType == TrendsType.SPEC_TRENDS)
        {
            holder.loupanView.setVisibility(View.GONE);
        }
        else
        {
            if (dynamic.getIsTalk() == 1)
            {
                holder.loupanNameView.setText(dynamic.getCityName() + "论坛");
                imageLoader.displayImage("drawable://" + R.drawable.ic_default___yl, holder.loupanIcon);
            }
            else
            {
                holder.loupanNameView.setText(dynamic.getLoupanName());
                imageLoader.displayImage(UIHelper.getSmallUrl(dynamic.getLoupanImage(), true), holder.loupanIcon,
                        loupanOptions);
            }
            // Position tag read by the loupan_view branch of onClick.
            holder.loupanView.setTag(position);
            holder.loupanView.setOnClickListener(this);
            holder.loupanView.setVisibility(View.VISIBLE);
        }
        // Position tag lets onClick read the post state and support flag.
        holder.supportView.setTag(position);
        holder.supportView.setOnClickListener(this);

        imageLoader.displayImage(UIHelper.getSmallUrl(dynamic.getUserIcon(), true), holder.avatarView,
                avatarOptions);

        final List<User> supports = dynamic.getDynamicSupports();
        final List<Comment> comments = dynamic.getDynamicComments();
        // The bottom bar shows when the post has supporters or comments.
        if ((supports != null && supports.size() != 0)
                || (comments != null && comments.size() != 0))
        {
            if (supports != null && supports.size() != 0)
            {
                // The first two characters are drawn as the like icon and two spaces follow. With
                // supporters A and B the text grows to "<>  A, B, " and the final delete trims it
                // to "<>  A, B".
                final SpannableStringBuilder ssb = new SpannableStringBuilder("<>  ");
                final ImageSpan is = new ImageSpan(adapter, R.drawable.common_icon_like, ImageSpan.ALIGN_BASELINE);
                ssb.setSpan(is, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                for (final User user : supports)
                {

                    final int start = ssb.length();
                    final UserLinkSpan userLinkSpan = new UserLinkSpan(adapter, user.getUserId());
                    if (TextUtils.isEmpty(user.getNickName()))
                    {
                        // A supporter without a nickname adds only a separator and no link.
                        ssb.append(", ");
                    }
                    else
                    {
                        ssb.append(user.getNickName()).append(", ");
                        // The span covers the name only, not the following comma.
                        ssb.setSpan(userLinkSpan, start, start + user.getNickName().length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                // Removes the trailing ", " left after the last supporter.
                ssb.delete(ssb.length() - 2, ssb.length());
                // LinkMovementMethod lets taps reach the UserLinkSpans.
                holder.supportsView.setMovementMethod(LinkMovementMethod.getInstance());
                holder.supportsView.setText(ssb);
                holder.supportsView.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.supportsView.setVisibility(View.GONE);
            }
            if (comments != null && comments.size() != 0)
            {
                // Set before bind so bind uses this post's unfold flag, not the recycled row's.
                holder.commentsView.expanded = dynamic.isUnfoldComment();
                holder.commentsView.bind(dynamic.getDynamicId(), dynamic.getDynamicComments(), position);
                holder.commentsContainer.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.commentsView.expanded = dynamic.isUnfoldComment();
                // Bound with null so the recycled CommentsView takes this post's id and position
                // even when there is nothing to show.
                holder.commentsView.bind(dynamic.getDynamicId(), null, position);
                holder.commentsContainer.setVisibility(View.GONE);
            }

            // Retry shows only in the branch below, for posts with neither supporters nor
            // comments.
            holder.retryView.setVisibility(View.GONE);
            holder.bottomBar.setVisibility(View.VISIBLE);
        }
        else
        {

            // posting failed: offer a retry
            if (dynamic.getPostState() == 2)
            {
                holder.retryView.setVisibility(View.VISIBLE);
                holder.retryView.setTag(position);
                holder.retryView.setOnClickListener(this);
                holder.supportsView.setVisibility(View.GONE);
                holder.commentsContainer.setVisibility(View.GONE);
                holder.bottomBar.setVisibility(View.VISIBLE);
            }
            else
            {
                // A post with no supporters or comments and not in the failed state shows no
                // bottom bar at all.
                holder.bottomBar.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * 一行文本 ，单张图片，多张图片，视频
     */
    @Override
    public final int getViewTypeCount() {
        // Must cover every value getItemViewType returns, 0 to 3.
        return 4;
    }

    @Override
    public final int getItemViewType(final int position) {
        // A post with exactly one video is type 3 whatever its images; otherwise no images gives
        // 0, one image gives 1 and two or more give 2. Two videos and three images therefore give
        // type 2.
        final Dynamic dynamic = getDynamic(position);
        if (dynamic.getDynamicVideos() != null && dynamic.getDynamicVideos().size() == 1)
        {
            return 3;
        }
        else if (dynamic.getDynamicImages() == null || dynamic.getDynamicImages().size() == 0)
        {
            return 0;
        }
        else
        {
            if (dynamic.getDynamicImages() != null && dynamic.getDynamicImages().size() == 1)
            {
                return 1;
            }
            else
            {
                return 2;
            }
        }

    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {

            case R.id.retry_view:
                // A true result means the user was sent to log in, so nothing else happens.
                if (UiUtils.redirectIfNotLoggedIn(adapter))
                {
                    break;
                }
                final int retryPos = (Integer)v.getTag();
                final Dynamic retryDynamic = getDynamic(retryPos);
                // 2: posting failed, 1: posting in progress
                if (retryDynamic.getPostState() == 2)
                {
                    // Marked as posting and redrawn before the request, so the row loses its
                    // delete button, support actions are disabled and a second tap only shows a
                    // toast.
                    retryDynamic.setPostState(1);
                    notifyDataSetChanged();

                    // Republishes the stored loupan, text, images, location and loupan name,
                    // passing the error id; SendMessageCallback gets the adapter and the post to
                    // report the outcome.
                    ModelManager.getInstance().getGroupStore().publishDynamicWithTags(null,
                            new SendMessageCallback(this, retryDynamic), retryDynamic.getLoupanId(),
                            retryDynamic.getComment(), retryDynamic.getDynamicImages(), null,
                            retryDynamic.getLocation(), retryDynamic.getLoupanName(),
                            retryDynamic.getErrorID(), null);
                }
                else if (retryDynamic.getPostState() == 1)
                {
                    UiUtils.showToastResId(adapter, R.string.updating);
                }
                break;

            case R.id.loupan_view:
                final int pos = (Integer)v.getTag();
                final Dynamic dynamic = getDynamic(pos);
                // Posts without a loupan name have nowhere to go.
                if (dynamic == null || dynamic.getLoupanName() == null)
                {
                    break;
                }

                // A loupan name equal to the circle_talk string opens the talk screen; any other
                // name opens the house detail.
                if (dynamic.getLoupanName().equals(adapter.getResources().getString(R.string.circle_talk)))
                {
                    final Intent intent = new Intent(adapter, TrendsTalkActivity.class);
                    adapter.startActivity(intent);
                    UIHelper.animSwitchActivity(adapter, AnimDisplayMode.PUSH_LEFT);
                }
                else
                {
                    HouseDetail3Activity.startWithAttention(adapter, dynamic.getLoupanId(),
                            false, dynamic
                                    .getLoupanName());
                }
                break;
            case R.id.dynamic_delete:
                if (UiUtils.redirectIfNotLoggedIn(adapter))
                {
                    break;
                }
                final int deleteDynamicPostion = (Integer)v.getTag();
                final Dynamic deleteDynamic = getDynamic(deleteDynamicPostion);
                // Id, state and position are captured now and passed to the delete listener, which
                // acts only after the dialog is confirmed.
                final int dynId = deleteDynamic.getDynamicId();
                final int postState = deleteDynamic.getPostState();

                new AlertDialogBuilder(adapter)
                        .setTitle(R.string.delete_tips)
                        .setMessage(R.string.ok)
                        .setNegativeButton(R.string.cancel, new DismissDialogListener3(this))
                        .setPositiveButton(R.string.delete,
                                new DeleteDialogListener(this, postState, dynId, deleteDynamicPostion)).create().show();

                break;
            case R.id.dynamic_avatar:
            case R.id.dynamic_nickname:
                if (!UiUtils.redirectIfNotLoggedIn(adapter))
                {
                    // The user id set as the tag in getView.
                    final String userId = (String)v.getTag();
                    final Intent userIntent = new Intent(adapter, UserTrendsActivity.class);
                    userIntent.putExtra("uid", userId);
                    adapter.startActivity(userIntent);
                }
                break;
            case R.id.dynamic_content:
                if (!UiUtils.redirectIfNotLoggedIn(adapter))
                {
                    // Unless the launching intent sets IsSelf to true, it is expected to carry a
                    // HouseDetail under "house", which is copied into a CircleHouseEntity for the
                    // circle screen.
                    if (!adapter.getIntent().getBooleanExtra("IsSelf", false))
                    {
                        final HouseDetail house = (HouseDetail)adapter.getIntent().getSerializableExtra("house");
                        final CircleHouseEntity circle = new CircleHouseEntity();
                        circle.setLoupanName(house.getLoupanName());
                        circle.setLoupanId(house.getLoupanId());
                        circle.setLoupanImage(house.getLoupanImage());
                        circle.setIsAttention(house.isIsAttention());
                        final Intent intent = new Intent(adapter, CircleDetailActivity.class);
                        intent.putExtra("data", circle);
                        adapter.startActivity(intent);
                    }
                }
                break;

            case R.id.dynamic_support:
                final int itemPos = (Integer)v.getTag();
                final Dynamic itemDynamic = getDynamic(itemPos);
                // Posts that are still posting (1) or failed (2) get the popup with its actions
                // disabled.
                if (itemDynamic.getPostState() == 2
                        || itemDynamic.getPostState() == 1)
                {
                    supportListener.setActionsEnabled(false);
                }
                else
                {
                    supportListener.setActionsEnabled(true);
                }
                supportListener.showAt(v, itemDynamic.isIsSupport());

                break;
            case R.id.dynamic_content_image:
                // The image URL set as the tag in getView.
                final String url = (String)v.getTag();
                SimplePhotoActivity.start(adapter, url);
                break;
        }
    }
}
