/*
 * Binds collection entries to list rows through the six ids from getViewIds, whose array positions
 * are the indices passed to getImageView, getItemView and setText. Each bind loads the row image
 * with the shared ImageLoader, parses source and title with Gson from JSON kept in the comment
 * field, formats the add date, and shows the delete sign and tick only when the entity asks for
 * delete mode. A tap on the sign goes to CollectionDeleteClickListener, which flips the entity's
 * flag and asks for a rebind that redraws both images.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class CollectionListAdapter extends ViewBindingArrayAdapter {

    /**
     * Used as the context for formatting the add date.
     */
    private Activity activity;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    // Lets the delete click listener reach the protected delete sign view.
    static ImageView getDeleteSign(CollectionListAdapter adapter) {
        return adapter.getImageView(4);
    }

    @Override
    protected final int[] getViewIds() {
        // The order here fixes the indices used in bindView, for example 4 is
        // collection_delete_sign and 5 is check; reordering changes which view each call touches.
        return new int[] {
            R.id.collection_list_item_layout, R.id.collection_item_source,
            R.id.collection_item_date, R.id.collection_item_icon,
            R.id.collection_delete_sign, R.id.check
        };
    }

    @Override
    protected final void bindView(int position, Object item) {
        CollectionListEntity entity = (CollectionListEntity) item;

        getImageView(0).setVisibility(View.VISIBLE);
        // The row position is stored as the tag of view 0.
        getItemView(0).setTag(position);
        imageLoader.displayImage(UIHelper.getNormalUrl(entity.getImageUrl()), getImageView(0), displayOptions);

        // Source and title are parsed from the JSON held in the comment field. When that field is
        // null, indices 1 and 2 are cleared for this row.
        if (entity.getComment() != null) {
            // A new Gson parses each bind; a comment that is not valid JSON throws
            // JsonSyntaxException out of bindView.
            InformationEntity informationEntity = new Gson().fromJson(entity.getComment(), InformationEntity.class);
            setText(1, informationEntity.getDataSource());
            setText(2, informationEntity.getTitle());
        } else {
            setText(1, "");
            setText(2, "");
        }

        // A null or empty date gives blank text and skips the formatter.
        if (!TextUtils.isEmpty(entity.getAddDate())) {
            setText(3, UIHelper.dateToChineseString(activity, entity.getAddDate()));
        } else {
            setText(3, "");
        }

        // A new listener is set on each bind, holding the entity of this row, so a tap acts on the
        // entity currently shown.
        getImageView(4).setOnClickListener(new CollectionDeleteClickListener(this, entity));

        // The sign and the tick show only in delete mode. Their images follow the entity's
        // isIsDelete flag, so a rebind redraws the right state.
        if (entity.isIsShowDeleteBtn()) {
            getImageView(4).setVisibility(View.VISIBLE);

            if (entity.isIsDelete()) {
                getImageView(4).setImageResource(R.drawable.ic_collection_delete_select);
                getImageView(5).setImageResource(R.drawable.btn_checked);
            } else {
                getImageView(4).setImageResource(R.drawable.ic_collection_delete_normal);
                getImageView(5).setImageResource(R.drawable.btn_unchecked);
            }
        } else {
            getImageView(4).setVisibility(View.GONE);
            // The tick drawable is cleared, dropping any image an earlier bind of the same views
            // set.
            getImageView(5).setImageDrawable(null);
        }
    }

    public CollectionListAdapter(Activity activity,  Collection<CollectionListEntity> entities) {
        super(activity, R.layout.ui_plugin_news_newslistitem_collection);

        this.activity = activity;

        imageLoader = ImageLoader.getInstance();

        // One placeholder covers loading, empty URI and failure; RGB_565 uses 2 bytes per pixel
        // instead of 4 for ARGB_8888, and images are kept in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
              .showStubImage(R.drawable.image_holder_square)
              .showImageForEmptyUri(R.drawable.image_holder_square)
              .showImageOnFail(R.drawable.image_holder_square)
              .imageScaleType(ImageScaleType.EXACTLY)
              .bitmapConfig(Bitmap.Config.RGB_565)
              .cacheOnDisc(true)
              .cacheInMemory(true)
              .build();

        // Items are set last, after imageLoader and displayOptions exist, since bindView
        // dereferences both.
        setItems(entities);
    }
}
