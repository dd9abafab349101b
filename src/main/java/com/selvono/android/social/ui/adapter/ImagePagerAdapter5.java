/*
 * Pages through a list of drawable resource ids, showing one image per page. instantiateItem
 * inflates a new page, sets its image, adds it to the MyViewPager container and returns the page
 * view itself as the page key. isViewFromObject relies on that by comparing identity, and
 * destroyItem removes that same view.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.List;

public final class ImagePagerAdapter5 extends PagerAdapter
{

    private List<Integer> images;
    private Context context;

    public ImagePagerAdapter5 (Context context, List<Integer> imageList)
    {
        this.images = imageList;
        this.context = context;
    }

    @Override
    public int getCount ()
    {
        return images.size ();
    }

    @Override
    public boolean isViewFromObject (View arg0, Object arg1)
    {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem (View container, int position)
    {
        View inflate = LayoutInflater.from (context).inflate (
            R.layout.item_guid_image, null);
        ImageView imageView = (ImageView)inflate
            .findViewById (R.id.firstpager_imageView);
        // Each Integer in the list goes straight to setImageResource, so the list must hold
        // drawable resource ids.
        imageView.setImageResource (images.get (position));
        ((MyViewPager)container).addView (inflate, 0);
        return inflate;
    }

    @Override
    public void destroyItem (ViewGroup container, int position, Object object)
    {
        ((MyViewPager)container).removeView ((View)object);
    }
}
