/*
 * Binds a user's published listings to rows through ViewBindingArrayAdapter. getViewIds names the
 * five text views of a row, and bindItem fills them from one EsfMinePublishEntity. The items are
 * handed to setItems once in the constructor, and the mode given there decides whether the last
 * view shows a review status.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class MinePublishAdapter extends ViewBindingArrayAdapter {
    private Context context;
    private ImageLoader imageLoader;
    private int mode;
    private ImageDisplayListener imageListener = new ImageDisplayListener();
    private DisplayImageOptions displayOptions;

    public MinePublishAdapter(Context context, Collection<EsfMinePublishEntity> communityWrapper, int mode) {
        super(context, R.layout.esf_mine_pubmag_adapter);
        this.context = context;
        this.mode = mode;

        this.imageLoader = ImageLoader.getInstance();
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()

                .showStubImage(R.drawable.portrail_default).showImageForEmptyUri(R.drawable.portrail_default)
                .showImageOnFail(R.drawable.portrail_default).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true).cacheInMemory(true).build();
        this.displayOptions = displayOptions;

        setItems(communityWrapper);
    }

    @Override
    protected int[] getViewIds() {
        // bindItem addresses these views as slots 0 to 4, in this order.
        return new int[] { R.id.txt_房源列表_标题, R.id.txt_房源列表_价格, R.id.txt_房源列表_户型, R.id.txt_房源列表_所在区域,
                R.id.txt_房源列表_待上架 };
    }

    @Override
    protected void bindItem(int position, Object object) {
        EsfMinePublishEntity communityEntity = (EsfMinePublishEntity) object;

        // The title view carries the row position as its tag.
        getItemView(0).setTag(position);

        bindView(0, communityEntity.getTitle());
        // The price is cast to int, so 125.8 with unit 万 shows as 125万.
        bindView(1, new StringBuilder(String.valueOf((int) communityEntity.getPrice())).append(
                communityEntity.getPriceUnit()).toString());

        int id = communityEntity.getRoom();
        int up = communityEntity.getHall();
        int internal = communityEntity.getToilet();

        // With 3 rooms and 2 halls the layout text reads 3室2厅.
        bindView(2, new StringBuilder(String.valueOf(id)).append("室").append(up).append("厅").toString());
        bindView(3, communityEntity.getDiffTime());

        // only mode 2 shows the review status
        if (mode == 2) {
            // Status 0 and 1 get a text label; any other status, and every mode other than 2, pass
            // true to the boolean form of bindView instead of text.
            if (communityEntity.getHouseStatus() == 0) {
                bindView(4, "未审核");
            } else if (communityEntity.getHouseStatus() == 1) {
                bindView(4, "未通过");
            } else {
                bindView(4, true);
            }
        } else {
            bindView(4, true);
        }

    }

}
