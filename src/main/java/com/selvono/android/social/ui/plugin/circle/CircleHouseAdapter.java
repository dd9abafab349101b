/*
 * Binds CircleHouseEntity rows into the user_circle_item layout. Each row shows a rounded house
 * image loaded through Universal Image Loader, the name, a latest-dynamic line, a today's-posts
 * count and a recommend marker. Views are addressed by their index in getViewIds. The row position
 * is stored as a tag on the image view so that click handling can map a row back to its entity.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

/**
 * 买房专区-商圈列表适配器
 */
public final class CircleHouseAdapter extends
                                                         ViewBindingArrayAdapter {

    private Context context;
    /**
     * Corner radius for RoundedBitmapDisplayer, computed as half of 49dp in pixels. If 49dp
     * converts to 98px the radius is 49; odd values round down, so 147 gives 73.
     */
    private int                  cornerRadius;
    private DisplayImageOptions displayOptions;

    public CircleHouseAdapter(Context activity,
            Collection<CircleHouseEntity> items) {
        super(activity, R.layout.user_circle_item);
        this.context = activity;
        setItems(items);
        cornerRadius = UIHelper.dip2px(context, 49) / 2;

        // One options object is shared by every row. The same placeholder is used while loading,
        // for an empty URI and on failure, and images are decoded as RGB_565, scaled exactly and
        // cached on disc and in memory.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.house_default_tip)
                .showImageForEmptyUri(R.drawable.house_default_tip)
                .showImageOnFail(R.drawable.house_default_tip)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisc()
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .cacheInMemory().build();
    }

    @Override
    protected final int[] getViewIds() {
        // Order matters: bindView uses these by index, with 0 the image, 1 the name, 2 the
        // dynamic, 3 the count and 4 the recommend marker.
        return new int[] { R.id.user_circle_item_main_image1,
                R.id.user_circle_item_main_text1, R.id.user_circle_item_main_text2,
                R.id.user_circle_item_main_text3, R.id.tv_myCircle_english_recommend };
    }

    @Override
    protected final void bindView(int position, Object item) {
        CircleHouseEntity entity = (CircleHouseEntity) item;
        ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(entity.getLoupanImage(), true),
                getImageView(0), displayOptions);
        setText(1, entity.getLoupanName());
        // The latest-dynamic text is shown only when the dynamic is non-empty, and cleared otherwise.
        if (!TextUtils.isEmpty(entity.getLastDynamic())) {
            setText(2,
                    "\u6700\u65b0\u52a8\u6001\uff1a"
                            + entity.getLastDynamic());
        } else {
            setText(2, "");
        }
        setText(3, "\u4eca\u65e5\u5e16\u5b50\uff1a" + entity.getCount());
        
        // Index 4 is hidden for the entity flagged by setFristRecommend(true) and shown for every
        // other entity.
        if (entity.isFristRecommend()) {
            setVisible(4, false);
        } else {
            setVisible(4, true);
        }
        // CircleHomeItemClickListener reads this position tag back to index houseList.
        findView(0).setTag(position);
    }



}
