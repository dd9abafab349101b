/*
 * Binds PropertyConsultant entries to a compact row that shows only a rounded avatar and the
 * nickname. Views are resolved by index into the array from getViewIds, so bindItem touches only
 * index 0 (the image) and index 1 (a text view). Image options match ConsultantDetailAdapter
 * except that corners are rounded.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.util.TaskListener;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

public final class ConsultantListAdapter extends ViewBindingArrayAdapter
{
    /** The image listener. */
    private ImageDisplayListener imageListener = new ImageDisplayListener();
    
    private DisplayImageOptions displayOptions;
    
    private ImageLoader imageLoader;
    
    private Activity activity;
    
    private TaskListener callback;
    
    /* (non-Javadoc)
     * @see com.selvono.android.social.ui.widget.ViewBindingArrayAdapter#getViewIds()
     */
    @Override
    protected int[] getViewIds()
    {
        // Index 0 is the avatar and index 1 is tv_loupanname; findImageView and bindView in
        // bindItem rely on this order.
        return new int[]
        {
            R.id.iv_consultantimage, R.id.tv_loupanname
        };
    }
    
    @Override
    protected void bindItem(final int position, final Object item)
    {
        PropertyConsultant consultant = (PropertyConsultant)item;
        // This passes false for the icon URL, where ConsultantDetailAdapter passes true.
        String imageUrl = UIHelper.getSmallUrl(consultant.getIcon(), false);
        ImageView imageView = findImageView(0);
        
        // With no loader, the recycled avatar keeps its previous image.
        if (imageLoader != null)
        {
            imageLoader.displayImage(imageUrl, imageView, displayOptions, imageListener);
        }
        
        // The avatar is tagged with the row position.
        findImageView(0).setTag(position);
        // The nickname goes to index 1, the tv_loupanname view.
        bindView(1, consultant.getNickName());
    }
    
    public ConsultantListAdapter(Activity activity, Collection<PropertyConsultant> collection, TaskListener callback)
    {
        super(activity, 2130903641);
        this.activity = activity;
        this.callback = callback;
        
        imageLoader = ImageLoader.getInstance();
        // RoundedBitmapDisplayer(8) draws each avatar with an 8-pixel corner radius; caching and
        // fallbacks match the detail adapter.
        displayOptions =
            new DisplayImageOptions.Builder().showStubImage(2130839133).showImageForEmptyUri(2130839132)
                .showImageOnFail(2130839132).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(8))
                .cacheInMemory(true).build();
        
        setItems(collection);
    }
}
