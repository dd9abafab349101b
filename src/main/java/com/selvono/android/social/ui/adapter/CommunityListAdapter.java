/*
 * Binds each CommunityEntity to a list row through ViewBindingArrayAdapter. The constructor fixes
 * the row layout, the image options and the items, getViewIds supplies seven view ids, and
 * bindView fills those views by index for each item. The row photo is fetched asynchronously by
 * the ImageLoader singleton. It shows one placeholder image while loading, for an empty URI and on
 * failure, and is cached in memory and on disc.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.model.entity.CommunityEntity;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

/**
 * 小区列表项适配器
 */
public final class CommunityListAdapter extends ViewBindingArrayAdapter {
    private Context context;
    private ImageLoader imageLoader;
    private ImageDisplayListener displayListener = new ImageDisplayListener();
    private DisplayImageOptions displayOptions;//图片缓存显示配置选项

    public CommunityListAdapter(Context context,
			Collection<CommunityEntity> communityEntities) {
    	
        super(context, 2130903112);
        this.context = context;

        // 图片加载器
        imageLoader = ImageLoader.getInstance();//获得ImageLoader实例

        // Built once and reused for every row, so every thumbnail gets the same placeholder, exact
        // down-scaling and RGB_565 decoding.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(2130839131)
                .showImageForEmptyUri(2130839131)
                .showImageOnFail(2130839131)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .build();

        setItems(communityEntities);
    }
    
	// bindView 中按下标取用这些视图
	@Override
	protected int[] getViewIds() {
		// bindView relies on this order: 0 image, 1 name, 2 price, 3 address, 4 rent count, 5 sale
		// count, 6 distance.
		return new int[] { 2131231850, 2131231852, 2131231859, 2131231853, 2131231858, 2131231854, 2131231855,  };
	}

	@Override
	protected void bindView(int position, Object item) {
		CommunityEntity communityEntity = (CommunityEntity) item;
		
		String pictureUri = communityEntity.getPic();
		ImageView imageView = getImageView(0);
		
		if(imageLoader != null) { 
			imageLoader.displayImage(pictureUri, imageView, displayOptions, displayListener);
		}
		// Stores the row position as the image view's tag, so code reading the tag can tell which
		// item the image came from.
		getImageView(0).setTag(position);
		setText(1, communityEntity.getCommunityName());
		// The cast truncates the price, so 8999.9 is shown as 8999元/平米.
		setText(2, (int)communityEntity.getSellPrice() + "元/平米");
		setText(3, communityEntity.getAddress());
		setText(4, "租：" + communityEntity.getZuCount() + "套");
		setText(5, "售：" + communityEntity.getSellCount() + "套");
		// %.2f rounds to two decimals in the default locale, so 1.236 becomes 1.24km.
		String distence = String.format("%.2f", Double.valueOf(communityEntity.getDistince()));
		setText(6, distence + "km");
	}
}
