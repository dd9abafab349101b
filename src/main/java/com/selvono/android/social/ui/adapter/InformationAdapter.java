/*
 * Supplies news rows to a list from a list of InformationEntity objects, using two row layouts
 * chosen by how many pictures an item has. getItemViewType and getViewTypeCount tell the list
 * which layout a recycled view belongs to. getView inflates that layout once, caches its views in
 * a NewsViewHolder stored as the view's tag, and fills them again on every call. Each bound row
 * wires its recommended comment to NewsOpenListener and its more button to MoreMenuListener, both
 * of which read the entity from the tapped view's tag. The context and list are package-visible
 * because those listeners and their callbacks use them, for example to remove an item and refresh.
 */
package com.selvono.android.social.ui.adapter;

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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.NewsUrl;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

/**
 * 新闻列表视图适配器
 */
public final class InformationAdapter extends BaseAdapter {
    /**
     * The listeners built in getView cast this to Activity, so it must be an Activity for their
     * construction to succeed.
     */
    Context								context;
    private LayoutInflater				inflater;
    /**
     * The caller's list is kept by reference, and NotInterestedCallback removes items from it
     * directly before calling notifyDataSetChanged.
     */
    List<InformationEntity>				entities;

    /**
     * One option set serves every image: RGB_565 bitmaps use two bytes per pixel, images are
     * scaled exactly to the target view, and they are cached on disk.
     */
    private DisplayImageOptions	imageOptions;

    public InformationAdapter(final Context context, final List<InformationEntity> entities) {
        this.context = context;
        this.entities = entities;

        inflater = LayoutInflater.from(this.context);
        imageOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisc()
                .build();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return entities != null ? entities.size() : 0;
    }

    private InformationEntity getEntity(final int position) {
        // There is no bounds check, so position must lie in 0 to getCount() minus 1.
        return entities.get(position);
    }

    @Override
    public long getItemId(final int id) {
        // The position doubles as the id, so an item's id changes when an earlier item is removed.
        return id;
    }

