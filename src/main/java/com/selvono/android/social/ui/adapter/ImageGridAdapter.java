/*
 * Feeds the thumbnail grid inside a row: it shows at most the first three images of one item, each
 * as a square cell of a size computed once from the screen width, and the last cell carries a
 * total count label when there are more than three. All cells share one AlbumOpenClickListener2,
 * which reads the cell position from the image view's tag and the URL list built here. The context
 * passed in must be an Activity, because the constructor casts it to read the screen width.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGou;
import com.selvono.android.social.model.entity.DynamicNewestImageEntity;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public final class ImageGridAdapter extends BaseAdapter
{
    
    List<DynamicNewestImageEntity> images;
    
    Context                        context;
    
    ImageLoader                    imageLoader;
    
    DisplayImageOptions            displayOptions;
    
    DynamicKuaiDiDaoGou            dynamic;
    
    public ImageGridAdapter(List<DynamicNewestImageEntity> images, Context context, ImageLoader imageLoader,
            DynamicKuaiDiDaoGou dynamic)
    {
        this.images = images;
        this.context = context;
        this.imageLoader = imageLoader;
        this.dynamic = dynamic;
        displayOptions = UIHelper.getNormalImageSmallOptions();
        // Size per cell is (screen width minus four dimen_115) divided by 3, minus 5 dp. With a
        // 1080 px screen, dimen_115 of 60 px and 5 dp of 15 px: (1080 - 240) / 3 - 15 = 265 px.
        imageSize = (int) ((UiUtils.getScreenWidth((Activity) this.context) - this.context
                .getResources().getDimension(R.dimen.dimen_115) * 4) / 3) - UIHelper.dip2px(this.context, 5f);
        // Built from all images in order, so a grid position indexes the same image here, up to
        // three cells out of a longer list.
        imageUrls = new ArrayList<String>();
        for (DynamicNewestImageEntity imageEntity : images)
        {
            imageUrls.add(imageEntity.getImageUrl());
        }
    }
    
    @Override
    public int getCount()
    {
        // Caps the cells at three, so five images still give three cells.
        if (images.size() <= 3)
            return images.size();
        else
            return 3;
    }
    
    @Override
    public Object getItem(int position)
    {
        // Items are not exposed; getView reads the images list directly.
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0;
    }
    
    int imageSize;
    
    ArrayList<String> imageUrls;
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        
        DynamicNewestImageEntity image = images.get(position);
        ImageViewHolder holder = null;
        // Inflates and caches the views only for a new cell; a recycled cell reuses its
        // ImageViewHolder from the tag.
        if (convertView == null)
        {
            holder = new ImageViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fworder_upload_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.fworder_skill_item_img_iv);
            holder.label = (TextView) convertView.findViewById(R.id.fworder_skill_item_text);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ImageViewHolder) convertView.getTag();
        }
        
        // Set on every bind so the shared click listener reads this cell's current position.
        holder.imageView.setTag(position);
        // Forces a square cell of imageSize on each side so the row width computed by
        // DynamicKuaiDiDaoGouAdapter matches.
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.height = imageSize;
        params.width = imageSize;
        holder.imageView.setLayoutParams(params);
        imageLoader.displayImage(UIHelper.getCustomImageUrl(image.getImageUrl(), 4097), holder.imageView,
                displayOptions);
        
        holder.imageView.setOnClickListener(itemClickListener);
        // Only the last visible cell can show the count, and only when images were left out: with
        // five images, cell 2 shows the label formatted with 5.
        if (position == getCount() - 1)
        {
            if (images.size() > 3)
            {
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(context.getString(R.string.fworder_upload_number_of_picture,
                        images.size()));
            }
            else
                holder.label.setVisibility(View.GONE);
        }
        else
        {
            // Other cells hide the label explicitly, since a recycled view may still show it from
            // an earlier bind.
            holder.label.setVisibility(View.GONE);
        }
        return convertView;
    }
    
    /**
     * A field initializer, so it runs before the constructor body and every cell shares this one
     * listener.
     */
    View.OnClickListener itemClickListener = new AlbumOpenClickListener2(this);
}
