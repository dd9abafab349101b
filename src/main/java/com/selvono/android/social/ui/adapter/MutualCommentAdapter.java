/*
 * Lists posts (Dynamic) as rows with up to three thumbnails, linkified text, a date, and a comment
 * bar with its count. getItemViewType groups rows by image count (0, 1, 2, or 3 and more) so
 * recycled rows share an image layout, and getView fills a ViewHolder3 cached in the row's tag.
 * The text height is driven by a content state on each Dynamic: 0 means not measured yet and
 * queues a LineCountListener, which stores 1, 4 or 8, while ContentToggleListener4 stores 2 or 4.
 * Helper listeners in this package read the package-visible fields directly.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicCommentImageEntity;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.SimplePhotoActivity;
import com.selvono.android.social.ui.UserTrendsActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.base.LinkClickableSpan;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.plugin.circle.DynamicCommentListActivity;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public final class MutualCommentAdapter extends BaseAdapter implements OnClickListener
{
    /** screen density */
    float density;

    /**
     * This field and the next hold the maximum size for a single image, in pixels, taken from
     * dimension resources.
     */
    double thumbWidth;
    
    double thumbHeight;

    /** corner radius */
    int cornerRadius;
    
    /**
     * May be null when passed to the constructor; getCount then reports 0. setDynamics replaces
     * null with an empty list.
     */
    List<Dynamic> dynamics;

    LayoutInflater inflater;

    /** activity */
    FragmentActivity activity;

    private ItemListener itemListener;

    /**
     * Passed to CommentFactory each time a comment input is created.
     */
    View headerView;

    DynamicService faceService;

    ImageLoader imageLoader;
    
    DisplayImageOptions avatarOptions;
    
    DisplayImageOptions contentOptions;
    
    DisplayImageOptions imageOptions;

    /**
     * The live comment input: CommentClickListener3 replaces it on each comment-bar tap, and
     * CommentCallback resets it after a successful send.
     */
    CommentInputBar<MutualCommentEntity> commentTask;
    
    View.OnClickListener clickListener;
    
    /**
     * One instance is shared by every LinkClickableSpan that getView creates.
     */
    DelayedFlag linkHandler;

    public MutualCommentAdapter(FragmentActivity activity, List<Dynamic> dynamics, View headerView)
    {
        this.activity = activity;
        this.dynamics = dynamics;
        this.itemListener = null;
        this.inflater = this.activity.getLayoutInflater();
        this.headerView = headerView;
        this.clickListener = null;
        this.faceService = ModelManager.getInstance().getGroupStore();
        this.imageLoader = ImageLoader.getInstance();
        this.avatarOptions =
            new DisplayImageOptions.Builder()
                .showStubImage(2130840409)
                .showImageForEmptyUri(2130840409).showImageOnFail(2130840409)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory().cacheOnDisc().build();
        this.contentOptions =
            new DisplayImageOptions.Builder().showImageForEmptyUri(2130839406)
                .showImageOnFail(2130839406).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory()
                .cacheOnDisc().build();
        // 11.5 dp is converted to pixels so the thumbnail corners scale with screen density.
        this.cornerRadius = UIHelper.dip2px(this.activity, 11.5f);
        // Used by loadImage for every thumbnail, rounded with cornerRadius.
        this.imageOptions =
            new DisplayImageOptions.Builder().showStubImage(2130838215).showImageForEmptyUri(2130838215)
                .showImageOnFail(2130838215).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(this.cornerRadius))
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory().cacheOnDisc().build();
        this.thumbWidth = this.activity.getResources().getDimension(R.dimen.house_trends_one_image_maxwidth);
        this.thumbHeight = this.activity.getResources().getDimension(R.dimen.house_trends_one_image_maxheight);
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.density = metrics.density;
        this.linkHandler = new DelayedFlag();
    }

    @Override
    public int getCount()
    {
        // A null list gives zero rows, so the list shows nothing instead of failing.
        return this.dynamics != null ? this.dynamics.size() : 0;
    }

    private Dynamic getDynamic(int position)
    {
        return this.dynamics.get(position);
    }

    @Override
    public Object getItem(int position)
    {
        return getDynamic(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row position doubles as the id, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // The type is computed first, so the image section below matches the recycled view's
        // layout group.
        int type = getItemViewType(position);
        ViewHolder3 holder;
        // A new row is inflated and its children cached in ViewHolder3 as the tag; a recycled row
        // reuses that holder without more lookups.
        if (convertView == null)
        {
            holder = new ViewHolder3();
            convertView = this.inflater.inflate(2130903699, null);
            holder.expandContainer = (View)convertView.findViewById(R.id.v_extract_container);
            holder.contentView = (TextView)convertView.findViewById(R.id.tv_comment_content);
            // The adapter handles text taps itself: onClick sends tv_comment_content taps to the
            // comment list using the position tag.
            holder.contentView.setOnClickListener(this);
            holder.image1 = (ImageView)convertView.findViewById(R.id.iv_row1_1);
            holder.image2 = (ImageView)convertView.findViewById(R.id.iv_row1_2);
            holder.image3 = (ImageView)convertView.findViewById(R.id.iv_row1_3);
            holder.imagesContainer = (View)convertView.findViewById(R.id.ll_comment_images);
            holder.extraImagesContainer = (View)convertView.findViewById(R.id.ll_extract_images);
            holder.commentBar = (View)convertView.findViewById(R.id.ll_comment_bar);
            holder.dateView = (TextView)convertView.findViewById(R.id.tv_comment_date);
            holder.commentCountView = (TextView)convertView.findViewById(R.id.tv_comment_count);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder3)convertView.getTag();
        }

        final Dynamic dynamic = this.dynamics.get(position);
        String imageUrl;
        switch (type)
        {
            case 0:
            {
                // Type 0 has no images, so the whole image area is hidden.
                holder.imagesContainer.setVisibility(View.GONE);
            }
                break;
            case 1:
            {
                // Type 1 shows only the first image and hides the extra images container.
                holder.imagesContainer.setVisibility(View.VISIBLE);
                holder.extraImagesContainer.setVisibility(View.GONE);
                holder.image1.setVisibility(View.VISIBLE);
                imageUrl = UIHelper.getNormalUrl(((DynamicCommentImageEntity) dynamic.getKuaiXunImages().get(0)).getImageUrl());
                loadImage(imageUrl, holder.image1);
            }
                break;
            case 2:
            {
                // Type 2 shows the extra container with two images and hides the third slot.
                holder.imagesContainer.setVisibility(View.VISIBLE);
                holder.extraImagesContainer.setVisibility(View.VISIBLE);
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.VISIBLE);
                holder.image3.setVisibility(View.GONE);
                imageUrl = UIHelper.getNormalUrl(((DynamicCommentImageEntity) dynamic.getKuaiXunImages().get(0)).getImageUrl());
                loadImage(imageUrl, holder.image1);
                imageUrl = UIHelper.getNormalUrl(((DynamicCommentImageEntity) dynamic.getKuaiXunImages().get(1)).getImageUrl());
                loadImage(imageUrl, holder.image2);
            }
                break;
            case 3:
            {
                // Type 3 covers any count above 2, but only the first three images load. For
                // example, a post with 5 images shows images 0, 1 and 2.
                holder.imagesContainer.setVisibility(View.VISIBLE);
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.VISIBLE);
                holder.image3.setVisibility(View.VISIBLE);
                imageUrl = UIHelper.getNormalUrl(((DynamicCommentImageEntity) dynamic.getKuaiXunImages().get(0)).getImageUrl());
                loadImage(imageUrl, holder.image1);
                imageUrl = UIHelper.getNormalUrl(((DynamicCommentImageEntity) dynamic.getKuaiXunImages().get(1)).getImageUrl());
                loadImage(imageUrl, holder.image2);
                imageUrl = UIHelper.getNormalUrl(((DynamicCommentImageEntity) dynamic.getKuaiXunImages().get(2)).getImageUrl());
                loadImage(imageUrl, holder.image3);
            }
                break;
        }

        // onClick reads this tag back to find the post.
        holder.contentView.setTag(position);
        String textStr = dynamic.getComment();
        if (!TextUtils.isEmpty(textStr))
        {
            // The limit is reset first because a recycled holder may still carry a 6 or 1 line
            // limit from another post.
            holder.contentView.setMaxLines(25);
            // Face markers are parsed into the text first. Linkify then adds URL spans for web
            // links, and for phone and email patterns with tel: and mailto: schemes.
            FaceParser.getInstance().parsePhiz(holder.contentView, textStr.trim());
            Linkify.addLinks(holder.contentView, Linkify.WEB_URLS);
            Linkify.addLinks(holder.contentView, StringHelper.telPattern,
                             "tel:");
            Linkify.addLinks(holder.contentView, StringHelper.email2Pattern,
                             "mailto:");

            // The text is copied into a builder so its URL spans can be swapped for clickable
            // spans.
            SpannableStringBuilder style = new SpannableStringBuilder(
                                                                      holder.contentView.getText());

            // replace the URL spans from the last one backwards with clickable link spans
            URLSpan[] urls = style.getSpans(0, style.length(), URLSpan.class);
            if (urls != null && urls.length > 0)
            {
                // spanEnd tracks the start of the span handled just before. A span is replaced
                // only if it ends at or before that point; otherwise it is simply removed. For
                // example, walking [5,12) then [0,10): the first is kept and sets spanEnd to 5,
                // and the second ends at 10, past 5, so it is dropped.
                int spanEnd = style.length();
                for (int i = urls.length - 1; i >= 0; i --)
                {
                    URLSpan span = urls[i];
                    int spanStart = style.getSpanStart(span);
                    int newEnd = style.getSpanEnd(span);
                    style.removeSpan(span);
                    if (newEnd <= spanEnd)
                    {
                        style.setSpan(new LinkClickableSpan(this.activity, span.getURL().toString(),
                                                            this.linkHandler),
                                      spanStart,
                                      newEnd,
                                      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spanEnd = spanStart;
                }
            }

            // Every original URLSpan has been removed by now, so only LinkClickableSpans carry
            // clicks.
            holder.contentView.setText(style);
            // State 8 is long text shown as one grey line; a tap opens the comment list through
            // onClick using the position tag.
            if (dynamic.getContentState() == 8)
            {
                holder.contentView.setMaxLines(1);
                holder.contentView.setBackgroundColor(Color.rgb(236, 236, 236));
                holder.contentView.setTag(position);
            }
            else
            {
                // Clears the grey background a recycled state-8 row may still carry.
                holder.contentView.setBackgroundColor(Color.TRANSPARENT);
                new ContentToggleListener4(this, dynamic, holder);
                // State 0 means the text is not measured yet. The listener waits until layout
                // gives a line count, then stores the state and line limit.
                if (dynamic.getContentState() == 0)
                {
                    holder.contentView.getViewTreeObserver()
                                      .addOnPreDrawListener(new LineCountListener(this,
                                                                             holder,
                                                                             dynamic,
                                                                             position));
                }
                else if (dynamic.getContentState() != 1)
                {
                    // State 1 keeps the 25-line limit set above; state 4 cuts the text to 6 lines
                    // and state 2 allows 25.
                    if (dynamic.getContentState() == 4)
                    {
                        holder.contentView.setMaxLines(6);
                    }
                    else if (dynamic.getContentState() == 2)
                    {
                        holder.contentView.setMaxLines(25);
                    }
                }
            }
            holder.contentView.setVisibility(View.VISIBLE);
        }
        else
        {
            // An empty or null comment hides the text entirely.
            holder.contentView.setVisibility(View.GONE);
        }
        
        String timeStr = UIHelper.dateToChineseString(this.activity, dynamic.getAddDate());
        // An empty formatted date hides the date view instead of leaving a blank gap.
        if (TextUtils.isEmpty(timeStr))
        {
            holder.dateView.setVisibility(View.GONE);
        }
        else
        {   
            holder.dateView.setText(timeStr);
            holder.dateView.setVisibility(View.VISIBLE);
        }
        
        holder.commentCountView.setTag(position);
        // CommentCallback later updates this same view when a comment is sent.
        holder.commentCountView.setText(dynamic.getCommentNum() + "");
        
        holder.commentBar.setTag(this.dynamics.get(position));
        // A new listener per bind captures this row's Dynamic and holder, so a comment sent from
        // here updates the right count view.
        holder.commentBar.setOnClickListener(new CommentClickListener3(this, dynamic, holder));
        
        // A tap anywhere else on the row opens the comment list for this position.
        convertView.setOnClickListener(new PositionClickListener(this, position));
        return convertView;
    }

    @Override
    public int getViewTypeCount()
    {
        // Matches the four values 0 to 3 that getItemViewType returns; ListView needs every type
        // to be below this count.
        return 4;
    }

    @Override
    public int getItemViewType(int position)
    {
        Dynamic dynamic = this.getDynamic(position);
        // A null or empty image list gives 0, one image gives 1, two give 2, and any larger count
        // gives 3.
        if (dynamic.getKuaiXunImages() == null || dynamic.getKuaiXunImages().size() == 0)
        {
            return 0;
        }

        if (dynamic.getKuaiXunImages() != null && dynamic.getKuaiXunImages().size() == 1)
        {
            return 1;
        }

        if (dynamic.getKuaiXunImages() != null && dynamic.getKuaiXunImages().size() == 2)
        {
            return 2;
        }

        return 3;
    }

    @Override
    public void onClick(View v)
    {
        // Click dispatch is by view id; ids with no case here are ignored.
        switch (v.getId())
        {
        
            case R.id.iv_header:
            case R.id.iv_friend_head:
            {
                // Avatar taps need a login, then open the user's page, with the tag used as the
                // user id in the "uid" extra.
                if (UiUtils.redirectIfNotLoggedIn(this.activity))
                {
                    return;
                }
                
                String userId = (String) v.getTag();
                Intent intent = new Intent(this.activity, UserTrendsActivity.class);
                intent.putExtra("uid", userId);
                this.activity.startActivity(intent);
            }
                break;
            
            case R.id.iv_content:
            {
                // The tag holds the image URL shown full screen.
                String url = (String) v.getTag();
                SimplePhotoActivity.start(this.activity, url);
            }
                break;
            
            // Both ids take the same path, which opens the comment list for the post at the tagged
            // position.
            case 2131231025:
            case R.id.tv_comment_content:
            {
                if (UiUtils.redirectIfNotLoggedIn(this.activity))
                {
                    return;
                }
                
                // A tag that is null or not a number falls back to 0, which opens the first post's
                // list.
                int index = 0;
                try
                {
                    index = Integer.valueOf(v.getTag().toString());
                }
                catch (Exception e)
                {
                    index = 0;
                }

                Dynamic dynamic = this.dynamics.get(index);
                
                DynamicCommentListActivity.openActivity(this.activity, dynamic, index);
            }
                break;
        }
    }
    
    private void loadImage(String url, ImageView view)
    {
        // With no loader, the view keeps whatever image it last showed.
        if (this.imageLoader != null)
        {
            this.imageLoader.displayImage(url, view, this.imageOptions);
        }
    }
    
    /**
     * Null becomes an empty list, so getCount and later binds keep working; notifyDataSetChanged
     * makes the list rebind its rows.
     */
    public void setDynamics(List<Dynamic> dynamics)
    {
        if (dynamics != null)
        {
            this.dynamics = dynamics;
        }
        else
        {
            this.dynamics = new ArrayList<Dynamic>();
        }
        
        notifyDataSetChanged();
    }
}