    @Override
    public Object getItem(final int arg0) {
        return getEntity(arg0);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View v = convertView;
        // The type decides both the layout inflated below and which holder fields are bound later.
        // A recycled view always has the same type because getItemViewType reports it to the list.
        final int type = getItemViewType(position);

        NewsViewHolder holder;
        // A new row inflates the layout for its type and looks up its views once; the holder goes
        // into the view's tag so recycled views skip the lookups.
        if (v == null) {
            holder = new NewsViewHolder();
            switch (type) {
                case 0:
                    // The single-picture layout fills thumbnail and leaves pic1 to pic3 null, so
                    // only case 0 below touches thumbnail.
                    v = inflater.inflate(R.layout.list_cell_news_1, null);

                    holder.title = (TextView) v.findViewById(R.id.news_listitem_title);
                    holder.thumbnail = (ImageView) v.findViewById(R.id.news_listitem_image);
                    holder.pubTime = (TextView) v.findViewById(R.id.news_listitem_pubdate);
                    holder.commentCount = (TextView) v.findViewById(R.id.news_listitem_commentCount);
                    holder.source = (TextView) v.findViewById(R.id.news_listitem_source);
                    holder.hotIcon = (ImageView) v.findViewById(R.id.news_listitem_hotIcon);
                    holder.recommendComment = (TextView) v.findViewById(R.id.news_recommendcomment);
                    holder.recommendTag = (TextView) v.findViewById(R.id.news_recommedtag);
                    holder.moreButton = (ImageView) v.findViewById(R.id.news_listitem_moreandcollect);

                    v.setTag(holder);
                    break;
                case 1:
                    // The three-picture layout fills pic1 to pic3 and leaves thumbnail null, so
                    // only case 1 below touches those fields.
                    v = inflater.inflate(R.layout.list_cell_news_2, null);
                    holder.title = (TextView) v.findViewById(R.id.news_listitem_title);
                    holder.pubTime = (TextView) v.findViewById(R.id.news_listitem_pubdate);
                    holder.commentCount = (TextView) v.findViewById(R.id.news_listitem_commentCount);
                    holder.source = (TextView) v.findViewById(R.id.news_listitem_source);
                    holder.hotIcon = (ImageView) v.findViewById(R.id.news_listitem_hotIcon);
                    holder.recommendComment = (TextView) v.findViewById(R.id.news_recommendcomment);
                    holder.pic1 = (ImageView) v.findViewById(R.id.news_listitem_picture1);
                    holder.pic2 = (ImageView) v.findViewById(R.id.news_listitem_picture2);
                    holder.pic3 = (ImageView) v.findViewById(R.id.news_listitem_picture3);
                    holder.recommendTag = (TextView) v.findViewById(R.id.news_recommedtag);
                    holder.moreButton = (ImageView) v.findViewById(R.id.news_listitem_moreandcollect);

                    v.setTag(holder);
                    break;
            }
        }
        else {
            holder = (NewsViewHolder) v.getTag();
        }

        InformationEntity ne = getEntity(position);

        holder.title.setTag(position);

        if (!TextUtils.isEmpty(ne.getTitle())) {
            // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
            holder.title.setText(Html.fromHtml(ne.getTitle()));
        }
        else {
            holder.title.setText("");
        }

        switch (type) {
            case 0:
                List<NewsUrl> newUrlList = ne.getNewsPic();
                // The thumbnail shows only for exactly one picture. For example, two pictures
                // still give type 0, since that is fewer than three, but the thumbnail is hidden,
                // and break leaves the switch early.
                if (newUrlList == null || newUrlList.size() != 1) {
                    holder.thumbnail.setVisibility(View.GONE);
                    break;
                }
                // The thumbnail is hidden whenever there is no usable first URL, so a recycled row
                // does not keep another item's image visible.
                if (!TextUtils.isEmpty(newUrlList.get(0).getUrl())) {
                    ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(ne.getImageUrl(), true),
                            holder.thumbnail, imageOptions);

                    holder.thumbnail.setVisibility(View.VISIBLE);
                }
                else {
                    holder.thumbnail.setVisibility(View.GONE);
                }

                break;
            case 1:
                // Type 1 means getItemViewType saw at least three pictures, so indexes 0 to 2
                // exist. A null entry just leaves that picture blank.
                List<NewsUrl> newUrlList1 = ne.getNewsPic();
                // Each picture is cleared, then loads inside its own try, so an exception on one leaves
                // it empty and still lets the others load.
                ImageLoader.getInstance().cancelDisplayTask(holder.pic1);
                // The pending load is cancelled before clearing, so a slower earlier request
                // cannot fill this recycled view afterwards.
                holder.pic1.setImageDrawable(null);
                try {
                    if (newUrlList1.get(0) != null) {
                        NewsUrl udtuo = newUrlList1.get(0);
                        ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(udtuo.getUrl(), true),
                                holder.pic1, imageOptions);
                    }

                } catch (final Exception e) {
                }
                ImageLoader.getInstance().cancelDisplayTask(holder.pic2);
                holder.pic2.setImageDrawable(null);
                try {
                    if (newUrlList1.get(1) != null) {
                        NewsUrl udtuo = newUrlList1.get(1);
                        ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(udtuo.getUrl(), true),
                                holder.pic2, imageOptions);

                    }

                } catch (final Exception e) {
                }

                ImageLoader.getInstance().cancelDisplayTask(holder.pic3);
                holder.pic3.setImageDrawable(null);
                try {
                    if (newUrlList1.get(2) != null) {
                        NewsUrl udtuo = newUrlList1.get(2);
                        ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(udtuo.getUrl(), true),
                                holder.pic3, imageOptions);
                    }

                } catch (final Exception e) {
                }
                break;
        }

        // The more button and the recommended comment carry the entity itself, because their
        // listeners read it from the tapped view rather than from a position.
        holder.moreButton.setTag(ne);
        holder.recommendComment.setTag(ne);

        // New listeners are built on every bind, so a recycled row always points at its current
        // entity and position.
        holder.recommendComment.setOnClickListener(new NewsOpenListener(this));

        // The position is passed on because NotInterestedCallback uses it to pick the entity from
        // this adapter's list.
        holder.moreButton.setOnClickListener(new MoreMenuListener(this, position));

        if (!TextUtils.isEmpty(ne.getPubTime())) {
            // An empty or null publish time clears the label instead of leaving the previous row's
            // text.
            holder.pubTime.setText(UIHelper.dateToJRTTChineseString(this.context,
                    ne.getPubTime()));
        }
        else {
            holder.pubTime.setText("");
        }

        // For example, 12 comments show "12评"; zero comments hide the count entirely.
        if (ne.getCommentNums() != 0) {
            holder.commentCount.setText(ne.getCommentNums() + "评");
            holder.commentCount.setVisibility(View.VISIBLE);
        }
        else {
            holder.commentCount.setText("");
            holder.commentCount.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(ne.getDataSource())) {
            holder.source.setText(ne.getDataSource());
            holder.source.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE, so the source keeps its space in the row when it is
            // empty.
            holder.source.setVisibility(View.INVISIBLE);
        }

        // A recommended item shows its tag and never the hot icon. Otherwise the hot icon needs
        // more than 10 comments, so 11 shows it and 10 does not.
        if (ne.isIsRecommend()) {
            holder.recommendTag.setVisibility(View.VISIBLE);
            holder.hotIcon.setVisibility(View.GONE);
        }
        else {
            holder.recommendTag.setVisibility(View.GONE);
            if (ne.getCommentNums() > 10) {
                holder.hotIcon.setVisibility(View.VISIBLE);
            }
            else {
                holder.hotIcon.setVisibility(View.GONE);
            }
        }

        // Every field is set in both branches so a recycled row never keeps its previous item's
        // state.
        if (!TextUtils.isEmpty(ne.getRecommendComment())) {
            holder.recommendComment.setText(ne.getRecommendComment());
            holder.recommendComment.setVisibility(View.VISIBLE);
        }
        else {
            holder.recommendComment.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of values getItemViewType can return: 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(final int position) {
        InformationEntity entity = getEntity(position);
        // Null or fewer than three pictures select layout 0; three or more select layout 1. For
        // example, 4 pictures use layout 1 and show only the first three.
        if (entity.getNewsPic() == null || entity.getNewsPic().size() < 3) {
            return 0;
        }
        return 1;
    }
}
